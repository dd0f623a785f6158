// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: how to open a mini program (splash and start page).
package io.dcloud.feature.unimp.config;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class UniMPOpenConfiguration {
    /** The splash shown while the mini program starts; null for none. */
    public Class<? extends IDCUniMPAppSplashView> splashClass;
    /** The page to open instead of the mini program's first page; null for its first page. */
    public String redirectPath;
}
