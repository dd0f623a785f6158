/*
 * Opens a bean page in a WebView. The "type" extra picks a folder under PAGES_URL, and the stored
 * token goes in the query string. JavaScript and DOM storage are enabled, and the page's own title
 * replaces the title bar's. Back first walks the WebView's history, and onDestroy detaches the
 * view before destroying it.
 */
package com.dormeren.weichat.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.widget.LollipopFixedWebView;
import com.pelbelia.common.config.SharePrefUtil;

/**
 * The app's bean (剧豆) pages: the "type" extra names the page under the app's resources, e.g.
 * "activity" for the new-user bean activity, opened with the user's token.
 */
public class JudpuActivityWebView extends BaseActivity {

    private static final String PAGES_URL = "https://api.shop.example/mall/resources/app/";

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.web)
    LollipopFixedWebView web;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judou_web_view);
        ButterKnife.bind(this);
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
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the bar's current title unchanged.
                if (tbTitle != null && title != null) {
                    tbTitle.setTitle(title);
                }
            }
        });
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            // With type "activity" this loads PAGES_URL + "activity/index.html?token=" plus the
            // stored token, or an empty token if none is stored; an empty or absent type loads
            // nothing and leaves a blank page.
            web.loadUrl(PAGES_URL + type + "/index.html?token="
                    + SharePrefUtil.getString(this, "token", ""));
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // Removed from its container first, because a WebView should leave the view hierarchy
            // before destroy() is called.
            container.removeView(web);
            web.destroy();
        }
        super.onDestroy();
    }
}
