/*
 * Lets a signed-in user complete a profile (avatar, nickname, birthday, sex and hometown),
 * prefilling values saved through SharePrefUtil and uploading the avatar and the birthday, sex and
 * nickname. onCreate registers the screen with AppManager, binds the views, installs a nickname
 * length limiter and creates the city picker, then loads the saved values. onViewClicked sends
 * taps to the sex toggles, the permission-gated picture picker, a year-month date picker and the
 * city picker. A chosen picture returns through onActivityResult with request code 21 and is
 * uploaded at once by updateAvatarImg, while the submit button posts birthday, sex and nickname
 * through setUserinfo. jsonSex is the shared state that carries the chosen sex from the saved
 * value or the checkboxes to the submit request.
 */
package com.dormeren.weichat.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.my.AvatarBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 完善资料
 */
public class PerfectInformationActivity extends BaseActivity {

    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle; //标题
    @BindView(R.id.iv_logo)
    FrescoImageView ivLogo; //头像框
    @BindView(R.id.et_name)
    EditText etName; //昵称输入框
    @BindView(R.id.tv_birthday)
    TextView tvBirthday; //生日
    @BindView(R.id.chk_man)
    CheckBox chkMan; //男
    @BindView(R.id.chk_woman)
    CheckBox chkWoman; //女
    @BindView(R.id.tv_habitation)
    TextView tvHabitation; //家乡
    @BindView(R.id.bt_login)
    Button btLogin; //提交
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_habitation)
    LinearLayout llHabitation;
    @BindView(R.id.iv_habitation)
    ImageView ivHabitation;
    private String birthday;
    /**
     * visibleItems and the cyclic flags are read by showView each time it builds the picker's
     * CityConfig.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    /**
     * Stays null until onCreate creates and inits it, which happens before any click can reach
     * showView.
     */
    private CityPickerView customCityPicker = null;
    /**
     * Sent as the sex value. onCreate and the sex checkboxes keep it in step with the checked box,
     * and it stays "1" when the saved sex is none of "-1", "1" or "2".
     */
    private String jsonSex = "1"; // 1男 2女


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        // 加入列表，便于统一关闭
        AppManager.addActivityList(this);
        // Must come before initView and the prefill below, since both use fields that
        // ButterKnife.bind assigns.
        ButterKnife.bind(this);

        initView();

        customCityPicker = new CityPickerView();
        customCityPicker.init(this);

        // An absent preference key gives the empty string, which leaves the avatar, name or
        // birthday blank.
        ivLogo.setImageURI(SharePrefUtil.getString(this, "avator", ""));
        etName.setText(SharePrefUtil.getString(this, "userNickname", ""));
        tvBirthday.setText(SharePrefUtil.getString(this, "birthday", ""));
        // A saved sex of "-1" is handled like "1" and checks the male box. Any other value,
        // including an empty one, leaves the checkboxes as the layout sets them.
        if ("-1".equals(SharePrefUtil.getString(this, "sex", ""))) {
            chkMan.setChecked(true);
            chkWoman.setChecked(false);
            jsonSex = "1";
        } else if ("1".equals(SharePrefUtil.getString(this, "sex", ""))) {
            chkMan.setChecked(true);
            chkWoman.setChecked(false);
            jsonSex = "1";
        } else if ("2".equals(SharePrefUtil.getString(this, "sex", ""))) {
            chkMan.setChecked(false);
            chkWoman.setChecked(true);
            jsonSex = "2";
        }
        // Both title bar buttons close every activity registered with AppManager, this one
        // included, rather than only this screen.
        tbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                AppManager.finishActivityList();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                AppManager.finishActivityList();
            }
        });

    }

    private void initView() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field again instead of using s and trims it, so leading and trailing
                // spaces neither count toward the limit nor survive a truncation.
                Editable editable = etName.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable); // 按字符宽度限制昵称长度（非ASCII字符计2），超出时截断并提醒
                int count_ = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    // Characters 32 to 122 count one unit and every other character counts two,
                    // against a limit of 20. For example, ten Chinese characters make 20 and pass,
                    // while an eleventh brings the count to 22 and the text is cut back to the
                    // first ten.
                    if (c >= 32 && c <= 122) {
                        count_ = count_ + 1;
                    } else {
                        count_ += 2;
                    }
                    if (count_ > 20) {
                        // Keeps only the characters before the one that crossed the limit. The
                        // setText call re-enters onTextChanged, but the shortened text is at most
                        // 20 units, so that pass ends without cutting again.
                        String newStr = str.substring(0, i);
                        etName.setText(newStr);
                        editable = etName.getText();
                        // 新字符串的长度
                        int len = editable.length();
                        // The old cursor position may lie past the end of the shorter text, so it
                        // is clamped to the new length before being restored.
                        if (selEndIndex > len) {
                            selEndIndex = editable.length();
                        }
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                        ToastUtil.showToast("请输入1-20个字符作为昵称！");
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @OnClick({R.id.bt_login, R.id.chk_man, R.id.chk_woman, R.id.iv_logo, R.id.ll_birthday, R.id.ll_habitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login: //提交资料
                // An empty or blank field is rejected here; setUserinfo trims the name before sending
                // it.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast("昵称不能为空");
                    return;
                }
                setUserinfo();
                break;

            case R.id.chk_man: //男
                // Both boxes are set explicitly so exactly one stays checked, whatever the tap
                // itself toggled.
                chkMan.setChecked(true);
                chkWoman.setChecked(false);
                jsonSex = "1";
                break;

            case R.id.chk_woman: //女
                chkWoman.setChecked(true);
                chkMan.setChecked(false);
                jsonSex = "2";
                break;

            case R.id.iv_logo:
                //请求权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission1();
                } else {
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }
                break;

            case R.id.ll_birthday: //生日
                // The callback writes the date formatted by getTime into tvBirthday, which is the
                // text setUserinfo later sends.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvBirthday.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH)//显示年月
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(this, R.color.AppColor))//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                // Opens the picker on the current date, so a user who confirms without scrolling
                // gets today's year and month.
                pvTime.setDate(Calendar.getInstance());//默认选中当前时间
                pvTime.show();
                break;

            case R.id.ll_habitation: //家乡
                showView();
                break;

        }
    }

    private void requestPermission1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请权限说明");
        builder.setMessage("我们需要获取您的存储,相机权限，用于您获取手机图片或拍摄照片上传头像，以便为您提供更好的服务。");
        // Allow opens the picker with the same request code and arguments as the direct path in
        // onViewClicked, and Deny only dismisses the dialog.
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PictureSelector.create(PerfectInformationActivity.this, 21).selectPicture(true, 200, 200, 1, 1);
            }
        })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Applies the current picker settings each time it opens, then shows the picker. A full
     * selection fills tvHabitation as province-city-district, so the names A, B and C show as
     * A-B-C.
     */
    private void showView() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .visibleItemsCount(visibleItems)//显示item的数量
                .provinceCyclic(isProvinceCyclic)//省级滚轮是否循环滚动
                .cityCyclic(isCityCyclic)//市级滚轮是否循环滚动
                .districtCyclic(isDistrictCyclic)//区县级滚轮是否循环滚动
                .setCityWheelType(mWheelType)//显示级别
                .confirTextColor("#000000")//确定按钮文字颜色
                .build();

        customCityPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        customCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                //ProvinceBean 省份信息
                //CityBean     城市信息
                //DistrictBean 区县信息
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                if (null != province) {
                    sb.append(province.getName() + " " + province.getId() + "\n");
                }
                if (null != city) {
                    sb.append(city.getName() + " " + city.getId() + "\n");
                }
                if (null != district) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                }
                // A result missing any of the three levels is reported as an error, which matches
                // the three-level wheel set in mWheelType.
                if (null != province && null != city && null != district) {
                    tvHabitation.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                } else {
                    ToastUtil.showToast("结果出错！");
                }
            }

            @Override
            public void onCancel() { //取消
            }
        });

        customCityPicker.showCityPicker();
    }

    /**
     * A three-level wheel of province, city and district, read by showView.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code passed to PictureSelector.create in onViewClicked and
        // requestPermission1. Results with other codes, or results that are not OK, are ignored
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                LogUtils.d("是否裁剪: " + pictureBean.isCut());
                LogUtils.d("原图地址: " + pictureBean.getPath());
                LogUtils.d("图片 Uri: " + pictureBean.getUri());
                // Shows the local file right away, before the upload finishes. updateAvatarImg
                // then swaps in the server URL on success, or the saved avatar on failure.
                ivLogo.setImageURI(pictureBean.getPath());
                updateAvatarImg(pictureBean.getPath());
            }
        }
    }

    /**
     * Uploads the file as the field avatarImg with the stored token. On code 0 the returned URL is
     * saved under "avator", the key onCreate reads. Parse failures and onError restore the saved
     * avatar and show a message.
     */
    public void updateAvatarImg(String path) {
        OkGo.<String>post("https://api.example/api/userinfo/updateAvatarImg")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("avatarImg", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("头像上传 = " + response.body());
                        try {
                            // A body that does not parse, or parses to null, throws inside the try
                            // and takes the catch path.
                            AvatarBean avatarBean = JSON.parseObject(response.body(), AvatarBean.class);
                            if (avatarBean.getCode() == 0) {
                                ivLogo.setImageURI(avatarBean.getUrl());
                                SharePrefUtil.saveString(PerfectInformationActivity.this, "avator", avatarBean.getUrl());
                                ToastUtil.showToast(avatarBean.getMsg());
                            } else {
                                ToastUtil.showToast(avatarBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ivLogo.setImageURI(SharePrefUtil.getString(PerfectInformationActivity.this, "avator", ""));
                            ToastUtil.showToast("服务器异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ivLogo.setImageURI(SharePrefUtil.getString(PerfectInformationActivity.this, "avator", ""));
                        ToastUtil.showToast("服务器异常");
                    }
                });
    }




    /**
     * 设置用户信息
     */
    public void setUserinfo() {
        // The wait dialog is dismissed on every outcome below: success, a parse failure and
        // onError.
        WaitDialog.showWait(this, "正在设置信息...");
        Map<String, String> map = new HashMap<>();
        // An unset birthday is sent as an empty string. The name is already known to be non-blank,
        // because onViewClicked checks it before calling here.
        map.put("birthday", tvBirthday.getText().toString().trim());
        map.put("sex", jsonSex);
        map.put("username", etName.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.example/api/userinfo/setinfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改用户信息 = " + response.body());
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            WaitDialog.dismiss();
                            if (bean.getCode() == 0) {
                                ToastUtil.showToast(bean.getMsg());
                                // Set to 1 only on code 0, before AppManager closes the registered
                                // activities. A non-zero code just shows the server's message and
                                // keeps the screen open.
                                ConstConfig.refreshUserInfo = 1;
                                AppManager.finishActivityList();
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            ToastUtil.showToast("服务器异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        // After the default back handling, this also closes the other activities registered with
        // AppManager.
        super.onBackPressedSupport();
        AppManager.finishActivityList();
    }

    /**
     * Formats with the pattern yyyy-MM-dd in the default time zone, so 5 March 1990 gives
     * 1990-03-05.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
