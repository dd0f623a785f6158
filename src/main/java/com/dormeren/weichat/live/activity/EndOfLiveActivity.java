/*
 * Shows a summary after a live broadcast ends, filled from intent extras plus the stored avatar
 * and nickname, and lets the user submit suggestion text for the room. onCreate copies the extras
 * into fields, and the complete button passes the stored roomId to suggest, which posts roomId and
 * the trimmed text as form parameters. A code of 0 closes the screen; otherwise the server message
 * is shown, and a parse exception is caught so the wait dialog still closes. The close icon
 * finishes without posting anything.
 */
package com.dormeren.weichat.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

public class EndOfLiveActivity extends BaseActivity {

    @BindView(R.id.iv_close_activity)
    ImageView ivCloseActivity;
    @BindView(R.id.fi_user_avatar)
    FrescoImageView fiUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_judou)
    TextView tvJudou;
    @BindView(R.id.tv_guanzhong_number)
    TextView tvGuanzhongNumber;
    @BindView(R.id.tv_fensi_number)
    TextView tvFensiNumber;
    @BindView(R.id.edt_yijian)
    EditText edtYijian;

    /**
     * Each of these is set once in onCreate from the launching intent and read later; roomId is
     * what suggest receives.
     */
    private Long liwudou;
    private String online;
    private String fance;
    private String guanzhong;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_of_live);
        ButterKnife.bind(this);

        // A missing long extra yields 0, while missing string extras yield null.
        liwudou = getIntent().getLongExtra("liwudou", 0);
        online = getIntent().getStringExtra("online");
        fance = getIntent().getStringExtra("fance");
        guanzhong = getIntent().getStringExtra("guanzhong");
        roomId = getIntent().getStringExtra("roomId");

        // The online value is shown as minutes, e.g. an extra of "35" displays 直播时长：35分钟.
        tvLiveTime.setText("直播时长：" + online + "分钟");
        // The numeric value is formatted by CommonUtils.numberToUnit before display, while the fan
        // and viewer counts are shown as the raw strings received.
        tvJudou.setText(CommonUtils.numberToUnit(liwudou));
        tvFensiNumber.setText(fance);
        tvGuanzhongNumber.setText(guanzhong);
        // Avatar and nickname come from shared preferences, defaulting to an empty string when not
        // stored.
        fiUserAvatar.setImageURI(SharePrefUtil.getString(this, "avator", ""));
        tvUserName.setText(SharePrefUtil.getString(this, "userNickname", ""));
    }

    /**
     * The room id arrives as a parameter; the click handler supplies the field read from the
     * intent.
     */
    public void suggest(String roomId) {
        WaitDialog.show(this, "正在提交建议...");
        OkGo.<String>post("https://api.mall.example/mall/api/room/suggest")
                .tag(this)
                .params("roomId", roomId)
                .params("suggest", edtYijian.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("正在提交建议 = " + response.body());
                        // Parsing sits in a try so a malformed body is logged and the wait dialog
                        // is still dismissed rather than left on screen.
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            WaitDialog.dismiss();
                            if (baseBean.getCode() == 0) {
                                finish();
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                                WaitDialog.dismiss();
                            }
                        } catch (Exception e) {
                            WaitDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("提交建议失败");
                    }
                });
    }

    /**
     * One handler serves both views and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.iv_close_activity, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_activity:
                finish();
                break;
            case R.id.btn_complete:
                suggest(roomId);
                break;
        }
    }
}
