/*
 * Hosts the app's main screen, a single MainFragment, and turns EventBus events and scanned QR
 * contents into navigation to store, goods, web, live-room, transfer, mini-program and login
 * screens. onCreate asks for storage, camera and audio permissions at most once per 48 hours,
 * registers for events, may log into the live backend, and fetches the IS_USE_MP switch that later
 * decides how scanned "#/" links open. Scanned text enters through handleScannedCode, from a
 * QREvent or a direct call. It is sorted into mini-program link, H5 goods link, live-room link,
 * web link, Base64 payment code or customer-service code. The network helpers post JSON with OkGo,
 * tagged with this activity, and report by toast, screen change or another event, while the
 * EventBus registration made in onCreate is undone in onDestroy.
 */
package com.dormeren.weichat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.live.TXLiveBase;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.mall.ui.activity.home.StoreDetailActivity;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.home.IsUseMpBean;
import com.dormeren.weichat.bean.home.PayUserinfoBean;
import com.dormeren.weichat.bean.home.QrdataBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.SplashYoupinView;
import com.dormeren.weichat.ui.activity.home.SearchActivity;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.my.WebDetailsActivity;
import com.dormeren.weichat.ui.activity.payment.TransferAccountsSureActivity;
import com.dormeren.weichat.ui.fragment.MainFragment;
import com.dormeren.weichat.unimp.utils.UniMP;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.UrlUtils;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.config.HttpConstant;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.event.GoodsDetailEvent;
import com.pelbelia.common.event.LoginLiveEvent;
import com.pelbelia.common.event.QREvent;
import com.pelbelia.common.event.SearchMallEvent;
import com.pelbelia.common.event.StoreGoodsEvent;
import com.pelbelia.common.event.WebViewDetailEvent;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ProcessResultUtil;
import com.pelbelia.common.utils.SpUtil;
import com.pelbelia.common.utils.code.Base64Coded;
import com.pelbelia.im.utils.ImMessageUtil;
import com.pelbelia.main.http.MainHttpUtil;
import com.pelbelia.main.views.MainHomeVideoViewHolder;
import com.pelbelia.video.bean.VideoBean;
import com.pelbelia.video.interfaces.VideoScrollDataHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate; videoCALLBACK builds its views with it, so that callback must not fire
     * before onCreate has run.
     */
    protected Context mContext;
    /**
     * Session token read from preferences in onCreate; handleScannedCode appends it to web links
     * on the shop server's host. The login helpers below use local variables of the same name and
     * never update this field.
     */
    private String token;
    /**
     * Created in onCreate, handed to UniMP each time a mini-program is opened, and released in
     * onDestroy.
     */
    private ProcessResultUtil mProcessResultUtil;
    private VideoScrollDataHelper mVideoScrollDataHelper;

    public final static int REQUEST_CODE_SCAN = 0x36;

    /**
     * Static, so every instance shares it; it starts true and changes only when sysConfig gets a
     * code-0 answer of "true" or "false". handleScannedCode reads it to choose between a
     * mini-program and the H5 goods screen.
     */
    public static boolean isUseMp = true;

    // 视频详情回调：构建全屏容器并打开视频
    public final HttpCallback videoCALLBACK = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // Only the first info element is parsed; the holder gets one full-size container and
            // position 0, so it plays just this video.
            VideoBean bean = JSON.parseObject(info[0], VideoBean.class);
            List<FrameLayout> list = new ArrayList<>();
            FrameLayout layout = new FrameLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            list.add(layout);
            FrameLayout layout1 = list.get(0);
            new MainHomeVideoViewHolder(mContext, layout1).onItemClick(bean, 0);
        }
    };


    /**
     * Opens the main screen after a login. The flag is the caller's first-login mark, which this
     * screen does not read.
     */
    public static void forward(Context context, boolean firstLogin) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 首页页面
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.content, MainFragment.newInstance());
        }

        mContext = this;
        // A non-null uname extra makes the activity close itself shortly after creation (see the
        // end of onCreate).
        String uname = getIntent().getStringExtra("uname");

        // 设置键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Each setSoftInputMode call replaces the previous mode, so the ADJUST_PAN call later in
        // onCreate is the one that stays in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The same pattern writes the last prompt time and parses it back, so both must keep this
        // format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // Time of the last permission prompt; an empty value means the user was never
            // prompted, so the dialogs are shown at once.
            String timepermission = SharePrefUtil.getString(this,"timepermission","");
            if (timepermission != null && !"".equals(timepermission)){
                Date curDate = null;
                try {
                    // Formatting and then parsing the current time drops the milliseconds,
                    // matching the second precision of the stored time.
                    curDate = sdf.parse(sdf.format(new Date()));

                    Date oldDate = sdf.parse(timepermission);
                    // Whole hours since the last prompt, truncated by integer division: a prompt
                    // 48 h 59 min ago gives 48 and is not repeated, one 49 h ago gives 49 and
                    // triggers the dialogs.
                    long diff = (curDate.getTime() - oldDate.getTime()) / (1000 * 60 * 60);

                    // The stored time is refreshed only when the dialogs are shown again, so the
                    // 48-hour window counts from the last prompt, not from the last launch.
                    if (diff > 48){
                        // The four dialogs are created back to back without waiting for answers,
                        // so all of them are on screen together; each sends its system request
                        // only if the user taps its allow button.
                        requestPermission0();
                        requestPermission1();
                        requestPermission2();
                        requestPermission3();
                        SharePrefUtil.saveString(this,"timepermission",sdf.format(new Date()));
                    }

                } catch (ParseException e) {
                    // An unparsable stored time is only logged: no dialogs appear and the stored
                    // value stays, so the same path is taken on every later launch.
                    e.printStackTrace();
                }

            }else {
                requestPermission0();
                requestPermission1();
                requestPermission2();
                requestPermission3();
                SharePrefUtil.saveString(this,"timepermission",sdf.format(new Date()));
            }

        } else {//权限允许了
            // 检查覆盖层权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                // 已经有覆盖层权限，可以继续调用其他逻辑
                int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    // Reached only when the three permissions are held and the overlay setting is
                    // already granted; 104 is the request code of this runtime request.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, 104);
                }
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Must stay paired with the unregister in onDestroy; the @Subscribe methods below receive
        // events only while registered.
        EventBus.getDefault().register(this);
        if (ConstConfig.getInstance().checkIsLogin()) {
            // Only signed-in users start the live-backend setup, which may end in an automatic
            // login (see checkUidAndToken).
            getConfigOnlyLogin();
        }
        token = SharePrefUtil.getString(MainActivity.this, "token", "");
        // Asynchronous: until the answer arrives isUseMp keeps its previous value, so an early
        // scan still follows that value.
        sysConfig();

        mProcessResultUtil = new ProcessResultUtil(this);

        // finish() runs on the timer thread 100 ms after creation, and the local timer then
        // cancels itself; this timer is separate from the timer field.
        if (uname != null) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                    timer.cancel();
                }
            }, 100);
        }

    }

    //录制音频权限
    private void requestPermission3() {
        // Explains the audio permission first; only the allow button issues the system request,
        // using request code 1, the same code the other three dialogs use.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请录制音频权限说明");
        builder.setMessage("我们需要获取您的录制音频权限，用于录音和播放音频等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 执行录制音频权限请求的操作
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户拒绝授权，可以执行相关操作，比如提示用户或者处理后续逻辑
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //相机权限
    private void requestPermission2() {
        // Same flow as the audio dialog, for the camera permission and with request code 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请相机权限说明");
        builder.setMessage("我们需要获取您的相机权限，用于拍照录制视频等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 执行相机权限请求的操作
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户拒绝授权，可以执行相关操作，比如提示用户或者处理后续逻辑
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //申请存储权限
    private void requestPermission1() {
        // Although titled like requestPermission0, this dialog asks for READ_EXTERNAL_STORAGE.
        // onCreate checks only the write permission before prompting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储权限，用于您保存信息，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 执行存储权限请求的操作
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户拒绝授权，可以执行相关操作，比如提示用户或者处理后续逻辑
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //申请存储权限
    private void requestPermission0() {
        // Asks for WRITE_EXTERNAL_STORAGE, the storage permission that onCreate checks when
        // deciding whether to prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储权限，用于您保存信息，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 执行存储权限请求的操作
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户拒绝授权，可以执行相关操作，比如提示用户或者处理后续逻辑
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses customActivityDialog if it is still showing when the user returns to this
        // screen.
        if (customActivityDialog != null && customActivityDialog.isShow) {
            customActivityDialog.doDismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (mProcessResultUtil != null) {
            mProcessResultUtil.release();
        }
        EventBus.getDefault().unregister(this);
        // Cancels the timer field; the timer that closes the activity on a uname extra is a
        // separate local one.
        timer.cancel();
        super.onDestroy();
    }

    CustomDialog customActivityDialog;
    CustomDialog customDialog;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreGoodsEvent(StoreGoodsEvent event) {
        Bundle bundle = new Bundle();
        // Event types other than "store" and "goods" are ignored.
        if ("store".equals(event.getType())) {
            bundle.putString("storeId", event.getId());
            gotoActivity(StoreDetailActivity.class, bundle,false);
        } else if ("goods".equals(event.getType())) {
            bundle.putString("id", event.getId());//商品id
            // Goods opened from a store event carry "0" for cpsid and anchorId, whereas
            // onGoodsDetailEvent passes the event's own values.
            bundle.putString("cpsid", "0");
            bundle.putString("anchorId", "0");
            gotoActivity(GoodsDetailsMallActivity.class, bundle,false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailEvent(GoodsDetailEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("id", event.getId());
        bundle.putString("cpsid", event.getCpsid());
        bundle.putString("anchorId", event.getAnchorId());
        gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQREvent(QREvent event) {
        // Scans delivered as events take the same path as direct calls to handleScannedCode.
        handleScannedCode(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewDetailEvent(WebViewDetailEvent event) {
        //加载web
        String url = event.getUrl();
        Bundle bundle = new Bundle();
        // The event's URL is passed on unchanged; unlike handleScannedCode, no token is appended.
        bundle.putString("url", event.getUrl());
        gotoActivity(WebDetailsActivity.class, bundle,false);
    }

    private static Boolean isExit = false;

    public static void exitBy2Click() {


    }

    private final Timer timer = new Timer();

    /**
     * Sorts by shape. URLs containing "#/" are mini-program or goods links, other URLs are
     * live-room, video or plain web links, and anything else is decoded as a Base64 payment code
     * and then checked as a customer-service code. Empty input and unmatched codes end in the same
     * "cannot recognise" toast.
     */
    public void handleScannedCode(String codeData) {
        if (!StringUtils.isEmpty(codeData)) {
            LogUtils.d("codeData == " + codeData);
            boolean isUrl = UrlUtils.isUrl(codeData);
            if (isUrl && codeData.contains("#/")) {

                String cpsid = "";
                String anchorId = "";
                String id = "";

                if (isUseMp) {
                    //小程序id
                    String mpUrls = codeData.contains("?") ? codeData.substring(codeData.indexOf("?")) : "";
                    String mpId = codeData.substring(0, codeData.indexOf("#/"));

                    // Asynchronous; the mini-program opens later, when qrForMp posts a
                    // UniappEvent.
                    qrForMp(mpId, mpUrls);

                } else {
                    //加载h5
                    Map<String, String> urlParams = CommonUtil.getUrlParams(codeData);
                    id = urlParams.get("id");

                    Map<String, String> urlParams1 = CommonUtil.getUrlParams(codeData);
                    cpsid = urlParams1.get("cpsid");

                    Map<String, String> urlParams2 = CommonUtil.getUrlParams(codeData);
                    anchorId = urlParams2.get("anchorId");

                    EventBus.getDefault().post(new GoodsDetailEvent<String>(id, anchorId, cpsid, ""));
                }
            } else if (UrlUtils.isUrl(codeData)) {
                //加载h5
                Map<String, String> queryParams = UrlUtils.URLRequest(codeData);
                // A roomnum key with a blank value still takes this branch but opens nothing,
                // because the vid and plain-web branches are then skipped.
                if (queryParams != null && queryParams.containsKey("roomnum")) {
                    String id = queryParams.get("roomnum");
                    if (StringUtils.isNotBlank(id)) {
                        // 跳转到房间直播
                        SharePrefUtil.saveString(this, "TO_OPEN_LIVE_ROOM", id);
                        EventBus.getDefault().post(new LoginLiveEvent<String>("", id));
                    }
                } else if (queryParams != null && queryParams.containsKey("vid")) {
                    Uri.Builder uri = new Uri.Builder();
                    // The whole scanned text is set as an already-encoded path, so it reaches the
                    // web view without re-encoding and without a token.
                    uri.encodedPath(codeData);
                    String url = uri.toString();
                    WebViewActivity.forward(this, url, 0);
                } else {
                    Uri.Builder uri = Uri.parse(codeData).buildUpon();
                    // the session token goes only to pages of the shop's own server
                    if (Uri.parse(HttpConstant.ServerURL).getHost().equalsIgnoreCase(Uri.parse(codeData).getHost())) {
                        uri.appendQueryParameter("token", token);
                    }
                    String url = uri.toString();
                    WebViewActivity.forward(this, url, 0);
                }
            } else {
                String qrCode = "";
                try {
                    // A decode failure is swallowed and leaves qrCode empty, which matches neither
                    // payment marker and falls through to the customer-service check.
                    qrCode = Base64Coded.decode(codeData.getBytes());
                } catch (Exception ignored) {
                }

                if (qrCode.contains("SK_EP")) {
                    //获取收款方手机号
                    String[] str = qrCode.split("::");
                    // The decoded text is read as "::"-separated fields; the second is the payee's
                    // mobile, compared with the stored phoneNumber before any lookup.
                    String mobile = str[1];

                    String userPhone = SharePrefUtil.getString(MainActivity.this, "phoneNumber", "");

                    if (mobile.equals(userPhone)) {
                        ToastUtil.showToast("不能转账给自己");
                    } else {
                        //获取用户数据
                        getPayPserInfo(mobile);

                    }


                } else if (qrCode.contains("FK_EP")) {
                    ToastUtil.showToast("抱歉，付款码仅用于商家扫码枪收款！");
                } else {
                    //加载二维码 客服
                    if (codeData.contains("CSD_ADD")){
                        String[] parts = codeData.split("::");
                        String[] fields = parts[1].split(",");
                        // Expected form "CSD_ADD::key:storeid,key:name":
                        // "CSD_ADD::storeId:12,name:Shop" gives storeid "12" and name "Shop"; each
                        // field keeps the text between its first and second colon.
                        String storeid = fields[0].split(":")[1];
                        String name = fields[1].split(":")[1];
                        new XPopup.Builder(MainActivity.this)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated() {

                                    }

                                    @Override
                                    public void beforeShow() {
                                        super.beforeShow();
                                    }

                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        return true;
                                    }
                                })
                                .asConfirm("", String.format(getResources().getString(R.string.kefu),name), "取消",
                                        "同意", () -> {
                                            addCSD(storeid);
                                        }, null, false)
                                .bindLayout(R.layout.popup_shouhou)
                                .show();

                    }else {
                        ToastUtil.showToast("不能识别该二维码");
                    }

                }

            }
        } else {
            ToastUtil.showToast("不能识别该二维码");
        }
    }
     public void addCSD(String id){
        // The wait dialog is dismissed on every outcome below: success, parse failure and network
        // error.
        WaitDialog.show(this, "申请中...");
        //获取是否成为客服
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", id);
        JSONObject json = new JSONObject(map);
        PostRequest<String> stringPostRequest =
                OkGo.<String>post("https://api.mall.example/mall-service/api/store/addCSD")
                        .tag(this)
                        .headers("token", SharePrefUtil.getString(MainActivity.this, "token", ""))
                        .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取是否成为客服 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    WaitDialog.dismiss();
                    // Code 0 counts as success; any other code shows the server's own message.
                    if (baseBean.getCode() == 0) {
                        ToastUtil.showToast("申请成功!!");
                    }else {
                        ToastUtil.showToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    WaitDialog.dismiss();
                    ToastUtil.showToast("申请失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                ToastUtil.showToast("申请失败");
            }


        });
    }
    /**
     * 获取转账的用户信息
     *
     * @param mobile
     */
    public void getPayPserInfo(String mobile) {


        //获取用户数据
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        JSONObject json = new JSONObject(map);
        PostRequest<String> stringPostRequest =
                OkGo.<String>post("https://api.mall.example/mall-service/api/pay/userInfo")
                        .tag(this)
                        .headers("token", SharePrefUtil.getString(MainActivity.this, "token", ""))
                        .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("转账(获取转账用户信息) = " + response.body());
                try {
                    PayUserinfoBean payUserinfoBean = JSON.parseObject(response.body(), PayUserinfoBean.class);
                    // Code 0 opens the transfer confirmation with the payee's name, id, mobile and
                    // avatar; code 235 saves the user info and opens login; other codes show the
                    // server's message. Network errors and parse failures show nothing.
                    if (payUserinfoBean.getCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", payUserinfoBean.getUser().getUsername());
                        bundle.putString("userId", payUserinfoBean.getUser().getUserId());
                        bundle.putString("mobile", payUserinfoBean.getUser().getMobile());
                        bundle.putString("avatarImg", payUserinfoBean.getUser().getAvatarImg());
                        gotoActivity(TransferAccountsSureActivity.class, bundle,false);
                    } else if (payUserinfoBean.getCode() == 235){
                        CommonUtils.saveUserInfo(MainActivity.this);
                        gotoActivity(LoginActivity2.class);
                    }else {
                        ToastUtil.showToast(payUserinfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

        });
    }

    /**
     * 获取小程序 app_id
     * @param mpId 小程序链接
     * @param mpUrls 链接参数
     */
    public void qrForMp(String mpId,String mpUrls) {

        LogUtils.d("codeData2 =2= " + mpId);
        Map<String, Object> map = new HashMap<>();
        map.put("url", mpId);
        JSONObject json = new JSONObject(map);
        // No token header is sent here, unlike in addCSD and getPayPserInfo.
        PostRequest<String> stringPostRequest =
                OkGo.<String>post("https://api.mall.example/mall-service/api/version/qrForMp")
                        .tag(this)
                        .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取小程序id = " + response.body());
                try {
                    QrdataBean bean = JSON.parseObject(response.body(), QrdataBean.class);
                    if (bean.getCode() == 0){
                        // The server's data is prefixed to form the mini-program id: data "ABC"
                        // with mpUrls "?id=5" gives "__UNI__ABC" and the path
                        // "pages/ainit/ainit?id=5".
                        String ic = "__UNI__"+bean.getData();
                        // The event is posted only when CommonUtils.lacksPermission returns true;
                        // otherwise the read/write permission toast is shown.
                        if (CommonUtils.lacksPermission(MainActivity.this)){
                            String urls = "pages/ainit/ainit"+mpUrls;
                            // Received by onUniappEvent in this activity, which opens the
                            // mini-program.
                            EventBus.getDefault().post(new UniappEvent(ic,urls));
                        } else {
                            ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");
                        }

                    }else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }


        });
    }

    /**
     * Fetches the IS_USE_MP setting without a token and stores the answer in the static isUseMp.
     */
    public void sysConfig() {

        Map<String, Object> map = new HashMap<>();
        map.put("key", "IS_USE_MP");
        JSONObject json = new JSONObject(map);
        PostRequest<String> stringPostRequest =
                OkGo.<String>post("https://api.mall.example/mall-service/api/sysConfig/info")
                        .tag(this)
                        .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("是否使用小程序 = " + response.body());
                try {
                    IsUseMpBean bean = JSON.parseObject(response.body(), IsUseMpBean.class);
                    if (bean.getCode() == 0){
                        // The data is compared as text: only "true" and "false" change the flag,
                        // while any other value, a non-zero code or a failure leaves it as it was.
                        if (bean.isData().equals("true")){
                            isUseMp = true;
                        }else if (bean.isData().equals("false")){
                            isUseMp = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }


        });
    }
    /**
     * Stops early when the live SDK is not initialised; otherwise loads the common config and,
     * once a non-null config arrives, checks the stored login.
     */
    private void getConfigOnlyLogin() {
        if (!TXLiveBase.getInstance().isInited()) {
            return;
        }
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean configBean) {
                if (configBean != null) {
                    checkUidAndToken();
                }
            }
        });
    }
    private void checkUidAndToken() {
        // uid and token are read together from SpUtil, not from the SharePrefUtil values used
        // elsewhere here; login runs if either one is empty.
        String[] uidAndToken = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = uidAndToken[0];
        String token = uidAndToken[1];
        //接口登录
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            login();
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The phone number is the same stored phoneNumber that the transfer check compares
        // against.
        String phoneNumber = SharePrefUtil.getString(this, "phoneNumber", "");
        String password = "YOUR_LOGIN_PASSWORD";
        MainHttpUtil.login(phoneNumber, password, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
            }
        });
    }
    private void onLoginSuccess( int code, String msg, String[] info) {
        // Only code 0 with at least one info element is handled; any other result is dropped
        // without a message.
        if (code == 0) {
            if (info.length > 0) {
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                // An isreg of 1 is saved as firstLogin true; any other value, or a missing one, is
                // saved as false.
                boolean isReg = obj.getIntValue("isreg") == 1;
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                SpUtil.getInstance().setBooleanValue("firstLogin", isReg);
            }
        }
    }
    private void loginIM(String uid) {
        ImMessageUtil.getInstance().loginImClient(uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUniappEvent(UniappEvent event) {
        // Opens the mini-program with this activity and the shared ProcessResultUtil, passing
        // SplashYoupinView as the view class and the event's page path.
        UniMP.openUniMP(mProcessResultUtil,this,event.getMpId(), SplashYoupinView.class,event.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLoginEvent(GoLoginEvent goLoginEvent) {

        // Opens the login screen; the event's content is not read.
        gotoActivity(LoginActivity2.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchMallEvent(SearchMallEvent goLoginEvent) {
        // Opens the search screen; the event's content is not read.
        gotoActivity(SearchActivity.class);
    }

}
