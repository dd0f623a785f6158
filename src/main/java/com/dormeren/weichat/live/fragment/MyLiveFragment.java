/*
 * Shows the signed-in user's live-streaming profile and sends them on to anchor verification. When
 * the view is created, showInfo posts a request carrying the stored token. On a code-0 reply it
 * switches the screen between an anchor layout and a viewer layout, then fills in the name, photo,
 * counts, level icons, the fortune background and the progress bar. Tapping btn_complete calls
 * getAnchor, which shows a wait dialog and stores the reply in anchorBean. It then maps the status
 * through anchorType into goYuyueOrAddInfo, which reads anchorBean again for the failure message.
 */
package com.dormeren.weichat.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.liys.view.LineBottomProView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.live.AnchorDataBean;
import com.dormeren.weichat.bean.live.LiveUserInfoBean;
import com.dormeren.weichat.live.activity.AuthenticationInfoActivity;
import com.dormeren.weichat.ui.popup.AuthenticationFailedPopup;
import com.dormeren.weichat.ui.popup.AuthenticationSuccessPopup;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

public class MyLiveFragment extends BaseFragment {
    /**
     * These fields are package-visible so that MyLiveFragment_ViewBinding can assign them in its
     * constructor and set them to null in unbind.
     */
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.layout_titleBar)
    LinearLayout layoutTitleBar;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_guanzhongjingyan)
    TextView tvGuanzhongjingyan;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fansi_text)
    TextView tv_fansi_text;
    @BindView(R.id.rl_user_information)
    RelativeLayout rlUserInformation;
    @BindView(R.id.tv_zhubodengji)
    TextView tvZhubodengji;
    @BindView(R.id.tv_dengjiacha)
    TextView tvDengjiacha;
    @BindView(R.id.tv_caifu)
    TextView tv_caifu;
    @BindView(R.id.tv_xianzaidengji)
    ImageView tvXianzaidengji;
    @BindView(R.id.tv_xiayiji)
    ImageView tvXiayiji;
    @BindView(R.id.iv_live_level)
    ImageView iv_live_level;
    @BindView(R.id.full)
    LinearLayout full;
    @BindView(R.id.linear_live_level)
    LinearLayout linearLiveLevel;
    @BindView(R.id.ll_shangjia)
    LinearLayout llShangjia;
    @BindView(R.id.tv_xianjindou)
    TextView tvXianjindou;
    @BindView(R.id.ll_lingquan)
    LinearLayout llLingquan;
    @BindView(R.id.tv_judou_shouyi)
    TextView tvJudouShouyi;
    @BindView(R.id.tv_dangqianjudou)
    TextView tv_dangqianjudou;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.ll_zhangdan)
    LinearLayout llZhangdan;
    @BindView(R.id.ll_huiyuanka)
    LinearLayout llHuiyuanka;
    @BindView(R.id.re_lijikaibo)
    RelativeLayout re_lijikaibo;
    @BindView(R.id.bottom_view)
    LineBottomProView bottom_view;
    @BindView(R.id.layout_caifu)
    RelativeLayout layout_caifu;

    /**
     * This holds the last reply parsed by getAnchor and stays null until the first one arrives;
     * goYuyueOrAddInfo reads its message for statuses 2 and 3.
     */
    private AnchorDataBean anchorBean;

    /**
     * This starts at 0 and is overwritten only for statuses -1 to 3, so any other status leaves
     * the previous value in place.
     */
    private int anchorType = 0;

    Unbinder unbinder;
    TextView tvXiayijiNeed;

    /**
     * The arguments Bundle is empty, so the fragment reads nothing from its arguments.
     */
    public static MyLiveFragment newInstance() {
        Bundle args = new Bundle();
        MyLiveFragment fragment = new MyLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs BaseFragment's setup first, then asks for dark status-bar text and a white navigation
     * bar with dark icons.
     */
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to false, container only supplies layout parameters; the fragment
        // framework attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_my_live, container, false);
        // Binding must happen before showInfo, because its callback writes straight into the bound
        // fields.
        unbinder = ButterKnife.bind(this, inflate);
        tvXiayijiNeed = inflate.findViewById(R.id.tv_xiayiji_need);
        // Each time the view is created, a fresh request goes out; the screen keeps its layout
        // defaults until the asynchronous reply comes back.
        showInfo();
        return inflate;
    }

    /**
     * 主播/观众个人信息
     */
    public void showInfo() {
        // Tagging the request with this fragment groups it under that tag in OkGo, and the token
        // saved in shared preferences goes in the request header.
        OkGo.<String>post("https://api.example/mall/api/liveUser/showInfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("主播/观众个人信息 = " + response.body());
                        try {
                            // Any exception from here to the end of the block, such as missing
                            // data or level config, jumps to the empty catch; views updated before
                            // that point keep their new values.
                            LiveUserInfoBean liveUserInfoBean = JSON.parseObject(response.body(), LiveUserInfoBean.class);
                            // Only code 0 changes the screen. isIsAnchor then picks one of two
                            // opposite visibility sets: anchors see the level row, level icon and
                            // fan count, with re_lijikaibo hidden, and viewers get the reverse.
                            if (liveUserInfoBean.getCode() == 0) {
                                //成功
                                if (liveUserInfoBean.getData().isIsAnchor()) {
                                    //主播
                                    linearLiveLevel.setVisibility(View.VISIBLE);
                                    iv_live_level.setVisibility(View.VISIBLE);
                                    tvFans.setVisibility(View.VISIBLE);
                                    re_lijikaibo.setVisibility(View.GONE);
                                    tv_fansi_text.setVisibility(View.VISIBLE);
                                } else {
                                    //观众
                                    linearLiveLevel.setVisibility(View.GONE);
                                    iv_live_level.setVisibility(View.GONE);
                                    tvFans.setVisibility(View.GONE);
                                    re_lijikaibo.setVisibility(View.VISIBLE);
                                    tv_fansi_text.setVisibility(View.GONE);
                                }

                                // Appending an empty string turns the int into text; passing an
                                // int straight to setText would treat it as a resource id. The
                                // same applies to the follow and fan counts below.
                                tv_caifu.setText(liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() + "");
                                tvUserName.setText(liveUserInfoBean.getData().getUsername());
                                ImageLoadUtils.loadImage(getContext(), ivUserTouxiang, R.drawable.icon_photo, liveUserInfoBean.getData().getPhoto(), 1);
                                tvFollow.setText(liveUserInfoBean.getData().getFollow() + "");
                                tvFans.setText(liveUserInfoBean.getData().getFans() + "");
                                tvZhubodengji.setText(liveUserInfoBean.getData().getAnchorLevelConfig().getName());
                                ImageLoadUtils.loadImage(getContext(), iv_live_level, R.drawable.icon_photo, liveUserInfoBean.getData().getAnchorLevelConfig().getIconBig(), 2);


                                ImageLoadUtils.loadImage(getContext(), tvXianzaidengji, R.drawable.icon_photo, liveUserInfoBean.getData().getAnchorLevelConfig().getIcon(), 2);
                                // The next level's icon comes from a separate config object, so a
                                // reply without it throws and skips every update after this line.
                                ImageLoadUtils.loadImage(getContext(), tvXiayiji, R.drawable.icon_photo, liveUserInfoBean.getData().getNextAnchorLevelConfig().getIcon(), 2);
                                //财富等级背景


                                if (liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() != 0) {
                                    // Each range includes its lower bound. Level 0 skips this block and
                                    // keeps the layout's own background.
                                    if (liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() > 0 && liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() < 10) {
                                        // For example, level 5 gives icon_baiyin, 15 gives
                                        // icon_bojin and 25 gives icon_zuanshi; a negative level
                                        // matches none of the branches and leaves the background
                                        // as it was.
                                        layout_caifu.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_baiyin));
                                    } else if (liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() >= 10 && liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() < 20) {
                                        layout_caifu.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_bojin));
                                    } else if (liveUserInfoBean.getData().getFortuneLevelConfig().getLevel() >= 20) {
                                        layout_caifu.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_zuanshi));
                                    }
                                }

                                // The gap is the current level's upper limit minus the total; a
                                // limit of 1000 and a total of 350 show 650, and a total above the
                                // limit shows a negative number.
                                long remaining = liveUserInfoBean.getData().getAnchorLevelConfig().getUpperLimit() - liveUserInfoBean.getData().getTotalNumber();
                                tvDengjiacha.setText("还差" + remaining + "礼物豆升级为" + liveUserInfoBean.getData().getNextAnchorLevelConfig().getName());


                                // Scaling by 100 before the integer division keeps the percentage.
                                // With a total of 350 and a limit of 1000, percent is 35000 / 1000
                                // = 35, shown as "35%"; dividing first would give 0. If the limit
                                // is 0 the division throws, and the catch leaves the bar unchanged.
                                long scaledTotal = liveUserInfoBean.getData().getTotalNumber() * 100;
                                long limit = liveUserInfoBean.getData().getAnchorLevelConfig().getUpperLimit();
                                // The cast does not cap the value, so a total of 1200 against a
                                // limit of 1000 sets progress to 120 and shows "120%".
                                int percent = (int) (scaledTotal / limit);
                                bottom_view.setProgress(percent);
                                bottom_view.setText(percent + "%");

                                tv_dangqianjudou.setText("当前礼物豆:" + liveUserInfoBean.getData().getTotalNumber());
                                // This label shows the current level's upper limit, which is the
                                // target the progress bar measures against.
                                tvXiayijiNeed.setText(String.valueOf(liveUserInfoBean.getData().getAnchorLevelConfig().getUpperLimit()));

                            }
                        } catch (Exception e) {

                        }

                    }

                    // Only the default handling runs on a network error, so the views stay at
                    // their layout defaults.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * MyLiveFragment_ViewBinding routes clicks on btn_complete here through a debouncing listener.
     */
    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        getAnchor();
    }

    /**
     * 获取主播信息
     */
    public void getAnchor() {
        // The cast needs the fragment to be hosted by an AppCompatActivity. Each callback path
        // below dismisses the dialog: success, non-zero code, exception and network error.
        WaitDialog.showWait((AppCompatActivity) getContext(), "正在请求...");
        OkGo.<String>post("https://api.example/mall/api/anchor/anchorInfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取获取主播信息 = " + response.body());
                        try {
                            // anchorBean is replaced before the code is checked, so a failed reply
                            // still overwrites the previous one.
                            anchorBean = JSON.parseObject(response.body(), AnchorDataBean.class);

                            if (anchorBean.getCode() == 0) {
                                WaitDialog.dismiss();

                                // The chain copies statuses -1 to 3 into anchorType and calls
                                // goYuyueOrAddInfo even when no branch matched.
                                if (anchorBean.getStatus() == -1) {
                                    anchorType = -1;
                                } else if (anchorBean.getStatus() == 0) {
                                    anchorType = 0;
                                } else if (anchorBean.getStatus() == 1) {
                                    anchorType = 1;
                                } else if (anchorBean.getStatus() == 2) {
                                    anchorType = 2;
                                } else if (anchorBean.getStatus() == 3) {
                                    anchorType = 3;
                                }
                                goYuyueOrAddInfo(anchorType);
                            } else {
                                // A non-zero code shows the server's own message and opens no
                                // popup.
                                WaitDialog.dismiss();
                                ToastUtil.showToast(anchorBean.getMsg());
                            }
                        } catch (Exception e) {
                            // goYuyueOrAddInfo runs inside this try, so an exception from building
                            // a popup also ends up here along with parse failures.
                            WaitDialog.dismiss();
                            ToastUtil.showToast("服务器异常");

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error closes the dialog silently, with no toast.
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * Type 0 shows the success popup, 1 does nothing, 2 and 3 show the failure popup with the
     * server message, and -1 opens AuthenticationInfoActivity; any other value matches no case and
     * nothing happens.
     */
    public void goYuyueOrAddInfo(int type) {
        switch (type) {
            case 0:
                // show() returns the popup it was given, so the cast is safe. The listener is
                // attached after showing and only closes the popup.
                AuthenticationSuccessPopup authenticationSuccessPopup = (AuthenticationSuccessPopup) new XPopup.Builder(getContext()).asCustom(new AuthenticationSuccessPopup(getContext(), 0)).show();
                authenticationSuccessPopup.setOnClickListener1(new AuthenticationSuccessPopup.ViewPopupOnClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        authenticationSuccessPopup.dismiss();
                    }
                });
                break;
            case 1:
                break;
            case 2:
            case 3:
                // This relies on anchorBean having been set, which holds when the call comes from
                // getAnchor's success path.
                AuthenticationFailedPopup authenticationFailedPopup = (AuthenticationFailedPopup) new XPopup.Builder(getContext()).asCustom(new AuthenticationFailedPopup(getContext(), anchorBean.getMsg())).show();
                break;
            case -1:
                // gotoActivity is inherited from BaseFragment.
                gotoActivity(AuthenticationInfoActivity.class);
                break;

        }

    }
}
