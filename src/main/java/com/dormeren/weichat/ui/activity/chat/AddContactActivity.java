/*
 * Screen for finding another user by phone number. The search click reads the typed text and posts
 * it as JSON to a user lookup endpoint with the stored login token. On a zero result code it
 * reveals the user card with name, number and avatar. ButterKnife.bind in onCreate fills the view
 * fields, and both bound clicks arrive in onViewClicked.
 */
package com.dormeren.weichat.ui.activity.chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.chat.FindByFriendBean;
import com.dormeren.weichat.ui.popup.EaseAlertDialog;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddContactActivity extends BaseActivity {

    @BindView(R.id.tb_titlebar)
    TitleBar tbTitlebar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.avatar)
    FrescoImageView avatar;
    @BindView(R.id.indicator)
    Button indicator;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    
    
    /**
     * Created anew on each indicator click and shown until the worker thread posts back to dismiss
     * it.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_add_contact);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout; before this line every bound field is still null.
        ButterKnife.bind(this);

        tbTitlebar.setTitle("添加好友");

        // Only the left button acts, closing the screen; title and right clicks are ignored.
        tbTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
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

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)         // 状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();                       //必须调用方可沉浸式
    }

    /**
     * Closes the screen; its single View parameter matches the signature an XML onClick attribute
     * expects.
     */
    public void back(View view) {
        finish();
    }


    @OnClick({R.id.search, R.id.indicator})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.search:
                // Lower-casing leaves digits unchanged, so a phone number passes through as typed.
                // A field holding only spaces is not empty to TextUtils.isEmpty and is sent as is.
                String usernameOrNickname = editNote.getText().toString().toLowerCase();
                if (TextUtils.isEmpty(usernameOrNickname)){
                    new EaseAlertDialog(this, "请输入账号").show();
                    return;
                }else {
                    findByMobile(usernameOrNickname);
                }
                
                break;

            case R.id.indicator:

                progressDialog = new ProgressDialog(this);
                String stri = getResources().getString(R.string.Is_sending_a_request);
                progressDialog.setMessage(stri);
                // Touches outside the dialog don't close it, so it stays up until one of the
                // runnables below dismisses it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Thread(new Runnable() {
                    public void run() {

                        try {
                            String st = getResources().getString(R.string.Add_a_friend);
                            // Dialog and toast changes must run on the main thread, so the worker
                            // thread hands them over through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    String sst = getResources().getString(R.string.send_successful);
                                    Toast.makeText(getApplicationContext(), sst, Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (final Exception e) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    String s2 = getResources().getString(R.string.Request_add_buddy_failure);
                                    // The exception message is appended directly, so a null
                                    // message appears as the text "null".
                                    Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }).start();

                break;
        }
    }
    
    public void findByMobile(String phoneNumber){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // 使用 JSONObject 构造器来创建一个 JSONObject 对象
        JSONObject json = new JSONObject(map);
        // The casts keep the builder chain typed as PostRequest<String> so upJson and execute can
        // follow. The token header is an empty string when none is stored in shared preferences.
        PostRequest<String> postRequest = (PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) OkGo.<String>post("https://shop-api.example/mall/api/user/findByMobile").tag(this)).headers("token", SharePrefUtil.getString(AddContactActivity.this,"token",""))).upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("通过手机号查找聊天好友 = " + response.body());
                try {
                    final FindByFriendBean findByFriendBean = JSON.parseObject(response.body(), FindByFriendBean.class);
                    // Code 0 counts as found. Any other code shows the server's msg as a toast and
                    // leaves the user card as it was.
                    if (findByFriendBean.getCode() == 0) {
                        llUser.setVisibility(View.VISIBLE);
                        // The number shown is the searched text, not a value taken from the reply.
                        tvUserPhone.setText(phoneNumber);
                        tvUserName.setText(findByFriendBean.getData().getUsername());
                        avatar.setImageURI(findByFriendBean.getData().getAvatarImg());
                    } else {
                        ToastUtil.showToast(findByFriendBean.getMsg());
                    }

                } catch (Exception e) {
                    // A malformed body, or code 0 with null data, throws and is only printed, so
                    // the screen shows no feedback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
