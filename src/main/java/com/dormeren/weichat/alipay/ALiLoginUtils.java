package com.dormeren.weichat.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.dormeren.weichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay sign-in. authV2 runs Alipay's auth on a worker thread and hands the Alipay user id to
 * the listener on the main thread, only when Alipay reports success (resultStatus "9000" and
 * result_code "200"). Any other answer leaves the user signed out.
 */
public class ALiLoginUtils {

    /** The app's Alipay ids. The auth string has to be signed with the merchant key, which the app does not carry. */
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String PID = "YOUR_ALIPAY_PID";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthAlipayListener authAlipayListener;

    public ALiLoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void setAuthAlipayListener(AuthAlipayListener authAlipayListener) {
        this.authAlipayListener = authAlipayListener;
    }

    public void authV2() {
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + APP_ID
                + "&method=alipay.open.auth.sdk.code.get&pid=" + PID
                + "&auth_type=AUTHACCOUNT&scope=kuaijie&target_id=" + System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the Alipay flow ends.
                final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAuthResult(result);
                    }
                });
            }
        }).start();
    }

    private void onAuthResult(Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        Map<String, String> fields = parseResult(result == null ? null : result.get("result"));
        String userId = fields.get("user_id");
        if (TextUtils.equals(status, "9000") && TextUtils.equals(fields.get("result_code"), "200")
                && !TextUtils.isEmpty(userId)) {
            if (authAlipayListener != null) {
                authAlipayListener.authAlipayResult(userId);
            }
        } else {
            ToastUtil.showToast("支付宝授权失败");
        }
    }

    /** The result is a query string: key=value pairs joined by '&'. */
    private static Map<String, String> parseResult(String result) {
        Map<String, String> fields = new HashMap<>();
        if (TextUtils.isEmpty(result)) {
            return fields;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
            }
        }
        return fields;
    }

    public interface AuthAlipayListener {
        void authAlipayResult(String userId);
    }
}
