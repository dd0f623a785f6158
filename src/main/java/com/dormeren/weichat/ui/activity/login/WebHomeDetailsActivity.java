/*
 * Shows a home bulletin passed entirely through the intent. The "title" extra goes into the title
 * bar, and the "content" extra is rendered as HTML in a WebView.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

/**
 * A bulletin of the home tab: its title in the title bar and its body ("content", HTML) below.
 */
public class WebHomeDetailsActivity extends BaseActivity {

    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judou_web_view);
        TitleBar tbTitle = findViewById(R.id.tb_title);
        web = findViewById(R.id.web);
        tbTitle.setTitle(getIntent().getStringExtra("title"));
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
        String content = getIntent().getStringExtra("content");
        // A null base URL and a null-guarded body mean a missing "content" extra opens an empty
        // page instead of failing.
        web.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are released together with
        // the activity.
        web.destroy();
        super.onDestroy();
    }
}
