/*
 * Lets a signed-in user cancel their account. Tapping the button opens a LiveAuthenticationPopup,
 * and confirming it calls cancellation(), which sends a GET with the stored token. When the reply
 * has code 0, the handler blanks the stored session and profile preferences, calls
 * AppManager.finishActivityList (this activity added itself to that list in onCreate) and opens
 * LoginActivity2. Any other code, an unparseable body or a network error closes the wait dialog
 * and shows a toast. The popup field is shared between the click handler that creates it and the
 * success path that dismisses it.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.home.UpdataBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.popup.LiveAuthenticationPopup;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

public class CancellationAccountActivity extends BaseActivity {

    /**
     * Holds the popup from the latest tap so the success path can dismiss it; it is null until the
     * button is first tapped, and each tap replaces it.
     */
    LiveAuthenticationPopup liveAuthenticationPopup;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account);
        // Adds this screen to AppManager's list; the success path later calls
        // AppManager.finishActivityList.
        AppManager.addActivityList(CancellationAccountActivity.this);
        // Binding has to follow setContentView because the views are looked up in that layout;
        // until then tbTitle is null and the next line would fail.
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
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // XPopup's show() returns the view passed to asCustom, which makes the cast hold; every
        // tap builds a fresh popup.
        liveAuthenticationPopup = (LiveAuthenticationPopup) new XPopup.Builder(mctx)
                .asCustom(new LiveAuthenticationPopup(mctx, 3))
                .show();
        // The listener is attached after show(), and the clicked view is ignored: any confirm
        // click starts the cancellation request.
        liveAuthenticationPopup.setOnClickListener((LiveAuthenticationPopup.ViewPopupOnClickListener) view -> cancellation());
    }

    //注销账号接口
    public void cancellation() {
        // The wait dialog stays up until one of the four exits closes it: success, a non-zero
        // code, a parse failure or a network error.
        WaitDialog.showWait(CancellationAccountActivity.this, "正在注销账号...");
        String url = "https://api.mall.example/mall/api/userinfo/cancellation";
        // Tagging with the activity lets the request be cancelled by tag.
        GetRequest getRequest = OkGo.get(url).tag(this);
        // The token is read from preferences and falls back to an empty string when none is
        // stored.
        getRequest
                .headers("token", SharePrefUtil.getString(CancellationAccountActivity.this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("注销账号 = " + response.body());
                        try {
                            UpdataBean jsonBean = JSON.parseObject(response.body(), UpdataBean.class);
                            // Only code 0 counts as success; any other code leaves the user signed
                            // in and shows the server's msg.
                            if (jsonBean.getCode() == 0) {
                                // Session and profile keys are overwritten with empty strings
                                // rather than removed; the two level values are reset to 1 and 0
                                // instead.
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "userAuth", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "userId", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "phoneNumber", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "token", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "avator", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "userNickname", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "birthday", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "sex", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "status", "");
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "rongToken", "");
                                SharePrefUtil.saveLong(CancellationAccountActivity.this, "fortuneLevel", 1);
                                SharePrefUtil.saveLong(CancellationAccountActivity.this, "roomOnlineLevel", 0);
                                SharePrefUtil.saveString(CancellationAccountActivity.this, "mLiveRoominformation", "");
                                // The order matters: the dialogs are dismissed before the activity
                                // list is finished, and only then is the login screen opened.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WaitDialog.dismiss();
                                        if (liveAuthenticationPopup != null) {
                                            liveAuthenticationPopup.dismiss();
                                        }
                                        AppManager.finishActivityList();
                                        gotoActivity(LoginActivity2.class);
                                    }
                                });
                            } else {
                                // On a refusal the confirmation popup stays open, so the user can
                                // retry or close it.
                                WaitDialog.dismiss();
                                ToastUtil.showToast(jsonBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed is printed, the wait dialog is closed
                            // and a toast is shown.
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            ToastUtil.showToast("注销失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Handles transport or HTTP failures, where no body is parsed.
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("注销失败，请稍后重试");
                    }

                });
    }
}
