// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry here serves: no Alipay here, so every sign-in comes back not signed in (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (cancelled) with no auth code: nobody signed in. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
