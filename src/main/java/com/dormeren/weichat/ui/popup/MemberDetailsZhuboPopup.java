/*
 * Shows a live-room member in a bottom sheet for a viewer who may act on them, adding a
 * set-or-remove-manager action to mute and blacklist. onCreate binds the views and requests
 * roomUserInfo. Its response decides the manager badge, the manager button label with mangerType,
 * whether the management row and the manager button appear, and the mute label with jinyanOption.
 * Each tap sends the state last stored by that response: manager changes go to addOrRemoveManger
 * and mute or blacklist go to blacklist. A successful change dismisses the popup rather than
 * updating it, so the current state is fetched again the next time the popup is built.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.live.MemberListBean;
import com.dormeren.weichat.bean.live.ZhuboMemberUserInfoBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

public class MemberDetailsZhuboPopup extends BottomPopupView {

    private Context mContext;
    FrescoImageView ivLogo;
    TextView tvUserName;
    TextView tvJinyan;
    TextView tvLahei;
    TextView tvGuanliyuanType;
    TextView tvGuanliyuan;
    private ViewPopupOnClickListener viewOnClickListener;
    private String avater;
    private String name;
    private int isManger;
    private int isBan;
    private String jinyanType;
    private String mangerType;
    private String userId;
    private String jinyanOption;
    LinearLayout ll_manger;
    private String roomId;
    private View view_manger;
    MemberListBean.ListBean listBean;



    /**
     * roomId and userId are fixed here. The info request and all three click handlers read these
     * fields.
     */
    public MemberDetailsZhuboPopup(Context mContext, String roomId,String userId) {
        super(mContext);
        this.mContext = mContext;
        this.roomId = roomId;
        this.userId = userId;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ivLogo = (FrescoImageView) findViewById(R.id.iv_logo);
        view_manger = (View) findViewById(R.id.view_manger);
        ll_manger = (LinearLayout) findViewById(R.id.ll_manger);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvJinyan = (TextView) findViewById(R.id.tv_jinyan1);
        tvLahei = (TextView) findViewById(R.id.tv_lahei);
        tvGuanliyuan = (TextView) findViewById(R.id.tv_guanliyuan);
        tvGuanliyuanType = (TextView) findViewById(R.id.tv_guanliyuan_type);
        // mangerType, jinyanOption and the labels stay unset until this asynchronous response
        // arrives.
        roomUserInfo(roomId, userId);

        // Sends ADD or REMOVE as chosen by the info response, so the action is always the opposite
        // of the member's current manager status.
        tvGuanliyuan.setOnClickListener(view -> {
            addOrRemoveManger(roomId, userId, mangerType);
        });

        tvJinyan.setOnClickListener(view -> {
            blacklist(roomId, "01", userId, jinyanOption);

        });
        tvLahei.setOnClickListener(view -> {
            blacklist(roomId, "02", userId, "ADD");
        });

    }

    /**
     * Posts roomId, userId and the ADD or REMOVE flag as form parameters, and treats BaseBean code
     * 0 as success. The success toast is chosen by the flag sent, not by anything in the reply.
     */
    public void addOrRemoveManger(String roomId, String userId, String type) {
        OkGo.<String>post("https://api.example/mall/api/room/manager")
                .tag(this)
                .params("roomId", roomId)
                .params("userId", userId)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加管理员 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                if (type.equals("ADD")) {
                                    ToastUtil.showToast("管理员添加成功");
                                } else {
                                    ToastUtil.showToast("管理员移除成功");
                                }
                                // Closing instead of flipping mangerType means the button never
                                // shows a stale label; reopening fetches the new state.
                                dismiss();
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, so the popup stays open and shows
                            // no toast.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }

    //获取直播间用户信息
    public void roomUserInfo(String roomId, String userId) {
        // Same request as the member popup's info call, but the response here also drives the
        // manager toggle and the anchor-only controls.
        OkGo.<String>post("https://api.example/mall/api/liveUser/roomUserInfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(mContext, "token", ""))
                .params("roomId", roomId)
                .params("userId", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取直播间用户信息 = " + response.body());
                        try {
                            ZhuboMemberUserInfoBean zhuboMemberUserInfoBean = JSON.parseObject(response.body(), ZhuboMemberUserInfoBean.class);
                            if (zhuboMemberUserInfoBean.getCode() == 0L) {
                                // Example: for a user who is already a manager, the badge shows,
                                // the button reads 移除管理员 and mangerType becomes REMOVE. For a user
                                // who is not, the badge hides, the label reads 设为管理员 and
                                // mangerType becomes ADD.
                                if (zhuboMemberUserInfoBean.getUser().isIsThisRoomManager()) {
                                    tvGuanliyuanType.setVisibility(VISIBLE);
                                    tvGuanliyuan.setText("移除管理员");
                                    mangerType = "REMOVE";
                                } else {
                                    tvGuanliyuanType.setVisibility(GONE);
                                    tvGuanliyuan.setText("设为管理员");
                                    mangerType = "ADD";
                                }
                                // The server decides whether this viewer sees the management row
                                // at all.
                                if (zhuboMemberUserInfoBean.isIsShowManageBtn()) {
                                    ll_manger.setVisibility(VISIBLE);
                                } else {
                                    ll_manger.setVisibility(GONE);
                                }
                                // Only when the viewer is the anchor do the manager button and its
                                // divider view_manger appear; otherwise both are gone, even inside
                                // a visible management row.
                                if (zhuboMemberUserInfoBean.isIsAnchor()) {
                                    tvGuanliyuan.setVisibility(VISIBLE);
                                    view_manger.setVisibility(VISIBLE);
                                } else {
                                    tvGuanliyuan.setVisibility(GONE);
                                    view_manger.setVisibility(GONE);
                                }

                                ivLogo.setImageURI(zhuboMemberUserInfoBean.getUser().getAvatar());
                                tvUserName.setText(zhuboMemberUserInfoBean.getUser().getUsername());
                                // The ban flag sets the mute label, and jinyanOption is set to the
                                // opposite action.
                                if (zhuboMemberUserInfoBean.getUser().isIsBan()) {
                                    tvJinyan.setText("解除禁言");
                                    jinyanOption = "REMOVE";
                                } else {
                                    tvJinyan.setText("禁言");
                                    jinyanOption = "ADD";
                                }


                            } else {
                                ToastUtil.showToast(zhuboMemberUserInfoBean.getMsg());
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

    //type：01禁言，02拉黑；option：ADD 或 REMOVE
    public void blacklist(String roomId, String type, String userId, String option) {
        // Posts the same parameters as the member popup's blacklist call. Here no branch changes
        // local state: any success closes the popup.
        OkGo.<String>post("https://api.example/mall/api/liveUser/blacklist")
                .tag(this)
                .params("roomId", roomId)
                .params("userId", userId)
                .params("type", type)
                .params("option", option)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // An empty userId is taken as a room-wide mute, so the fixed
                                // room-muted toast replaces the server message.
                                if (TextUtil.isEmpty(userId)) {
                                    ToastUtil.showToast("直播间已禁言");
                                } else {
                                    if (type.equals("01")) {

                                    } else if (type.equals("02")) {

                                    }
                                    ToastUtil.showToast(baseBean.getMsg());
                                }
                                // Closing on success for both mute and blacklist avoids updating
                                // the mute label in place; the next opening reloads the ban state.
                                dismiss();
                            } else {
                                // A failure leaves the popup open and shows the server's message.
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors get only StringCallback's default handling, and the popup
                        // stays open.
                        super.onError(response);
                    }

                });

    }


    public void setOnViewPopupClickListener(ViewPopupOnClickListener onViewClickListener) {
        this.viewOnClickListener = onViewClickListener;
    }


    /**
     * The popup library inflates this layout; it must contain every id looked up in onCreate,
     * including tv_jinyan1 and view_manger.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_member_details_zhubo;
    }


    public interface ViewPopupOnClickListener {
        void onMangerClick(View view);

        void onJinyanClick(View view);

        void onLaheiClick(View view);
    }


}
