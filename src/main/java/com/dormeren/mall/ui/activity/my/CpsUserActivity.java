/*
 * Shows the name and phone number passed in with the starting intent. Once the user confirms in a
 * dialog, it posts an unbind request carrying the stored token. The submit button opens the
 * confirmation dialog, and its confirm button calls cpsUser. A success code shows a message and
 * closes the screen; a failure shows the server's message or a generic failure text.
 */
package com.dormeren.mall.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.dialog.ShowDialog;
import com.pelbelia.common.bean.BaseBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;

/**
 * 解除绑定界面
 */
public class CpsUserActivity extends BaseEperMallActivity {

    //标题栏
    @BindView(R2.id.tb_title)
    TitleBar tbTitle;
    //头像
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    //名字
    @BindView(R2.id.tv_name)
    TextView tvName;
    //手机
    @BindView(R2.id.tv_tel)
    TextView tvTel;
    @BindView(R2.id.bt_submit)
    Button btSubmit;
    //名字
    private String name = "";
    //手机
    private String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cps_user);
        ButterKnife.bind(this);
        // Either extra may be absent, in which case the field becomes null.
        name = getIntent().getStringExtra("name");
        tel = getIntent().getStringExtra("tel");
        tvName.setText(name);
        tvTel.setText(tel);

    }

    //解绑cps用户
    public void cpsUser() {
        // The wait dialog is dismissed in both onSuccess and onError.
        WaitDialog.showWait(CpsUserActivity.this, "正在解除绑定");
        // The request has no body; the user is identified only by the token header, which is empty
        // if no token is stored.
        OkGo.<String>post("https://api.shop.example/mall/api/cpsUser/unbind")
                .tag(this)
                .headers("token", SharePrefUtil.getString(CpsUserActivity.this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("推客解除绑定 ==" + response.body());
                        WaitDialog.dismiss();
                        BaseBean baseBean;
                        // A parse exception sets baseBean to null, and a null result from either
                        // path shows the generic failure toast.
                        try {
                            baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        } catch (Exception e) {
                            baseBean = null;
                        }
                        if (baseBean == null) {
                            ToastUtil.show("解除绑定失败");
                            return;
                        }
                        // Code 0 means the unbind succeeded; a message is shown and the screen is
                        // closed.
                        if (baseBean.getCode() == 0) {
                            ToastUtil.show(WordUtil.getString(R.string.eper_mall_28));
                            finish();

                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.show("解除绑定失败");
                    }
                });
    }

    //打开解绑确认框
    private void openCommentDialog(String childTitie) {
        //实例化
        ShowDialog fragment = new ShowDialog();
        // The title, the content and a type of cps reach the dialog through its arguments.
        Bundle bundle = new Bundle();
        bundle.putString("content", WordUtil.getString(R.string.eper_mall_27));
        bundle.putString("title", WordUtil.getString(R.string.eper_mall_26));
        bundle.putString("type", "cps");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ShowDialog");
        // Cancel only dismisses the dialog, while confirm starts the unbind request.
        fragment.setPopOnClickListener(new ShowDialog.PopupOnClickListener() {
            //取消按钮响应事件
            @Override
            public void onCancelClick(View view) {
                fragment.dismiss();
            }

            //确认按钮响应事件
            @Override
            public void onSubmitClick(View view) {
                //解除绑定
                cpsUser();
            }
        });
    }

    /**
     * Bound to the submit button, so a confirmation dialog appears before any request is sent.
     */
    @OnClick(R2.id.bt_submit)
    public void onViewClicked() {
    //打开解绑确认框
    openCommentDialog("");
    }
}
