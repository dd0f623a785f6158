// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: told when initialise has finished.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
