package com.pelbelia.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.weichat.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Money, number, text and small view helpers of the mall.
 */
public class CommonUtil {

    private static BigDecimal toDecimal(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount with two decimals, e.g. "12.5" gives "12.50"; a non-number gives "0.00". */
    public static String amountOfMoney(String amount) {
        BigDecimal value = toDecimal(amount);
        return value == null ? "0.00" : money(value);
    }

    /** a minus b with two decimals; a non-number b leaves a as it is, a non-number a gives "0.00". */
    public static String amountSubtract(String a, String b) {
        BigDecimal first = toDecimal(a);
        BigDecimal second = toDecimal(b);
        if (first == null) {
            return "0.00";
        }
        return money(second == null ? first : first.subtract(second));
    }

    /** a times b with two decimals; a non-number operand gives "0.00". */
    public static String multiply(String a, String b) {
        BigDecimal first = toDecimal(a);
        BigDecimal second = toDecimal(b);
        if (first == null || second == null) {
            return "0.00";
        }
        return money(first.multiply(second));
    }

    /** A sales count for display: below 10000 as it is, from 10000 in 万 with one decimal. */
    public static String salaVolumes(String volume) {
        BigDecimal value = toDecimal(volume);
        if (value == null) {
            return "0";
        }
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.stripTrailingZeros().toPlainString();
        }
        return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    /** True for null, "" or only spaces. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Wraps an HTML fragment so its pictures fit the web view's width. */
    public static String setWebVIewImage(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /** Puts the text on the clipboard and says so. */
    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show(R.string.copy_success);
    }

    /** The query parameters of a URL (also those after a "#/" route), by name. */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            int routeQuery = query.indexOf('?', hash);
            query = query.substring(0, hash) + (routeQuery < 0 ? "" : "&" + query.substring(routeQuery + 1));
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    /** A centred picture and message for an empty list. */
    public static View getEmptyView(Activity activity, RecyclerView recyclerView, String message, int imageRes) {
        return ToolsCommonUtils.getEmptyView(activity, recyclerView, message, imageRes);
    }
}
