/*
 * Form for creating, changing or deleting one shipping address on the mall server. When the intent
 * carries a "bean" extra, the fields are filled from it, the delete button is shown, and submit
 * sends an update; without it, submit sends an add. The area is chosen in
 * RegionSelectionDialogFragment, which reports an id into areaId and a display name into the area
 * text; areaId 0 means nothing has been chosen yet. Each request posts a JSON body, with the
 * stored token as a header, behind a loading popup. On server code 0 the screen finishes, so the
 * address list screen reloads in its onResume.
 */
package com.pelbelia.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.BaseBeanMall;
import com.pelbelia.mall.bean.YoupinAddressBean;
import com.pelbelia.mall.dialog.RegionSelectionDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YoupinAddressEditActivity extends BaseMallActivity {

    private TextView titleView;
    private ImageView btnBack;
    private View mBtnDel;
    private EditText mName;
    private EditText mPhoneNum;
    private EditText postalCode;
    private TextView mArea;
    private FrameLayout btnArea;
    private EditText mAddress;
    private CheckBox mCheckBox;
    private TextView btnSubmit;
    private boolean isDefault;
    private FrameLayout framePostalCode;
    /**
     * Address being edited; it is assigned only when a bean extra arrived, and its id is what
     * update and remove send as receiverId.
     */
    YoupinAddressBean.DataBean mBean;
    /**
     * 省市区选择模式，默认为省市区三级联动，WheelType.PRO_CITY_DIS
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_address_edit);
        initView();
    }

    public void initView() {
        titleView = findViewById(R.id.titleView);
        btnBack = findViewById(R.id.btn_back);
        mBtnDel = findViewById(R.id.btn_del);
        mName = findViewById(R.id.name);
        mPhoneNum = findViewById(R.id.phone_num);
        postalCode = findViewById(R.id.postal_code);
        mArea = findViewById(R.id.area);
        btnArea = findViewById(R.id.btn_area);
        mAddress = findViewById(R.id.address);
        mCheckBox = findViewById(R.id.checkbox);
        btnSubmit = findViewById(R.id.btn_submit);
        framePostalCode = findViewById(R.id.frame_postal_code);
        // The postal code row is forced visible because both submit paths refuse to send without a
        // postal code.
        framePostalCode.setVisibility(View.VISIBLE);
        customCityPicker = new CityPickerView();
        customCityPicker.init(this);
        YoupinAddressBean.DataBean bean = (YoupinAddressBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            titleView.setText(WordUtil.getString(R.string.mall_162));
            mBean = bean;
            mName.setText(bean.getConsignee());
            mPhoneNum.setText(bean.getPhone());
            mArea.setText(mBean.getAreaName());
            postalCode.setText(mBean.getZipCode());
            mAddress.setText(bean.getAddress());
            mCheckBox.setChecked(bean.isIsDefault());
            mBtnDel.setVisibility(View.VISIBLE);
            // Seeding areaId from the stored area lets an edit pass the area check without
            // reopening the picker.
            areaId = mBean.getArea().getId();
        } else {
            titleView.setText(WordUtil.getString(R.string.mall_162));
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the local bean, so the choice between update and add is
                // fixed by what the intent carried when the screen was built.
                if (bean != null) {
                    receiverUpdata();
                } else {
                    receiverAdd();
                }

            }
        });
        btnArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showView();

            }
        });
        mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                receiverRemove();

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    /**
     * 3级联动
     */
    private CityPickerView customCityPicker = null;
    /**
     * Id of the chosen area; it stays 0 until the picker reports one or the edited bean supplies
     * one, and both submit paths refuse to send while it is 0.
     */
    int areaId = 0;

    /**
     * Opens the region picker. Its two callbacks arrive separately: one stores the id sent to the
     * server and one shows the readable name, so the text and the id are updated independently.
     */
    private void showView() {
        RegionSelectionDialogFragment dialog = new RegionSelectionDialogFragment();
        dialog.show(getSupportFragmentManager(), "RegionSelectionDialogFragment");
        dialog.setPopDismissCancelCallback(new RegionSelectionDialogFragment.CancelPrivacyCallback() {
            @Override
            public void onData(int id) {
                areaId = id;
            }

            @Override
            public void onAddress(String address) {
                mArea.setText(address);
            }
        });
    }


    /**
     * 修改收货人信息
     */
    public void receiverUpdata() {
        // Fields are checked in form order: name, phone, postal code, area, address. The first gap
        // shows a toast and returns before any popup or request. Because input is trimmed, a name
        // of only spaces counts as empty.
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            ToastUtil.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNum.getText().toString().trim())) {
            ToastUtil.show("请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(postalCode.getText().toString().trim())) {
            ToastUtil.show("请填写邮政编码");
            return;
        }
        if (areaId == 0) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
            ToastUtil.show("请填写详细地址");
            return;
        }
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在修改...")
                .show();
        // The body carries the same trimmed values that were validated, plus areaId as an int,
        // isDefault from the checkbox and receiverId from the edited bean. The map becomes an
        // org.json JSONObject, which upJson sends as the raw JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("consignee", mName.getText().toString().trim());
        map.put("phone", mPhoneNum.getText().toString().trim());
        map.put("zipCode", postalCode.getText().toString().trim());
        map.put("address", mAddress.getText().toString().trim());
        map.put("areaId", areaId);
        map.put("isDefault", mCheckBox.isChecked());
        map.put("receiverId", mBean.getId());
        JSONObject jsonObject = new JSONObject(map);
        // The token header comes from shared preferences and is an empty string when none is
        // stored.
        PostRequest<String> post = OkGo.<String>post("https://shop-api.example/mall/api/receiver/update")
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        post.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("修改地址 == " + response.body());
                BaseBeanMall baseBeanMall = JSON.parseObject(response.body(), BaseBeanMall.class);
                // The response is parsed into BaseBeanMall. Code 0 is success and finishes the
                // screen; any other code keeps the form open and shows the server's msg. The popup
                // is dismissed on both branches and in onError, so it never outlives the request.
                if (baseBeanMall.getCode() == 0) {
                    loadingPopup.dismiss();
                    ToastUtil.show("修改成功");
                    finish();
                } else {
                    loadingPopup.dismiss();
                    ToastUtil.show(baseBeanMall.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingPopup.dismiss();
                // On a transport failure the form stays open with its input intact, so the user
                // can submit again.
                ToastUtil.show("网络请求失败");
            }
        });
    }

    /**
     * 添加收货人信息
     */
    public void receiverAdd() {
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            ToastUtil.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNum.getText().toString().trim())) {
            ToastUtil.show("请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(postalCode.getText().toString().trim())) {
            ToastUtil.show("请填写邮政编码");
            return;
        }
        if (areaId == 0) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
            ToastUtil.show("请填写详细地址");
            return;
        }
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在添加...")
                .show();

        // Same body as the update minus receiverId, since a new address has no existing id to
        // name.
        Map<String, Object> map = new HashMap<>();
        map.put("consignee", mName.getText().toString().trim());
        map.put("phone", mPhoneNum.getText().toString().trim());
        map.put("zipCode", postalCode.getText().toString().trim());
        map.put("address", mAddress.getText().toString().trim());
        map.put("areaId", areaId);
        map.put("isDefault", mCheckBox.isChecked());
        JSONObject jsonObject = new JSONObject(map);
        // Logs the outgoing body before sending, which shows exactly what add submits.
        LogUtils.d("jsonObject == " + jsonObject);

        PostRequest<String> post = OkGo.<String>post("https://shop-api.example/mall/api/receiver/add")
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        post.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("添加地址 == " + response.body());
                BaseBeanMall baseBeanMall = JSON.parseObject(response.body(), BaseBeanMall.class);
                if (baseBeanMall.getCode() == 0) {
                    loadingPopup.dismiss();
                    ToastUtil.show("添加成功");
                    finish();
                } else {
                    loadingPopup.dismiss();
                    ToastUtil.show(baseBeanMall.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingPopup.dismiss();
                ToastUtil.show("网络请求失败");
            }
        });
    }

    /**
     * 删除收货人信息
     */
    public void receiverRemove() {
        // Removal skips validation and sends only receiverId, read from mBean, which is set only
        // when the screen was opened with a bean extra.
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在删除...")
                .show();
        Map<String, Object> map = new HashMap<>();
        map.put("receiverId", mBean.getId());
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> post = OkGo.<String>post("https://shop-api.example/mall/api/receiver/remove")
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        post.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("删除地址 == " + response.body());
                BaseBeanMall baseBeanMall = JSON.parseObject(response.body(), BaseBeanMall.class);
                // Same result handling as add and update: code 0 finishes, otherwise the server's
                // msg is shown, and the popup closes either way.
                if (baseBeanMall.getCode() == 0) {
                    loadingPopup.dismiss();
                    ToastUtil.show("删除成功");
                    finish();
                } else {
                    loadingPopup.dismiss();
                    ToastUtil.show(baseBeanMall.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingPopup.dismiss();
                ToastUtil.show("网络请求失败");
            }
        });
    }
}
