package com.pelbelia.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Small dialogs.
 */
public class DialogUitl {

    /**
     * A list of the given strings. A tap closes it and hands back the text and its string resource
     * id as the tag.
     */
    public static void showStringArrayDialog(Context context, final Integer[] strRes, final StringArrayDialogCallback callback) {
        final String[] texts = new String[strRes.length];
        for (int i = 0; i < strRes.length; i++) {
            texts[i] = context.getString(strRes[i]);
        }
        new AlertDialog.Builder(context)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onItemClick(texts[which], strRes[which]);
                        }
                    }
                })
                .show();
    }

    public interface StringArrayDialogCallback {

        void onItemClick(String text, int tag);
    }
}
