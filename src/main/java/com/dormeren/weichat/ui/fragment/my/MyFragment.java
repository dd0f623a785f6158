/*
 * Drives the "My" tab: it shows either a logged-out prompt or the signed-in user's avatar, name
 * and phone, plus a four-column grid of recently used mini programs. On lazy init and on every
 * resume, login state is first drawn from values cached in SharePrefUtil, then getUserinfo asks
 * the server and overwrites the header with fresh data or switches to the logged-out layout.
 * initData reloads the mini-program history from HawkUtil, and a long-press removes an entry and
 * writes the list back there. Menu taps either open activities (login first when no token is
 * cached), or post UniappEvent messages on the default EventBus after permission checks.
 */
package com.dormeren.weichat.ui.fragment.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.HistoryMplistAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.my.HistoryMplistBean;
import com.dormeren.weichat.bean.my.UserInfoBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.my.JUdouzichanActivity;
import com.dormeren.weichat.ui.activity.my.MpListActivity;
import com.dormeren.weichat.ui.activity.my.MyCouponActivity;
import com.dormeren.weichat.ui.activity.my.MycollectionActivity;
import com.dormeren.weichat.ui.activity.my.WebDetailsActivity;
import com.dormeren.weichat.ui.activity.my.bill.BillListActivity;
import com.dormeren.weichat.ui.activity.my.membercard.MemberCardActivity;
import com.dormeren.weichat.ui.activity.my.set.SetActivity;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.HawkUtil;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.SettingMiddleBarItem;
import com.dormeren.weichat.widget.pulllayout.MoreHeadLayout;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.im.utils.ImMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseFragment  {
    @BindView(R.id.barItem_mp)
    SettingMiddleBarItem barItemMp;
    @BindView(R.id.barItem_shangjiafuwu)
    SettingMiddleBarItem barItemShangjiafuwu;
    @BindView(R.id.barItem_zhangdanjilu)
    SettingMiddleBarItem barItemZhangdanjilu;
    @BindView(R.id.barItem_wodeshoucang)
    SettingMiddleBarItem barItemWodeshoucang;
    @BindView(R.id.barItem_huiyuanka)
    SettingMiddleBarItem barItemHuiyuanka;
    @BindView(R.id.barItem_youhuiquan)
    SettingMiddleBarItem barItemYouhuiquan;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.rl_judouzichan)
    RelativeLayout rlJudouzichan;
    @BindView(R.id.tv_judou_number)
    TextView tvJudouNumber;
    @BindView(R.id.rv_mp_list)
    RecyclerView rvMpList;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.pull_more_layout)
    MoreHeadLayout pullMoreLayout;
    @BindView(R.id.layout_my_nologin)
    LinearLayout layoutMyNologin;
    @BindView(R.id.ll_user_ionf)
    LinearLayout llUserIonf;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    Unbinder unbinder;
    /**
     * Cached login token read from SharePrefUtil; an empty value is treated as logged out by the
     * click handlers. It is re-read on lazy init and on every resume, so a login done in another
     * screen is picked up when this tab returns.
     */
    private String token;
    /**
     * Cached user id; only the settings icon checks this instead of the token.
     */
    private String userId;
    /**
     * Backs the history grid and is the list that long-press deletion edits and saves; initData
     * replaces the reference with whatever HawkUtil returns.
     */
    private List<HistoryMplistBean> mHistoryMplistBean = new ArrayList<>();
    HistoryMplistAdapter historyMplistAdapter;
    private String judou;


    /**
     * Creates the fragment with an empty argument bundle; nothing reads arguments back.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Reads the stored credentials before drawing, so the header reflects the last known login
        // state while the network request is pending.
        token = SharePrefUtil.getString(getActivity(), "token", "");
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        // Empty token: show the placeholder avatar and the login prompt and hide the user block.
        // Otherwise fill the block from cached avatar, nickname and phone.
        if (TextUtils.isEmpty(token)) {
            ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, "", 1);
            layoutMyNologin.setVisibility(View.VISIBLE);
            llUserIonf.setVisibility(View.GONE);

        } else {
            ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, SharePrefUtil.getString(getContext(), "avator", ""), 1);
            tvUserName.setText(SharePrefUtil.getString(getContext(), "userNickname", ""));
            tvUserPhone.setText(SharePrefUtil.getString(getContext(), "phoneNumber", ""));
            layoutMyNologin.setVisibility(View.GONE);
            llUserIonf.setVisibility(View.VISIBLE);
        }
        // The server reply can still override the cached view, for example by switching to the
        // logged-out layout when it answers with code 235.
        getUserinfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before any view field is touched; the setLineVisible calls and
        // initAdapter below dereference bound views.
        unbinder = ButterKnife.bind(this, view);
        barItemShangjiafuwu.setRightText("");

        barItemShangjiafuwu.setLineVisible(false);
        barItemZhangdanjilu.setLineVisible(false);
        barItemWodeshoucang.setLineVisible(false);
        barItemHuiyuanka.setLineVisible(false);
        barItemYouhuiquan.setLineVisible(false);
        barItemMp.setLineVisible(false);
        // The adapter starts on the field's initial empty list; real data arrives later through
        // initData in onResume.
        initAdapter();
        return view;
    }

    public void initAdapter() {
        // Four columns, so for example nine history entries fill three rows (4, 4, 1).
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvMpList.setLayoutManager(layoutManager);
        historyMplistAdapter = new HistoryMplistAdapter(mHistoryMplistBean);
        rvMpList.setAdapter(historyMplistAdapter);
        historyMplistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When CommonUtils.lacksPermission returns true, the tapped entry's mpId is posted
                // with an empty path; when it returns false, only a toast is shown.
                if (CommonUtils.lacksPermission(getContext())) {
                    EventBus.getDefault().post(new UniappEvent(mHistoryMplistBean.get(position).getMpId(), ""));
                } else {
                    ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");

                }
            }
        });
        historyMplistAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the hosting context to be an AppCompatActivity, and
                // requireNonNull throws if the fragment is detached when the long-press happens.
                MessageDialog.show((AppCompatActivity) Objects.requireNonNull(getContext()), "", "确定删除小程序?", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The position is the one captured at long-press time, and removal
                                // edits the same list the adapter was given. The shortened list is
                                // then saved through HawkUtil so the deletion survives the next
                                // initData.
                                mHistoryMplistBean.remove(position);
                                HawkUtil.getInstance().setMpHistoryList(mHistoryMplistBean);
                                historyMplistAdapter.notifyDataSetChanged();
                                // After the last entry is removed, the pull layout's header is
                                // reset. initData hides headLayout only on the next reload.
                                if (mHistoryMplistBean.size() == 0) {
                                    pullMoreLayout.resetHead();
                                }
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                return false;
            }
        });
    }

    public void initData() {

        // Replaces the list reference with the stored history on each call. The adapter only
        // receives the new list when it is non-empty; an empty result just hides the header area.
        mHistoryMplistBean = HawkUtil.getInstance().getMpHistoryList();
        if (CommonUtils.isEmpty(mHistoryMplistBean)) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
            historyMplistAdapter.setNewData(mHistoryMplistBean);
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        // The request reads the token from SharePrefUtil itself, so issuing it before the fields
        // below are refreshed does not change which token is sent.
        getUserinfo();
        token = SharePrefUtil.getString(getActivity(), "token", "");
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        // Repeats the cached-state drawing from onLazyInitView so that returning from login or
        // logout updates the header without waiting for the network.
        if (TextUtils.isEmpty(token)) {
            ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, "", 1);
            layoutMyNologin.setVisibility(View.VISIBLE);
            llUserIonf.setVisibility(View.GONE);

        } else {
            ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, SharePrefUtil.getString(getContext(), "avator", ""), 1);
            tvUserName.setText(SharePrefUtil.getString(getContext(), "userNickname", ""));
            tvUserPhone.setText(SharePrefUtil.getString(getContext(), "phoneNumber", ""));
            layoutMyNologin.setVisibility(View.GONE);
            llUserIonf.setVisibility(View.VISIBLE);
        }
        // Clears the shared refresh flag when set; nothing else in this method depends on it.
        if (ConstConfig.refreshProperty==1){
            ConstConfig.refreshProperty=0;
        }

        // Reloads the history last, so entries added while another screen was open show up when
        // the tab resumes.
        initData();


    }


    /**
     * One handler serves every listed view id; several ids share a branch, such as the bar item
     * and its matching tile, so both open the same screen.
     */
    @OnClick({R.id.barItem_mp, R.id.barItem_huiyuanka, R.id.ll_huiyuanka, R.id.ll_xiaochengxu,
            R.id.ll_shangjia, R.id.barItem_shangjiafuwu, R.id.rl_judouzichan,
            R.id.ll_zhangdan, R.id.barItem_zhangdanjilu, R.id.tv_qiandao, R.id.barItem_wodeshoucang, R.id.barItem_youhuiquan,
            R.id.ll_youhuiquan, R.id.iv_contact, R.id.ll_consumer_services,R.id.rl_shangjia, R.id.ll_lingquan,
            R.id.layout_my_nologin, R.id.ll_judou_news, R.id.ll_rule_center,R.id.rl_fujindianpu, 2131298226})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_mp:
            case R.id.ll_xiaochengxu:
                gotoActivity(MpListActivity.class);
                break;
            case R.id.barItem_huiyuanka:
            case R.id.ll_huiyuanka:

                // This login gate pattern repeats below: with a token the feature opens, otherwise
                // LoginActivity2 is launched instead.
                if (!TextUtils.isEmpty(token)) {
                    gotoActivity(MemberCardActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;
            case R.id.barItem_shangjiafuwu:
            case R.id.ll_shangjia:
            case R.id.rl_shangjia:
                // Only write-storage permission is checked here. If it is missing, the explanation
                // dialog in requestPermission12 is shown instead of posting the event.
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission12();

                } else {
                    // The stored token is appended as a query value; an empty stored token yields
                    // a path ending in "token=".
                    String path = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "");

                    EventBus.getDefault().post(new UniappEvent("__UNI__71C90FC", path));

                }

                break;
            case R.id.tv_qiandao:
                // Posts the fixed index page when CommonUtils.lacksPermission returns true;
                // otherwise it only shows a toast.
                if (CommonUtils.lacksPermission(getContext())) {

                    EventBus.getDefault().post(new UniappEvent("__UNI__6024B11", "pages/index/index"));
                } else {
                    ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                }

                break;
            case R.id.barItem_zhangdanjilu:
            case R.id.ll_zhangdan:
                if (!TextUtils.isEmpty(token)) {
                    gotoActivity(BillListActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }

                break;
            case R.id.barItem_wodeshoucang:
                if (!TextUtils.isEmpty(token)) {
                    gotoActivity(MycollectionActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }

                break;
            case R.id.barItem_youhuiquan:
            case R.id.ll_youhuiquan:
                if (!TextUtils.isEmpty(token)) {
                    gotoActivity(MyCouponActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }

                break;
            case R.id.iv_contact:
                // Settings is gated on the cached userId rather than the token.
                if (!TextUtils.isEmpty(userId)) {
                    gotoActivity(SetActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;

            case R.id.layout_my_nologin:
                gotoActivity(LoginActivity2.class);
                break;
            case R.id.rl_judouzichan:
                if (!TextUtils.isEmpty(token)) {
                    gotoActivity(JUdouzichanActivity.class);
                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;
            case R.id.ll_lingquan:
                // With a token this branch does nothing; without one it opens login.
                if (!TextUtils.isEmpty(token)) {

                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;
            case R.id.ll_consumer_services:
                // WebDetailsActivity receives the page address under the "url" key, and the two
                // branches below use the same key.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.shop.example/mall/resources/app/service/index.html");
                gotoActivity(WebDetailsActivity.class, bundle);
                break;
            case R.id.ll_judou_news:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://api.shop.example/mall/resources/app/journalism/index.html");
                gotoActivity(WebDetailsActivity.class, bundle1);
                break;
            case R.id.ll_rule_center:
                // The rule-center page gets the current token as a query parameter, read fresh
                // from SharePrefUtil rather than the cached field.
                String path = "https://api.shop.example/mall/resources/app/ruleCenter/index.html?token=" + SharePrefUtil.getString(getContext(), "token", "");

                Bundle bundle2 = new Bundle();
                bundle2.putString("url", path);
                gotoActivity(WebDetailsActivity.class, bundle2 );
                break;

            case R.id.rl_fujindianpu:
                // The event is posted only when both write-storage and coarse-location permissions
                // are already granted; if either is missing, the chained dialogs starting at
                // requestPermission1 run.
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    EventBus.getDefault().post(new UniappEvent("__UNI__1270BE0",""));

                }else {
                    requestPermission1();
                }
                break;
        }
    }

    //申请存储权限

    private void requestPermission12() {

        // Explains the storage request in a dialog before asking the system. "拒绝" only dismisses
        // it, so nothing is posted in that case.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储权限，用于您保存信息，以便为您提供更好的服务。");
        // ActivityCompat.requestPermissions returns before the user answers, so the event below is
        // posted right after the requests are issued, without waiting for their results; all
        // requests share request code 1.
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 在这里跳转到申请权限
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                // Builds the same token-bearing path as the direct branch in onViewClicked, so
                // both routes post an identical event.
                String path = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "");

                EventBus.getDefault().post(new UniappEvent("__UNI__71C90FC", path));
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消对话框
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Issues the location request through the activity and then, without waiting for the answer,
     * posts the event with an empty path; it is reached from requestPermission2's "允许" button.
     */
    private void TiaoZhuan(){
        ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        EventBus.getDefault().post(new UniappEvent("__UNI__1270BE0",""));

    }

    //申请定位权限
    private void requestPermission2() {

        // Second dialog in the chain begun by requestPermission1; it is only shown after the user
        // taps "允许" in that first dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请位置权限说明");
        builder.setMessage("我们需要获取您的位置权限，用于获取位置信息等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 在这里跳转到申请权限
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);

                // Location is requested here and again inside TiaoZhuan, so accepting this dialog
                // issues the same request twice before the event is posted.
                TiaoZhuan();

            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消对话框
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    //申请存储权限
    private void requestPermission1() {
        // Entry point of the two-dialog chain for the nearby-shops item: accepting requests write,
        // read and coarse-location access, then opens the location dialog. Declining stops the
        // chain at this step.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储写入权限，用于您保存信息，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 在这里跳转到申请权限
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                // Chains to the location dialog immediately after firing the requests; the system
                // permission prompts and this dialog may therefore appear together.
                requestPermission2();
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消对话框
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Posts to the user-info endpoint with the stored token in a "token" header and updates the
     * header views from the reply. It is called from both onLazyInitView and onResume, so a resume
     * can issue a second request.
     */
    public void getUserinfo() {
        String url = "https://api.shop.example/mall/api/userinfo/info";
        // Tagging with the fragment lets OkGo requests be grouped by this tag.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body carries tokens, so only the status code is logged
                        LogUtils.d("获取用户信息 = " + response.code());
                        try {
                            // Any parse failure, or a null user object in the reply, throws inside
                            // this try and is only printed below, leaving the views as they were.
                            UserInfoBean userInfoBean = JSON.parseObject(response.body(), UserInfoBean.class);

                            // Code 0 means success: the logged-in block is shown and filled from
                            // the server copy, replacing the cached SharePrefUtil values drawn
                            // earlier. Codes other than 0 and 235 change nothing.
                            if (userInfoBean.getCode() == 0) {

                                layoutMyNologin.setVisibility(View.GONE);
                                llUserIonf.setVisibility(View.VISIBLE);
                                ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, userInfoBean.getUser().getAvatarImg(), 1);
                                tvUserName.setText(userInfoBean.getUser().getUsername());
                                tvUserPhone.setText(userInfoBean.getUser().getMobile());
                                // Pushes the same name and avatar to the IM layer so its profile
                                // matches what this screen shows.
                                ImMessageUtil.getInstance().setJMessageUserInfo(userInfoBean.getUser().getUsername(), userInfoBean.getUser().getAvatarImg());
                                // Saves the reply's rongToken under "rongToken"; this is the only
                                // value this method writes back to SharePrefUtil.
                                SharePrefUtil.saveString(getActivity(), "rongToken", userInfoBean.getRongToken());


                            } else if (userInfoBean.getCode() == 235) {
                                // The expiry toast appears only if a token is still stored, so a
                                // user who was never logged in sees no message.
                                if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "token", ""))) {
                                    ToastUtil.showToast("登录信息失效，请重新登录...");
                                }
                                layoutMyNologin.setVisibility(View.VISIBLE);
                                llUserIonf.setVisibility(View.GONE);

                                ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, "", 1);
                                // After the view switches to logged out, the work is handed to
                                // CommonUtils.saveUserInfo with the current context.
                                CommonUtils.saveUserInfo(getContext());
                            }
                        } catch (Exception exception) {
                            // Swallowing the exception keeps a malformed reply from crashing the
                            // tab; the cost is that the header silently stays in its cached state.
                            exception.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures fall back to the default handling only; the cached
                        // header drawn earlier stays visible.
                        super.onError(response);
                    }
                });
    }
}
