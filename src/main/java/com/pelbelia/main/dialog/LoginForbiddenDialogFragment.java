package com.pelbelia.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that the live login is banned. Arguments: "tip", the reason, and "uid", which the
 * login screens fill with the server's ban notice (e.g. until when).
 */
public class LoginForbiddenDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String tip = args == null ? null : args.getString("tip");
        String notice = args == null ? null : args.getString("uid");
        StringBuilder message = new StringBuilder(TextUtils.isEmpty(tip) ? "" : tip);
        if (!TextUtils.isEmpty(notice)) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(notice);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("账号已被禁止登录")
                .setMessage(message.toString())
                .setPositiveButton("知道了", null)
                .create();
    }
}
