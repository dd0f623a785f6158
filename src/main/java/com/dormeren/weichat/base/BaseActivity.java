/*
 * Common base for portrait-only screens. Each instance registers with AppManager, applies a shared
 * status and navigation bar style, and offers overloads that start other activities with a Bundle,
 * a Serializable extra or intent flags. On every resume it reads the clipboard from the UI queue.
 * When the text holds a token between (@ and @), it clears the clipboard, parses the token in one
 * of three layouts and asks the server for goods, market goods or market post details. A
 * successful reply is shown in an XPopup whose click either opens the native goods screen or posts
 * a UniappEvent on EventBus, and all detail requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package com.dormeren.weichat.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.GoodsDetailsBean;
import com.dormeren.weichat.bean.MarketDongtaiBean;
import com.dormeren.weichat.bean.MarketGoodsDetailsBean;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.popup.GoodsPopup;
import com.dormeren.weichat.ui.popup.MarketDongtaiPopup;
import com.dormeren.weichat.ui.popup.MarketGoodsPopup;
import com.dormeren.weichat.util.ClipBoardUtil;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BaseActivity extends SupportActivity {

    /**
     * Set to this at the end of onCreate; the detail callbacks use it as the context for their
     * popups.
     */
    protected Activity mctx;
    /**
     * Extra key under which the Serializable gotoActivity overloads store their entity; a target
     * screen must read the entity back with this same key.
     */
    protected String _entity = "_entity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        mctx = this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a token copied in another app is picked up when the user comes
        // back; clear() keeps the same token from firing again.
        getClipboardData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputMethodManager = null;
        // Cancels every OkGo request tagged with this activity, which covers all three detail
        // requests, so none is left pending for a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Subclasses opt out of the shared bar style by overriding this to return false, and then
     * initImmersionBar is not called in onCreate.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Fetched lazily on first use by hideSoftKeyBoard and set back to null in onDestroy.
     */
    private InputMethodManager mInputMethodManager;

    /**
     * Hides the keyboard for whichever view currently has focus; with no focused view it does
     * nothing, and HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if ((localView != null) && (mInputMethodManager != null)) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish so that every way of closing, including the home button and
        // gotoActivity with finish set to true, also hides the keyboard.
        hideSoftKeyBoard();
    }

    protected void gotoActivity(Class<? extends Activity> activity, Bundle buildle, boolean finish) {
        // Passes null for the varargs, which the four-argument overload treats the same as no
        // flags.
        gotoActivity(activity, buildle, finish, null);
    }

    /**
     * Copies the Bundle into the intent, ORs in each flag, starts the target and only then closes
     * this screen when finish is true; null or empty flags add nothing.
     */
    protected void gotoActivity(Class<? extends Activity> activity, Bundle buildle, boolean finish, int... flags) {
        Intent intent = new Intent(this, activity);
        if (buildle != null) {
            intent.putExtras(buildle);
        }
        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Same flow as the Bundle overload but stores a single Serializable under _entity; a null
     * entity adds no extra.
     */
    protected <T extends Serializable> void gotoActivity(Class<?> activity, T entity,
                                                         boolean finish, int... flags) {
        Intent intent = new Intent(this, activity);
        if (entity != null) {
            intent.putExtra(_entity, entity);
        }
        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    protected void gotoActivity(Class<?> activity, boolean finish, int... flags) {
        gotoActivity(activity, (Serializable) null, finish, flags);
    }

    protected void gotoActivity(Class<?> activity, boolean finish) {
        // With no flags given the varargs array is empty, so the flag loop is skipped.
        gotoActivity(activity, (Serializable) null, finish);
    }

    protected void gotoActivity(Class<?> activity) {
        gotoActivity(activity, false);
    }

    protected <T extends Serializable> void gotoActivity(Class<?> activity, T entity) {
        gotoActivity(activity, entity, false);
    }

    /**
     * Builds the intent from the given activity and launches from it, so onActivityResult arrives
     * at that activity rather than necessarily at this one.
     */
    protected <T extends Serializable> void gotoActivityForResult(Activity startActivity, Class<?> activity, int requestCode, T entity) {
        Intent intent = new Intent(startActivity, activity);
        if (entity != null) {
            intent.putExtra(_entity, entity);
        }
        startActivity.startActivityForResult(intent, requestCode);
    }

    protected void gotoActivityForResult(Activity startActivity, Class<?> activity, int requestCode) {
        gotoActivityForResult(startActivity, activity, requestCode, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button finishes this screen; every other item is left to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //读取剪切板
    private void getClipboardData() {
        // Posted to the decor view so the read runs from the UI thread's message queue after
        // onResume has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String clipText = ClipBoardUtil.paste(BaseActivity.this);
                //口令内容包在 (@ ... @) 之间
                if (clipText.contains("(@") && clipText.contains("@)")) {

                    // Cleared before parsing, so even a token that later fails to parse is
                    // consumed and not read again on the next resume.
                    clear();

                    // Keeps the text between the first (@ and the next @) after it, so
                    // "x(@a:12,b:7@)y" becomes "a:12,b:7".
                    int start = clipText.indexOf("(@");
                    if (start >= 0) {
                        clipText = clipText.substring(start + 2);
                        int index = clipText.indexOf("@)");
                        if (index >= 0) {
                            clipText = clipText.substring(0, index);
                            LogUtils.d("new2 =1= " + clipText);
                            // The count of comma-separated fields picks the layout: 1 is a whole
                            // Base64 payload, 2 is plain values and 3 is per-value Base64; any
                            // other count does nothing.
                            String[] fields = clipText.split(",");
                            LogUtils.d("new2 =3= " + fields.length);
                            // Base64 output contains no commas, so an encoded payload arrives as
                            // one field.
                            if (fields.length == 1) {
                                //整段为Base64编码
                                try {
                                    // Decoded text must be comma-separated key:value pairs, and
                                    // only the text after each first colon is used; decoded
                                    // "a:0,b:55,c:goods" gives appId "__UNI__0", productId "55"
                                    // and type "goods", leading to getGoodsDetails("55", "goods",
                                    // "__UNI__0").
                                    String decoded = new String(Base64.decode(clipText.getBytes(), Base64.DEFAULT));
                                    String[] decodedFields = decoded.split(",");
                                    String appId = "__UNI__" + decodedFields[0].split(":")[1];
                                    String productId = decodedFields[1].split(":")[1];

                                    // An app id matching no case ends the switch with no request;
                                    // missing fields raise index errors that are caught and logged
                                    // below.
                                    switch (appId) {
                                        case "__UNI__3FC7BE3":
                                        case "__UNI__0":
                                            // For these app ids the third value is passed on as
                                            // the cpsid argument.
                                            String type = decodedFields[2].split(":")[1];
                                            getGoodsDetails(productId, type, appId);
                                            break;
                                        case "__UNI__E283D08":
                                            String type2 = decodedFields[2].split(":")[1];
                                            // This app id needs a third value of dynamic or goods
                                            // to choose between a market post and a market item;
                                            // any other value sends nothing.
                                            switch (type2) {
                                                case "dynamic":
                                                    getDongtaiDetails(productId, appId, type2);
                                                    break;
                                                case "goods":
                                                    getMarketGoodsDetails(productId, appId, type2);
                                                    break;
                                            }
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (fields.length == 2) {

                                // Both fields must contain a colon. An index exception here is
                                // caught and logged, and the token is dropped.
                                try {
                                    String decodeGoodsId = fields[0].split(":")[1];
                                    String decodeCpsId = fields[1].split(":")[1];

                                    // With "a:12,b:7" this requests product 12 with cpsid 7 under
                                    // the fixed app id, since this layout carries no app id of its
                                    // own.
                                    getGoodsDetails(decodeGoodsId, decodeCpsId, "__UNI__3FC7BE3");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else if (fields.length == 3) {
                                //每个字段的值分别为Base64编码
                                try {
                                    // Each value after its colon is Base64 on its own while the
                                    // keys stay plain; unlike the single-field layout, the decoded
                                    // app id is used whole with no prefix added.
                                    String appId = new String(Base64.decode(fields[0].split(":")[1].getBytes(), Base64.DEFAULT));
                                    String id = new String(Base64.decode(fields[1].split(":")[1].getBytes(), Base64.DEFAULT));

                                    // Only two app ids are handled here; "__UNI__0" is accepted
                                    // only by the single-field layout.
                                    switch (appId) {
                                        case "__UNI__3FC7BE3":
                                            String type = new String(Base64.decode(fields[2].split(":")[1].getBytes(), Base64.DEFAULT));
                                            getGoodsDetails(id, type, appId);
                                            break;
                                        case "__UNI__E283D08":
                                            String type2 = new String(Base64.decode(fields[2].split(":")[1].getBytes(), Base64.DEFAULT));
                                            switch (type2) {
                                                case "dynamic":
                                                    getDongtaiDetails(id, appId, type2);
                                                    break;
                                                case "goods":
                                                    getMarketGoodsDetails(id, appId, type2);
                                                    break;
                                            }
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
            }
        });
    }

    //商品详情
    public void getGoodsDetails(String id, String cpsid, String mpid) {
        // Posts {"productId": id} with the saved token header, or an empty one when none is
        // stored. Only a reply whose code is 0 shows a GoodsPopup; a parse error or any other code
        // shows nothing. Unlike the market variants, it does not clear the clipboard itself.
        Map<String, Object> maps = new HashMap<>();
        maps.put("productId", id);
        JSONObject jsonObject = new JSONObject(maps);
        OkGo.<String>post("https://api.example/eper-mall/api/product/detail")//
                .tag(this)//
                .headers("token", SharePrefUtil.getString(BaseActivity.this, "token", ""))

                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取商品信息 = " + response.body());
                        try {
                            GoodsDetailsBean bean = JSON.parseObject(response.body(), GoodsDetailsBean.class);
                            if (bean.getCode() == 0) {
                                GoodsPopup goodsPopup = (GoodsPopup) new XPopup.Builder(mctx)
                                        .asCustom(new GoodsPopup(mctx, bean))
                                        .show();

                                goodsPopup.setOnClickListener(new GoodsPopup.ViewPopupOnClickListener() {
                                    @Override
                                    public void onItemClick(View view) {
                                        // For "__UNI__0" the product opens natively in
                                        // GoodsDetailsMallActivity with anchorId "0"; any other
                                        // app id goes to the mini-app page through a UniappEvent
                                        // whose URL carries the token, id and cpsid.
                                        if (mpid.equals("__UNI__0")) {
                                            Bundle value = new Bundle();
                                            value.putString("id", id);
                                            value.putString("cpsid", cpsid);
                                            value.putString("anchorId", "0");
                                            gotoActivity(GoodsDetailsMallActivity.class, value, false);
                                        } else {
                                            // When CommonUtils.lacksPermission returns false, the
                                            // user gets a toast instead of navigation.
                                            if (CommonUtils.lacksPermission(BaseActivity.this)) {
                                                String withUrl = "pages/ainit/ainit?token=" + SharePrefUtil.getString(BaseActivity.this, "token", "") + "&id=" + id + "&cpsid=" + cpsid;
                                                EventBus.getDefault().post(new UniappEvent(mpid, withUrl));
                                            } else {
                                                ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                                            }
                                        }
                                        // Dismissed after either branch, including when only the
                                        // toast was shown.
                                        goodsPopup.dismiss();
                                    }
                                });

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //集市商品详情
    public void getMarketGoodsDetails(String id, String mpid, String type) {
        // Posts {"id": id} with the token header and, on code 0, clears the clipboard again before
        // showing the popup. The click sends id and type to the mini-app page without the token
        // that getGoodsDetails adds, and dismisses the popup in both branches.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        JSONObject jsonObject = new JSONObject(maps);
        OkGo.<String>post("https://api.example/eper-mall/api/market/product/detail")//
                .tag(this)//
                .headers("token", SharePrefUtil.getString(BaseActivity.this, "token", ""))

                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取集市商品详情 = " + response.body());
                        try {
                            MarketGoodsDetailsBean bean = JSON.parseObject(response.body(), MarketGoodsDetailsBean.class);
                            if (bean.getCode() == 0) {
                                clear();
                                MarketGoodsPopup marketGoodsPopup = (MarketGoodsPopup) new XPopup.Builder(mctx)
                                        .asCustom(new MarketGoodsPopup(mctx, bean))
                                        .show();

                                marketGoodsPopup.setOnClickListener(new MarketGoodsPopup.ViewPopupOnClickListener() {
                                    @Override
                                    public void onItemClick(View view) {
                                        if (CommonUtils.lacksPermission(BaseActivity.this)) {
                                            String withUrl = "pages/ainit/ainit?id=" + id + "&type=" + type;
                                            EventBus.getDefault().post(new UniappEvent(mpid, withUrl));
                                            marketGoodsPopup.dismiss();
                                        } else {
                                            ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                                            marketGoodsPopup.dismiss();
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //集市动态详情
    public void getDongtaiDetails(String id, String mpid, String type) {
        // Same flow as getMarketGoodsDetails apart from the endpoint, bean type and popup class;
        // from the clipboard parser, type arrives here as "dynamic".
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        JSONObject jsonObject = new JSONObject(maps);
        OkGo.<String>post("https://api.example/eper-mall/api/market/dynamic/detail")//
                .tag(this)//
                .headers("token", SharePrefUtil.getString(BaseActivity.this, "token", ""))

                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取集市个人动态详情 = " + response.body());
                        try {
                            MarketDongtaiBean bean = JSON.parseObject(response.body(), MarketDongtaiBean.class);
                            if (bean.getCode() == 0) {
                                clear();
                                MarketDongtaiPopup marketDongtaiPopup = (MarketDongtaiPopup) new XPopup.Builder(mctx)
                                        .asCustom(new MarketDongtaiPopup(mctx, bean))
                                        .show();

                                marketDongtaiPopup.setOnClickListener(new MarketDongtaiPopup.ViewPopupOnClickListener() {
                                    @Override
                                    public void onItemClick(View view) {
                                        if (CommonUtils.lacksPermission(BaseActivity.this)) {
                                            String withUrl = "pages/ainit/ainit?id=" + id + "&type=" + type;
                                            EventBus.getDefault().post(new UniappEvent(mpid, withUrl));
                                            marketDongtaiPopup.dismiss();
                                        } else {
                                            ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                                            marketDongtaiPopup.dismiss();
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //清空剪切板
    public void clear() {
        // Leaves the clipboard holding an empty plain-text clip, so the next onResume finds no (@
        // @) token; exceptions from the clipboard service are logged and ignored.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                //获取剪切板内容
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);

                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
