/*
 * Reads and clears the system clipboard through ClipboardManager. Both methods quietly do nothing
 * when the clipboard service is unavailable.
 */
package com.dormeren.weichat.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切板(paste,clear)
 */

public class ClipBoardUtil {
    /**
     * 剪切板粘贴
     */
    public static String paste(Context context) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            // Only the first item of the primary clip is read. A missing clip, zero items or an
            // item without text all give "", so paste never returns null.
            if (cbm.hasPrimaryClip() && cbm.getPrimaryClip().getItemCount() > 0) {
                CharSequence clipText = cbm.getPrimaryClip().getItemAt(0).getText();
                String text = clipText == null ? "" : clipText.toString();
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }
        return "";
    }

    public static void clear(Context context) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            try {
                // The current clip is set back before it is replaced by an empty one. Any
                // exception from the clipboard is printed and swallowed.
                ClipData data = cbm.getPrimaryClip();
                cbm.setPrimaryClip(data);
                // The replacement has an empty label and empty text, so a later paste returns "".
                ClipData emptyClip = ClipData.newPlainText("", "");
                cbm.setPrimaryClip(emptyClip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
