// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: the answer channel back to the mini program that sent an event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
