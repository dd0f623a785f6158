/*
 * Fills the personal info screen from shared preferences, then turns each row tap into an edit: a
 * picture picker, a nickname screen, a sex popup or a date picker. The nickname and the picture
 * come back through onActivityResult; sex and birthday are handled in their own callbacks. Every
 * text edit ends in setUserinfo, which sends all three text fields together and writes them to
 * preferences only after code 0, while the avatar goes through updateAvatarImg.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.my.AvatarBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.popup.SexChoosepopup;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.SettingMiddleBarItem;
import com.pelbelia.common.config.SharePrefUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人信息. Avatar, nickname, sex and birthday are edited here; each change is saved at once with
 * setinfo (the avatar with its own upload). The phone row opens ChangePhoneNumActivity, and the
 * number shown is re-read from preferences on every resume.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Request codes let onActivityResult tell the nickname screen's result from the picture
     * picker's.
     */
    private static final int REQUEST_NICK_NAME = 1;
    private static final int REQUEST_PICTURE = 21;

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.ll_touxiang)
    LinearLayout llTouxiang;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.ll_user_birthday)
    LinearLayout llUserBirthday;
    @BindView(R.id.createTripImg)
    FrescoImageView createTripImg;
    /**
     * barItem_cancel_account is bound here too, and its tap opens CancellationAccountActivity.
     */
    @BindView(R.id.barItem_cancel_account)
    SettingMiddleBarItem barItemCancelAccount;

    /**
     * The sex as the server stores it: "1" 男, "2" 女. Any other stored value is sent back as it is
     * until the user picks one.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Bind before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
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
        // The "avator" key is the same one updateAvatarImg writes after a successful upload.
        createTripImg.setImageURI(SharePrefUtil.getString(this, "avator", ""));
        tvUserName.setText(SharePrefUtil.getString(this, "userNickname", ""));
        tvUserBirthday.setText(SharePrefUtil.getString(this, "birthday", ""));
        sex = SharePrefUtil.getString(this, "sex", "");
        // Stored "2" shows 女, "1" shows 男, and anything else, including a missing value, shows an
        // empty label.
        tvUserSex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvUserPhone.setText(SharePrefUtil.getString(this, "phoneNumber", ""));
    }

    @OnClick({R.id.ll_touxiang, R.id.ll_user_phone, R.id.ll_user_name, R.id.ll_user_sex,
            R.id.ll_user_birthday, R.id.barItem_cancel_account})
    public void onViewClicked(View view) {
        // Only the six ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.ll_touxiang: //头像
                // The picked picture returns to onActivityResult under REQUEST_PICTURE.
                PictureSelector.create(this, REQUEST_PICTURE).selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.ll_user_phone: //手机号
                gotoActivity(ChangePhoneNumActivity.class);
                break;
            case R.id.ll_user_name: //昵称，新昵称由onActivityResult收回
                Intent intent = new Intent(this, ChangeNickNameActivity.class);
                // The current nickname is handed over under the same "nickName" key the result is
                // read from.
                intent.putExtra("nickName", tvUserName.getText().toString());
                startActivityForResult(intent, REQUEST_NICK_NAME);
                break;
            case R.id.ll_user_sex: //性别
                // The builder returns the shown popup, which is the SexChoosepopup passed to
                // asCustom, so the cast holds; the listener is set right after show.
                SexChoosepopup sexPopup = (SexChoosepopup) new XPopup.Builder(mctx)
                        .asCustom(new SexChoosepopup(mctx))
                        .show();
                sexPopup.setOnClickListener(new SexChoosepopup.OnSexClickListener() {
                    @Override
                    public void onQuxiaoClick(View v) {
                        sexPopup.dismiss();
                    }

                    @Override
                    public void onQuedingClick(View v, String name) {
                        sexPopup.dismiss();
                        // Label and sex change before saving so setUserinfo sends the new value;
                        // if the save fails, the label stays changed while preferences keep the
                        // old one.
                        tvUserSex.setText(name);
                        // Any choice other than "女" is stored as "1", e.g. "男" gives "1".
                        sex = "女".equals(name) ? "2" : "1";
                        setUserinfo();
                    }
                });
                break;
            case R.id.ll_user_birthday: //生日，从当前生日（没有则今天）开始选
                // One pattern both parses the shown birthday and formats the picked date, so what
                // is saved can be read back here.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Calendar date = Calendar.getInstance();
                try {
                    // E.g. "1990-05-17" opens the picker on 17 May 1990; an empty or malformed
                    // text throws, and the picker opens on today.
                    date.setTime(format.parse(tvUserBirthday.getText().toString()));
                } catch (ParseException e) {
                    // no birthday yet
                }
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        // The picker's month is zero-based like Calendar's, so (1990, 4, 17)
                        // formats as "1990-05-17".
                        picked.set(year, month, day);
                        tvUserBirthday.setText(format.format(picked.getTime()));
                        setUserinfo();
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                // Dates after today cannot be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.barItem_cancel_account: //注销账户
                gotoActivity(CancellationAccountActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or an empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NICK_NAME) {
            // The new nickname is shown first because setUserinfo reads it from the view.
            tvUserName.setText(data.getStringExtra("nickName"));
            setUserinfo();
        } else if (requestCode == REQUEST_PICTURE) {
            // The picker's result arrives as a PictureBean in the PICTURE_RESULT extra; a null one
            // is ignored.
            PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
            if (pictureBean != null) {
                // The local file shows at once; the server's URL replaces it after the upload.
                createTripImg.setImageURI(pictureBean.getPath());
                updateAvatarImg(pictureBean.getPath());
            }
        }
    }

    /**
     * 上传头像. On code 0 the returned URL is stored under "avator", where SetActivity reads it.
     */
    public void updateAvatarImg(String path) {
        // Sends the local file as a multipart "avatarImg" part with the stored token.
        OkGo.<String>post("https://api.mall.example/shop-mall/api/userinfo/updateAvatarImg")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("avatarImg", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("头像上传 = " + response.body());
                        try {
                            // A body that does not parse ends in the catch with only a stack
                            // trace.
                            AvatarBean avatarBean = JSON.parseObject(response.body(), AvatarBean.class);
                            // On any other code the local preview stays on screen while "avator"
                            // keeps the old URL.
                            if (avatarBean.getCode() == 0) {
                                createTripImg.setImageURI(avatarBean.getUrl());
                                SharePrefUtil.saveString(UserInfoActivity.this, "avator", avatarBean.getUrl());
                            }
                            // The server's msg is shown for every code.
                            ToastUtil.showToast(avatarBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改用户信息: sends the nickname, sex and birthday shown. On code 0 they are stored and
     * SetActivity reloads the user on its next resume.
     */
    public void setUserinfo() {
        // The wait dialog is closed in both onSuccess and onError.
        WaitDialog.show(this, "正在保存...");
        // Captured as finals so onSuccess stores exactly what was sent, even if the views change
        // before the reply.
        final String username = tvUserName.getText().toString().trim();
        final String birthday = tvUserBirthday.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("sex", sex);
        map.put("birthday", birthday);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.mall.example/shop-mall/api/userinfo/setinfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改用户信息 = " + response.body());
                        WaitDialog.dismiss();
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            if (bean.getCode() == 0) {
                                // Preferences change only here, after code 0; other codes leave
                                // them as they were.
                                SharePrefUtil.saveString(UserInfoActivity.this, "userNickname", username);
                                SharePrefUtil.saveString(UserInfoActivity.this, "sex", sex);
                                SharePrefUtil.saveString(UserInfoActivity.this, "birthday", birthday);
                                ConstConfig.refreshUserInfo = 1;
                                ToastUtil.showToast(bean.getMsg());
                            } else if (bean.getCode() == 235) {
                                CommonUtils.saveUserInfo(UserInfoActivity.this);
                                gotoActivity(LoginActivity2.class);
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure leaves the dialog already closed and preferences
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server errors only close the dialog; the labels keep the
                        // unsaved values.
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }
}
