package com.dormeren.weichat.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.pelbelia.common.config.SharePrefUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collection;

/**
 * Helpers shared by the screens.
 */
public class CommonUtils {

    /** Keys of the signed-in user that saveUserInfo empties. */
    private static final String[] USER_KEYS = {"userAuth", "userId", "phoneNumber", "token", "avator",
            "userNickname", "birthday", "sex", "status", "rongToken", "mLiveRoominformation"};

    /** True for null, an empty text and an empty collection. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return false;
    }

    /**
     * Writes the signed-out state: the stored user, token and room are emptied and the levels
     * reset, so the app treats the user as logged out.
     */
    public static void saveUserInfo(Context context) {
        for (String key : USER_KEYS) {
            SharePrefUtil.saveString(context, key, "");
        }
        SharePrefUtil.saveLong(context, "fortuneLevel", 1);
        SharePrefUtil.saveLong(context, "roomOnlineLevel", 0);
    }

    /** The installed version code, 0 if it cannot be read. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when storage may be read and written (despite the name): the mini programs need it.
     */
    public static boolean lacksPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Hides the keyboard of whatever view has the focus. */
    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hiddenSoftKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showInputMethod(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Sets the hint in its own text size (sp), independent of the typed text's size. */
    public static void setEditTextHintSize(EditText editText, String hint, int sizeSp) {
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(text);
    }

    /** A price with thousands separators and two decimals: "1234.5" reads "1,234.50". */
    public static String addComma2(String number) {
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(number.trim()));
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** A count in 万 or 亿 once it reaches them: 12345 reads "1.2万". */
    public static String numberToUnit(Long number) {
        if (number == null) {
            return "0";
        }
        long value = number;
        if (Math.abs(value) < 10000L) {
            return String.valueOf(value);
        }
        if (Math.abs(value) < 100000000L) {
            return oneDecimal(value, 10000L) + "万";
        }
        return oneDecimal(value, 100000000L) + "亿";
    }

    private static String oneDecimal(long value, long unit) {
        return BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString();
    }
}
