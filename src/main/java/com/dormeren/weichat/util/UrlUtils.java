package com.dormeren.weichat.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Recognises web links and reads their query parameters.
 */
public class UrlUtils {

    public static boolean isUrl(String text) {
        return text != null && text.trim().matches("(?i)^https?://[^\\s/?#]+[^\\s]*$");
    }

    /**
     * The query parameters of a link: "https://a.b/c?roomnum=12&x=y" gives {roomnum=12, x=y}. A
     * link without a query gives an empty map.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (pair.length() > 0) {
                params.put(pair, "");
            }
        }
        return params;
    }
}
