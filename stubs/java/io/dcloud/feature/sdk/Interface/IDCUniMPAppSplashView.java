// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: the host's splash shown while a mini program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String splashUrl, String versionName);

    void onCloseSplash(ViewGroup container);
}
