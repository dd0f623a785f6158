/*
 * Collects a name and an ID number, checks them locally, and posts them as a JSON body to the
 * anchor add-or-alter endpoint with the stored token as a header. A click on the bound button
 * leads to addOrAlterAnchor, which shows a wait dialog before the request and dismisses it in both
 * the success and error callbacks. A response code of 0 opens a success popup whose click closes
 * the popup and then the activity, and any other code shows the server's message as a toast.
 */
package com.dormeren.weichat.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.ui.popup.AuthenticationSuccessPopup;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthenticationInfoActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.btn_kaitong)
    Button btnKaitong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_info);
        // Binding must come after setContentView so the generated binding can find these ids in
        // the inflated layout; until it runs, the annotated fields are null.
        ButterKnife.bind(this);

        // Only the left title-bar action does anything, and it closes the screen; title and right
        // clicks are ignored.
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

    @OnClick(R.id.btn_kaitong)
    public void onViewClicked() {
        addOrAlterAnchor();
    }


    /**
     * Each failed check shows a toast and returns before the wait dialog or the request, so
     * invalid input never reaches the network.
     */
    public void addOrAlterAnchor() {
        if (TextUtil.isEmpty(editName.getText().toString())) {
            ToastUtil.showToast("请填写您的姓名");
            return;
        }
        // Only the trimmed length is tested, so any 18 characters pass, e.g. "123456789012345678",
        // while 17 or 19 characters are rejected.
        if (edtCardNumber.getText().toString().trim().length() != 18) {
            ToastUtil.showToast("请填写18位身份证号");
            return;
        }
        //弹出dialog
        WaitDialog.show(this, "申请中...");
        Map<String, Object> map = new HashMap<>();
        map.put("name", editName.getText().toString().trim());
        map.put("idNumber", edtCardNumber.getText().toString().trim());
        // The map becomes an org.json object, which upJson sends as the request body with the
        // trimmed name and idNumber.
        JSONObject jsonObject = new JSONObject(map);
        // Tagging with the activity groups this request under it in OkGo; the token header falls
        // back to an empty string when none is stored.
        OkGo.<String>post("https://api.mall.example/mall/api/anchor/addOrAlter")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交主播申请信息 = " + response.body());
                        // The body is parsed into BaseBean with fastjson; only a code of 0 counts
                        // as success.
                        BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Dismissing before the branch clears the wait dialog whether the popup or
                        // the toast follows.
                        WaitDialog.dismiss();
                        if (baseBean.getCode() == 0) {
                            // The popup returned by show() is cast back to its own type so the
                            // click listener can be attached after it is displayed.
                            AuthenticationSuccessPopup authenticationSuccessPopup = (AuthenticationSuccessPopup) new XPopup.Builder(mctx)
                                    .asCustom(new AuthenticationSuccessPopup(mctx, 4))
                                    .show();
                            authenticationSuccessPopup.setOnClickListener1(new AuthenticationSuccessPopup.ViewPopupOnClickListener() {
                                @Override
                                public void onItemClick(View item) {
                                    // The popup is closed first, then the activity finishes,
                                    // ending the flow.
                                    authenticationSuccessPopup.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            ToastUtil.showToast(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures close the wait dialog and show a fixed retry
                        // message instead of the server's text.
                        WaitDialog.dismiss();
                        ToastUtil.showToast("申请失败，请稍后重试");
                    }
                });
    }
}
