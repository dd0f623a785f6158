// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: a bottom sheet of share targets (icon and label) in rows of four.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.List;

public class ShareDialog extends BaseDialog {
    private static final int COLUMNS = 4;
    private TextView titleView;

    private ShareDialog() {
    }

    /** One share target. */
    public static class Item {
        private final Drawable icon;
        private final String text;

        public Item(Context context, int iconResId, String text) {
            this.icon = context.getResources().getDrawable(iconResId, context.getTheme());
            this.text = text;
        }
    }

    public interface OnItemClickListener {
        /** Returns true to keep the sheet open, false to close it. */
        boolean onClick(ShareDialog dialog, int index, Item item);
    }

    public static ShareDialog show(AppCompatActivity activity, List<Item> items, final OnItemClickListener listener) {
        final ShareDialog shareDialog = new ShareDialog();
        boolean dark = isDark(DialogSettings.theme);
        int textColor = dark ? 0xFFEEEEEE : 0xFF333333;
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        int iconSize = (int) (48 * density);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(dark ? 0xFF2B2B2B : 0xFFFFFFFF);
        panel.setPadding(0, padding, 0, 0);

        shareDialog.titleView = new TextView(activity);
        shareDialog.titleView.setTextSize(16);
        shareDialog.titleView.setTextColor(textColor);
        shareDialog.titleView.setGravity(Gravity.CENTER);
        shareDialog.titleView.setPadding(0, 0, 0, padding);
        shareDialog.titleView.setVisibility(View.GONE);
        panel.addView(shareDialog.titleView);

        LinearLayout line = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                line = new LinearLayout(activity);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setWeightSum(COLUMNS);
                panel.addView(line);
            }
            final Item item = items.get(i);
            final int index = i;
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, 0, 0, padding);
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(item.icon);
            cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView label = new TextView(activity);
            label.setText(item.text);
            label.setTextSize(12);
            label.setTextColor(textColor);
            label.setGravity(Gravity.CENTER);
            cell.addView(label);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onClick(shareDialog, index, item)) {
                        shareDialog.doDismiss();
                    }
                }
            });
            line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(textColor);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(dark ? 0xFF1E1E1E : 0xFFF5F5F5);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.doDismiss();
            }
        });
        panel.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * density)));

        shareDialog.showDialog(activity, bottomDialog(activity, panel));
        return shareDialog;
    }

    public ShareDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}
