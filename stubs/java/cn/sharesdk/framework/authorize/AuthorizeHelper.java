// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: what an authorisation screen asks of its platform; no platform is here, so it offers no SSO and has nobody to report to.
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

public class AuthorizeHelper {
    /** No platform app to sign in through: null, and the screen closes. */
    public SSOProcessor getSSOProcessor(Activity activity) {
        return null;
    }

    public AuthorizeListener getAuthorizeListener() {
        return null;
    }

    public Platform getPlatform() {
        return null;
    }
}
