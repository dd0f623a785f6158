// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: a message with OK and cancel buttons, on android.app.AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private MessageDialog() {
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okButton, String cancelButton) {
        final MessageDialog messageDialog = new MessageDialog();
        int theme = isDark(DialogSettings.theme)
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setCancelable(DialogSettings.cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancelButton)) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alertDialog = builder.create();
        messageDialog.showDialog(activity, alertDialog);
        // The buttons get their own listeners so that one returning true keeps the dialog open.
        bind(messageDialog, alertDialog.getButton(DialogInterface.BUTTON_POSITIVE), true);
        bind(messageDialog, alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), false);
        return messageDialog;
    }

    private static void bind(final MessageDialog messageDialog, Button button, final boolean ok) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = ok ? messageDialog.okListener : messageDialog.cancelListener;
                if (listener == null || !listener.onClick(messageDialog, v)) {
                    messageDialog.doDismiss();
                }
            }
        });
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
