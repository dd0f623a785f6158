/*
 * Shows one web page in a WebView with JavaScript and DOM storage turned on, and puts each title
 * the page reports into the title bar. Back first walks the WebView's history and closes the
 * screen only when there is nothing left to go back to.
 */
package com.dormeren.weichat.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

/**
 * A web page given by the "url" extra, under a title bar that takes the page's title.
 */
public class WebDetailsActivity extends BaseActivity {

    private TitleBar tbTitle;
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judou_web_view);
        tbTitle = findViewById(R.id.tb_title);
        web = findViewById(R.id.web);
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
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of passing them to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves whatever the bar already shows.
                if (title != null) {
                    tbTitle.setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super so the WebView is released with the screen; it must not be
        // touched after this call.
        web.destroy();
        super.onDestroy();
    }
}
