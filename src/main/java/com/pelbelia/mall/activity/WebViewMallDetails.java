/*
 * Hosts a WebView that loads the URL from the launching intent. After each page finishes, it
 * pushes the stored login token into the page by calling the page's setToken function, but only
 * when the page shares host, port and a compatible scheme with that start URL. File uploads from
 * the page go through the chrome client: the pre-5.0 openFileChooser overloads and the 5.0+
 * onShowFileChooser each park the page's callback in a field and start a picker for result.
 * onActivityResult routes the request code to the matching handler, which answers that callback
 * once and then clears it. onDestroy detaches and destroys the WebView.
 */
package com.pelbelia.mall.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.StringUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.mall.R;

public class WebViewMallDetails extends BaseMallActivity {

    WebView web;
    LinearLayout container;
    TitleBar tbTitle;

    /**
     * Pending upload callback from a pre-5.0 openFileChooser call; openImageChooserActivity sets
     * it and processResult answers and clears it.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending upload callback from onShowFileChooser; processResultAndroid5 answers and clears it.
     */
    private ValueCallback<Uri[]> mValueCallback2;
    private ProgressBar mProgressBar;
    /**
     * Start URL from the intent; it is both the page that gets loaded and the origin base that
     * isSameOrigin compares each finished page against.
     */
    private String url = "";
    private String type;
    /**
     * Request codes that let onActivityResult tell which callback field a picker result belongs
     * to, so the two values must stay distinct.
     */
    private final int CHOOSE = 100;
    private final int CHOOSE_ANDROID_5 = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_details_mall);
        tbTitle = findViewById(R.id.tb_title);
        web = findViewById(R.id.web);
        container = findViewById(R.id.container);


        // 标题栏监听事件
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
        type = getIntent().getStringExtra("type");
        if (type.equals("ruwang")) {
            tbTitle.setTitle("个人入网");
        }


        url = getIntent().getStringExtra("url");
//获取webview的设置信息
        WebSettings webSettings = web.getSettings();
        //设置为自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setGeolocationEnabled(true);
        //缓存相关
        web.getSettings().setDomStorageEnabled(false);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setAppCacheEnabled(false);

        web.requestFocus();
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.loadUrl(url);
//setWebViewClient，通过复写其中的方法，来对网页中的某些html事件做监听，比如网页的加载等等
        web.setWebViewClient(new WebViewClient() {
            //网页加载完成时调用，把token传给页面
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages that have navigated off the start URL's origin get no token, so the token
                // only reaches pages on that host and port.
                if (!isSameOrigin(url)) {
                    return;
                }
                // Older devices run the setToken call through a javascript: URL; newer ones use
                // evaluateJavascript, and the returned value is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    web.loadUrl("javascript:setToken('" + SharePrefUtil.getString(WebViewMallDetails.this, "token", "") + "')");
                } else {
                    web.evaluateJavascript("javascript:setToken('" + SharePrefUtil.getString(WebViewMallDetails.this, "token", "") + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }

        });


        web.setWebChromeClient(new WebChromeClient() {
            //openFileChooser()在Android5.0之前的隐藏方法
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openImageChooserActivity(valueCallback);
            }

            //openFileChooser()在Android5.0之前的隐藏方法
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                openImageChooserActivity(valueCallback);
            }

            //openFileChooser()在Android5.0之前的隐藏方法
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openImageChooserActivity(valueCallback);
            }

            //5.0之后提出的方案
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true below tells the WebView that the app will answer filePathCallback
                // itself; processResultAndroid5 does so on every outcome, passing null on cancel.
                mValueCallback2 = filePathCallback;

                // createIntent builds the picker intent from the parameters of the page's file
                // input.
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, CHOOSE_ANDROID_5);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


            }

        });

        web.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page may not load HTTP subresources.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web.loadUrl(url);
    }


    /**
     * Decides whether pageUrl may receive the token. Hosts must match ignoring case, ports must
     * match exactly, and the page scheme must equal the start URL's or be https. Ports compare as
     * Uri.getPort returns them, with -1 when absent. So a page with an explicit port 443 against a
     * start URL with no port compares 443 with -1 and is rejected. An http start URL with an https
     * page on the same host and port is accepted; the reverse is not.
     */
    private boolean isSameOrigin(String pageUrl) {
        // An empty start URL or page URL never qualifies for the token.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String host = base.getHost();
        if (host == null || !host.equalsIgnoreCase(page.getHost()) || base.getPort() != page.getPort()) {
            return false;
        }
        String scheme = page.getScheme();
        return scheme != null && (scheme.equalsIgnoreCase(base.getScheme()) || "https".equalsIgnoreCase(scheme));
    }

    /**
     * openImageChooserActivity低于Android5.0
     **/
    private void openImageChooserActivity(ValueCallback<Uri> valueCallback) {
        mValueCallback = valueCallback;
        Intent i;
        i = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            i.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            i.setAction(Intent.ACTION_PICK);
            i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, WordUtil.getString(com.pelbelia.common.R.string.choose_flie)), CHOOSE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the two chooser codes fall through with no action.
        switch (requestCode) {
            case CHOOSE://低于Android5.0
                processResult(resultCode, data);
                break;
            case CHOOSE_ANDROID_5://高于Android5.0
                processResultAndroid5(resultCode, data);

                break;
        }
    }

    //低于Android5.0
    private void processResult(final int resultCode, final Intent data) {
        if (mValueCallback == null) {
            return;
        }
        Uri uri = null;
        // A cancelled or data-less result still answers the callback with null, which releases the
        // page's pending upload. The field is then cleared, so a later result stops at the null
        // check above.
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            mValueCallback.onReceiveValue(uri);
        } else {
            mValueCallback.onReceiveValue(null);
        }
        mValueCallback = null;
    }

    //高于Android5.0
    private void processResultAndroid5(final int resultCode, final Intent data) {
        if (mValueCallback2 == null) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // parseResult turns the returned intent into the Uri array the callback expects.
            mValueCallback2.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else {
            mValueCallback2.onReceiveValue(null);
        }
        mValueCallback2 = null;
    }

    protected boolean canGoBack() {
        return web != null && web.canGoBack();
    }

    /**
     * True when the WebView's current URL contains any of three fixed Appapi query markers; false
     * if the WebView is gone or has no URL yet.
     */
    private boolean isNeedExitActivity() {
        if (web == null) {
            return false;
        }
        String url = web.getUrl();
        return !TextUtils.isEmpty(url) && (url.contains("g=Appapi&m=Auth&a=success") || url.contains("g=Appapi&m=Family&a=home") || url.contains("Appapi/Auth/succ"));
    }

    /**
     * Starts WebViewActivity with a url extra. With showToken, "?" is appended when absent,
     * followed by uid and token parameters from CommonAppConfig. So a base of "page" becomes
     * "page?&uid=<uid>&token=<token>", while a base that already has a query just gets
     * "&uid=...&token=..." added.
     */
    public static void forward(Context context, String url, boolean showToken) {
        if (showToken) {
            if (!url.contains("?")) url = StringUtil.contact(url, "?");
            url = StringUtil.contact(url, "&uid=", CommonAppConfig.getInstance().getUid(), "&token=", CommonAppConfig.getInstance().getToken());
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Shorthand that always appends uid and token.
     */
    public static void forward(Context context, String url) {
        forward(context, url, true);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, since destroy is meant for a
        // WebView no longer attached to the window; super.onDestroy runs last.
        if (web != null) {
            ViewGroup vg = (ViewGroup) web.getParent();
            if (vg != null) {
                vg.removeView(web);
            }
            web.destroy();
        }
        super.onDestroy();
    }


    /**
     * Puts content on the system clipboard as plain text labelled "text" and shows a copy-success
     * toast.
     */
    private void copy(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(clipData);
        ToastUtil.show(com.pelbelia.common.R.string.copy_success);
    }

    private void callPhone(String num) {
        //跳转到拨号界面，同时传递电话号码
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        startActivity(dialIntent);
    }

}
