/*
 * Takes a feedback text from the user and posts it with the stored token and a fixed title.
 * Submitting is refused while the trimmed text is empty. A wait dialog is shown during the request
 * and closed on both success and error. On code 0 the server message is shown and the screen
 * closes. Any other code shows the message and keeps the screen open.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initView, which uses tbTitle.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets dark status-bar text and a white navigation bar with dark icons.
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

    public void initView(){
        // Only the left title-bar button acts, and it closes the screen.
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Whitespace-only input counts as empty, so nothing is posted.
        if(TextUtil.isEmpty(editFeedback.getText().toString().trim())){
            ToastUtil.showToast("反馈内容不能为空");
            return;
        }
        insertComplaint();
    }

    public void insertComplaint(){
        WaitDialog.show(this,"正在提交...");
        Map<String,Object> params = new HashMap<>();
        // Every submission carries the same title; only the content varies.
        params.put("title","意见反馈");
        // Sends the trimmed text, the same value that was checked.
        params.put("content",editFeedback.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/mall/api/complaint/insertComplaint")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this,"token",""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("意见反馈 = "+ response.body());
                        try {
                            // The dialog is closed first, so a parse failure does not leave it
                            // showing.
                            WaitDialog.dismiss();
                            BaseBean baseBean = JSON.parseObject(response.body(),BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast(baseBean.getMsg());
                                // On code 0 the screen closes after showing the server message.
                                finish();
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        }catch (Exception e){
                            // A parse failure is only logged; the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request error the dialog closes and no message is shown.
                        WaitDialog.dismiss();
                    }
                });
    }
}
