/*
 * Shows the about screen with a back button and the installed version name read from the package
 * manager.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

/**
 * 关于我们: the app's name and the installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBar tbTitle = findViewById(R.id.tb_title);
        // Only the left button is handled; it closes the screen.
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // Looks up this app's own package; flag 0 asks for no extra package details.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null version name shows an empty line rather than "版本 null".
            tvVersion.setText(versionName == null ? "" : "版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version view keeps its layout text.
            e.printStackTrace();
        }
    }
}
