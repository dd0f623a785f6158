// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: a menu of text rows sliding up from the bottom, with a cancel row.
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.List;

public class BottomMenu extends BaseDialog {

    private BottomMenu() {
    }

    /** A row tap closes the menu, then reports the row's text and position. */
    public static BottomMenu show(AppCompatActivity activity, List<String> menuTexts,
                                  final OnMenuItemClickListener listener) {
        final BottomMenu bottomMenu = new BottomMenu();
        boolean dark = isDark(DialogSettings.theme);
        int background = dark ? 0xFF2B2B2B : 0xFFFFFFFF;
        int textColor = dark ? 0xFFEEEEEE : 0xFF333333;
        int rowHeight = (int) (50 * activity.getResources().getDisplayMetrics().density);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(dark ? 0xFF1E1E1E : 0xFFEEEEEE);
        for (int i = 0; i < menuTexts.size(); i++) {
            final String text = menuTexts.get(i);
            final int index = i;
            TextView row = row(activity, text, background, textColor);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomMenu.doDismiss();
                    if (listener != null) {
                        listener.onClick(text, index);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            params.bottomMargin = 1;
            panel.addView(row, params);
        }
        TextView cancel = row(activity, "取消", background, textColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMenu.doDismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        cancelParams.topMargin = rowHeight / 6;
        panel.addView(cancel, cancelParams);

        bottomMenu.showDialog(activity, bottomDialog(activity, panel));
        return bottomMenu;
    }

    private static TextView row(AppCompatActivity activity, String text, int background, int textColor) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(textColor);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(background);
        return row;
    }
}
