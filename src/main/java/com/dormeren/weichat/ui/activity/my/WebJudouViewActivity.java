/*
 * Opens a web page in a WebView, either through forward, which packs the address into the "url"
 * extra, or from any intent carrying that extra. JavaScript and DOM storage are on, titles the
 * page reports go to the title bar, and the WebView is destroyed with the screen.
 */
package com.dormeren.weichat.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

/**
 * A web page (user agreement, privacy policy ...) under a title bar that takes the page's title.
 */
public class WebJudouViewActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.web)
    WebView web;

    /**
     * Callers pass the page address; onCreate reads it back from the same "url" key.
     */
    public static void forward(Context context, String url) {
        Intent intent = new Intent(context, WebJudouViewActivity.class);
        intent.putExtra("url", url);
        // Popups may hand in a context that is not an activity.
        if (!(context instanceof Activity)) {
            // Android needs this flag to start an activity from a context that is not an activity,
            // and the start fails without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_judou_view);
        // Binding must come before the listeners below, which use tbTitle and web.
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
        // Links open inside this screen rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title keeps the bar's current text.
                if (tbTitle != null && title != null) {
                    tbTitle.setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing loads.
        if (url != null) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back walks the page history first.
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when web was never bound.
        if (web != null) {
            web.destroy();
        }
        super.onDestroy();
    }
}
