/*
 * Shows a live-room member in a bottom sheet, with mute and blacklist actions for viewers allowed
 * to manage. onCreate binds the views and at once requests roomUserInfo for the stored roomId and
 * userId. The response fills the avatar, name and manager badge, shows or hides the management
 * row, and sets the mute label together with jinyanOption. The mute tap sends the current
 * jinyanOption to blacklist, and on success blacklist flips both label and option, so repeated
 * taps alternate between ADD and REMOVE without reloading. Both requests are asynchronous and
 * tagged with the popup.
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
import com.dormeren.weichat.bean.live.ZhuboMemberUserInfoBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

public class MemberDetailsPopup extends BottomPopupView {

    private Context mContext;
    FrescoImageView ivLogo;
    TextView tvUserName;
    TextView tvJinyan;
    TextView tvLahei;
    TextView tvGuanliyuanType;
    private ViewPopupOnClickListener viewOnClickListener;
    private String avater;
    private String name;
    private int isManger;
    private int isBan;
    private String jinyanType;
    private String mangerType;
    private String userId;
    private boolean isGuanzhongManger;
    private String jinyanOption;
    LinearLayout layout_guanli;
    private String roomId;


    /**
     * These roomId and userId are the values onCreate and the click handlers use unless setData
     * replaces them.
     */
    public MemberDetailsPopup(Context mContext, String roomId, String userId) {
        super(mContext);
        this.mContext = mContext;
        this.userId = userId;
        this.roomId = roomId;

    }

    /**
     * The click handlers read the roomId and userId fields when they run, so calling this even
     * after onCreate changes which user later taps act on.
     */
    public void setData(String roomId,String avater, String name, int isManger, int isBan, String userId) {
        this.avater = avater;
        this.name = name;
        this.isManger = isManger;
        this.isBan = isBan;
        this.userId = userId;
        this.roomId = roomId;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layout_guanli = (LinearLayout) findViewById(R.id.layout_guanli);
        ivLogo = (FrescoImageView) findViewById(R.id.iv_logo);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvJinyan = (TextView) findViewById(R.id.tv_jinyan);
        tvLahei = (TextView) findViewById(R.id.tv_lahei);
        tvGuanliyuanType = (TextView) findViewById(R.id.tv_guanliyuan_type);
        // The labels and jinyanOption are filled only when this asynchronous response arrives.
        roomUserInfo(roomId, userId);

        // Passes whatever jinyanOption the last info response or mute call left, so each tap
        // requests the opposite of the shown state.
        tvJinyan.setOnClickListener(view -> {
            blacklist(roomId, "01", userId, jinyanOption);
        });
        tvLahei.setOnClickListener(view -> {

            // Type 02 with ADD puts the user on the room's blacklist.
            blacklist(roomId, "02", userId, "ADD");
        });

    }



    //type：01禁言，02拉黑；option：ADD 或 REMOVE
    public void blacklist(String roomId, String type, String userId, String option) {
        // Sends roomId, userId, type and option as form parameters and parses the reply as a
        // BaseBean, where code 0 means success. Only type 01 changes local state, and the popup
        // stays open afterwards.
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
                                // An empty userId is treated as a room-wide mute and shows only
                                // the fixed room-muted toast, without touching the mute label.
                                if (TextUtil.isEmpty(userId)) {
                                    ToastUtil.showToast("直播间已禁言");
                                } else {
                                    // Example: the label reads 禁言 with option ADD, and a tap sends
                                    // ADD. On success the label becomes 解除禁言 and the option
                                    // REMOVE, so the next tap sends REMOVE and switches both back.
                                    if (type.equals("01")) {
                                        if ("ADD".equals(option)) {
                                            tvJinyan.setText("解除禁言");
                                            jinyanOption = "REMOVE";
                                        } else {
                                            tvJinyan.setText("禁言");
                                            jinyanOption = "ADD";
                                        }
                                    } else if (type.equals("02")) {

                                    }
                                    // This popup does not close after a successful call; only the
                                    // mute label and option are refreshed.
                                    ToastUtil.showToast(baseBean.getMsg());
                                }
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures fall through to StringCallback's default handling, with
                        // no toast and no state change.
                        super.onError(response);
                    }

                });

    }

    //获取直播间用户信息
    public void roomUserInfo(String roomId,String userId) {
        // The token header comes from shared preferences and is an empty string when none is
        // stored.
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
                            // The code is compared as a long, unlike BaseBean's int check in
                            // blacklist.
                            if (zhuboMemberUserInfoBean.getCode() == 0L) {
                                // The server decides whether the management row appears for this
                                // viewer.
                                if (zhuboMemberUserInfoBean.isIsShowManageBtn()){
                                    layout_guanli.setVisibility(VISIBLE);
                                }else {
                                    layout_guanli.setVisibility(GONE);
                                }
                                if (zhuboMemberUserInfoBean.getUser().isIsThisRoomManager()) {
                                    tvGuanliyuanType.setVisibility(VISIBLE);
                                } else {
                                    tvGuanliyuanType.setVisibility(GONE);
                                }

                                ivLogo.setImageURI(zhuboMemberUserInfoBean.getUser().getAvatar());
                                tvUserName.setText(zhuboMemberUserInfoBean.getUser().getUsername());
                                // The server's ban flag sets the initial mute state, which the
                                // mute tap then toggles.
                                if (zhuboMemberUserInfoBean.getUser().isIsBan()){
                                    tvJinyan.setText("解除禁言");
                                    jinyanOption = "REMOVE";
                                }else {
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




    public void setOnViewPopupClickListener(ViewPopupOnClickListener onViewClickListener) {
        this.viewOnClickListener = onViewClickListener;
    }


    /**
     * The popup library inflates this layout as the sheet's content, so it must contain every id
     * looked up in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_member_details;
    }


    public interface ViewPopupOnClickListener {
        void onClick(View view);
    }


}
