/*
 * Runs a form that books a live room: the user picks a cover photo, fills in a title and a
 * description, and picks a start time, then submits. A picked photo is uploaded at once, and the
 * server's URL lands in imageUrl; the time picker writes the formatted slot into time.
 * addRoomOrAlter reads both fields together with the two text boxes and posts them as JSON only
 * when all four are filled. The network callbacks and the picker change these fields outside the
 * click that submits, so a submit reflects whatever has arrived by then.
 */
package com.dormeren.weichat.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.live.LiveRoomBean;
import com.dormeren.weichat.bean.live.UploadImageBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YuYueLiveActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.ll_add_live_photo)
    LinearLayout llAddLivePhoto;
    @BindView(R.id.iv_add_live_photo)
    FrescoImageView ivAddLivePhoto;
    @BindView(R.id.rl_add_live_photo)
    RelativeLayout rlAddLivePhoto;
    @BindView(R.id.edit_live_name)
    EditText editLiveName;
    @BindView(R.id.edt_live_synopsis)
    EditText edtLiveSynopsis;
    @BindView(R.id.tv_live_synopsis)
    TextView tvLiveSynopsis;
    @BindView(R.id.ll_live_synopsis)
    LinearLayout llLiveSynopsis;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Server URL of the uploaded cover; it stays empty until an upload returns code 0, and submit
     * is refused while it is empty.
     */
    private String imageUrl = "";
    /**
     * Picked slot as "yyyy-MM-dd HH:mm" text, empty until the picker is confirmed; it is sent as
     * "subscribe".
     */
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_live);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_add_live_photo, R.id.rl_add_live_photo, R.id.ll_live_synopsis, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_live_photo:
            case R.id.rl_add_live_photo:
                // Request code 21 must match the check in onActivityResult, or the picked image is
                // ignored.
                PictureSelector.create(YuYueLiveActivity.this, 21)
                        .selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.ll_live_synopsis:
                // calendar is the lower bound of the picker range, so no slot earlier than now can
                // be chosen.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                TimePickerView timePickerView = new TimePickerView.Builder(YuYueLiveActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        time = getTime(date);
                        tvLiveSynopsis.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(YuYueLiveActivity.this, R.color.AppColor))//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .isCenterLabel(true)
                        .setRangDate(calendar, endDate())
                        .build();
                // The wheels open on the current time, which is also the earliest slot allowed.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                timePickerView.setDate(selectedDate);
                timePickerView.show();
                break;
            case R.id.btn_complete:
                addRoomOrAlter();
                break;
            default:
                break;
        }
    }

    /**
     * The pattern is 24-hour with minute precision and uses the device's default time zone; the
     * same text is shown and sent to the server.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return format.format(date);
    }

    /**
     * 设置结束时间
     */
    protected Calendar endDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Adds 604800 seconds (7 × 86400) to the SECOND field and relies on Calendar's lenient
        // normalization; for example, with the seconds at 30 the field becomes 604830, which rolls
        // forward exactly seven days to the same clock time.
        Calendar endDate = Calendar.getInstance();
        //最大日期为当前时间+7天
        int seconds = endDate.get(Calendar.SECOND);
        seconds += 604800;
        endDate.set(Calendar.SECOND, seconds);
        String s = format.format(endDate.getTime());
        return endDate;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, a different request code or a missing intent leaves the form
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            // Swaps the empty placeholder for the preview, which shows the local file while the
            // upload is under way.
            llAddLivePhoto.setVisibility(View.GONE);
            rlAddLivePhoto.setVisibility(View.VISIBLE);
            ivAddLivePhoto.setImageURI(pictureBean.getPath());
            // The upload starts as soon as a picture is chosen. imageUrl is cleared until the
            // server replies, so a submit before then is refused.
            imageUrl = "";
            uploadImg(pictureBean.getPath());
        }
    }

    /**
     * 预约审核创建直播间
     */
    public void addRoomOrAlter() {
        // Checks run in this order, and the first failure shows its toast and returns, so only one
        // message appears per tap.
        if (TextUtil.isEmpty(imageUrl)) {
            ToastUtil.showToast("请选择直播封面");
            return;
        }
        if (TextUtil.isEmpty(editLiveName.getText().toString().trim())) {
            ToastUtil.showToast("请填写直播标题");
            return;
        }
        if (TextUtil.isEmpty(edtLiveSynopsis.getText().toString().trim())) {
            ToastUtil.showToast("请填写直播描述");
            return;
        }
        if (TextUtil.isEmpty(time)) {
            ToastUtil.showToast("请选择预约直播时间");
            return;
        }
        // Every value is a string, including status "2", and all of them go into a JSONObject sent
        // as the request body.
        Map<String, String> map = new HashMap<>();
        map.put("title", editLiveName.getText().toString().trim());
        map.put("description", edtLiveSynopsis.getText().toString().trim());
        map.put("image", imageUrl);
        map.put("status", "2");
        map.put("subscribe", time);
        JSONObject jsonObject = new JSONObject(map);

        // The token header reads the same "token" preference that ConstConfig.checkIsLogin checks;
        // an empty string is sent when it is absent.
        OkGo.<String>post("https://mall-api.example/mall/api/room/addOrAlter").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("创建修改直播间 = " + response.body());
                        try {
                            LiveRoomBean liveRoomBean = JSON.parseObject(response.body(), LiveRoomBean.class);
                            // A non-zero code shows the server's msg; code 0 shows nothing and the
                            // activity stays open. A body that fails to parse is only printed.
                            if (liveRoomBean.getCode() != 0) {
                                ToastUtil.showToast(liveRoomBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default StringCallback handling runs, so a network failure
                        // gives the user no message.
                        super.onError(response);
                    }
                });
    }

    /**
     * 上传头像
     */
    public void uploadImg(String url) {
        // The picked file is sent as the multipart part "file", read from the local path the
        // picker returned.
        OkGo.<String>post("https://mall-api.example/mall/api/file/upload").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("file", new File(url))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("头像上传 = " + response.body());
                        try {
                            UploadImageBean uploadImageBean = JSON.parseObject(response.body(), UploadImageBean.class);
                            // Only code 0 sets imageUrl; any other code leaves it empty.
                            if (uploadImageBean.getCode() == 0) {
                                imageUrl = uploadImageBean.getUrl();
                            } else {
                                ToastUtil.showToast(uploadImageBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After an error imageUrl stays empty, so submit keeps being refused until
                        // a new pick uploads.
                        super.onError(response);
                    }
                });
    }
}
