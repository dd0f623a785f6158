package com.pelbelia.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dormeren.weichat.base.BaseApplication;

/**
 * Short toasts on the application context; call from the main thread.
 */
public class ToastUtil {

    private static Toast sToast;

    /** Shows the text; an empty text shows nothing. */
    public static void show(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApplication.getContext(), s, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void show(int res) {
        show(WordUtil.getString(res));
    }
}
