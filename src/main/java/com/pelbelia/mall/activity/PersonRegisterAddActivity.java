/*
 * Collects a person's registration details: text fields, a province-city-district choice and four
 * photos. A photo button press in onClick records the target image view and opens a chooser
 * offering album or camera. ProcessImageUtil then hands the picked file to the callback set in
 * onCreate, which calls updateAvatarImg to upload it and store the returned server and Yop
 * addresses in that target's field pair. showView configures and shows the city picker created in
 * onCreate, and its selection fills the region text view and the three region ids. initView must
 * run after setContentView, because it looks up views in that layout.
 */
package com.pelbelia.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.bean.YopUploadBean;
import com.pelbelia.common.interfaces.ImageResultCallback;
import com.pelbelia.common.utils.DialogUitl;
import com.pelbelia.common.utils.ProcessImageUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.R;

import java.io.File;

/**
 * Keeps the form views, the uploaded photo addresses and the selected region ids as instance
 * state, shared between the click handlers and the asynchronous upload and picker callbacks.
 */
public class PersonRegisterAddActivity extends BaseMallActivity {

    private ImageView btnBack;
    /**
     * Set by onClick before each photo choice. It stays null until a photo button is pressed, and
     * the image callback in onCreate ignores any file that arrives while it is null.
     */
    private ImageView mTargetImageView;

    private EditText etName;
    private EditText etIdNumber;
    private EditText etPhoneNumber;
    private EditText etEmail;
    private TextView tvProvinceCityDistrict;
    private EditText etAddress;
    private EditText etBankNumber;
    private EditText etProvinceNumber;
    private ImageView imgIdcardFront;
    private ImageView imgIdcardOther;
    private ImageView imgBankCard;
    private ImageView imgHandIdcard;
    private Button btSubmit;

    private ProcessImageUtil mImageUtil;

    /**
     * Each photo has a pair of fields: the plain one takes the upload's server address and the Yop
     * one takes its Yop address. Both stay empty until an upload for that photo succeeds, and a
     * later upload for the same photo overwrites them.
     */
    private String mStrIdcardFront = "";
    private String mStrIdcardFrontYop = "";
    private String mStrIdcardOther = "";
    private String mStrIdcardOtherYop = "";
    private String mStrBankCard = "";
    private String mStrBankCardYop = "";
    private String mStrHandIdcard = "";
    private String mStrHandIdcardYop = "";

    //城市配置类，此处使用的是`WheelType.PRO_CITY_DIS`类型，即省市区三级联动一起显示
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    private CityPickerView customCityPicker = null;

    /**
     * Region ids from the last complete picker selection. They stay empty until one is made and
     * change only when all three levels are non-null.
     */
    private String mProvinceNumber = "";
    private String mCityNumber = "";
    private String mDistrictNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_register_add);

        initView();

        // Created after initView and before any showView call, so showView can rely on it being
        // non-null.
        customCityPicker = new CityPickerView();
        customCityPicker.init(this);

        // The callback below is the only path from a picked or captured image to the upload;
        // beforeCamera and onFailure do nothing.
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {
            }

            @Override
            public void onSuccess(File file) {
                // A null or missing file is dropped without any message.
                if (file != null && file.exists()) {
                    if (mTargetImageView != null) {
                        updateAvatarImg(file);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 上传所选照片，并按目标图片记录返回的地址
     */
    public void updateAvatarImg(File file) {
        // The loading popup is dismissed on every outcome: code 0, a non-zero code, a parse
        // exception, and a network error.
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在上传照片...").show();
        // Copying the target now matters because the user can press another photo button while
        // this request is in flight. If the callback read mTargetImageView instead, the addresses
        // would land in the slot chosen later.
        final ImageView target = mTargetImageView;

        OkGo.<String>post("https://api.example/mall/api/yop/yopUpload")
                .tag(this)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("头像上传 = " + response.body());

                        try {
                            // A body that is not valid JSON, or that parses to null, throws here
                            // or at getCode and falls into the catch, which shows the generic
                            // failure toast.
                            YopUploadBean bean = JSON.parseObject(response.body(), YopUploadBean.class);
                            if (bean.getCode() == 0) {
                                loadingPopup.dismiss();
                                // The slot is chosen by reference identity of the target
                                // captured when the upload started. A target matching none of the
                                // four image views stores nothing.
                                if (target == imgIdcardFront) {
                                    mStrIdcardFront = bean.getServerUrl();
                                    mStrIdcardFrontYop = bean.getYopUrl();
                                } else if (target == imgIdcardOther) {
                                    mStrIdcardOther = bean.getServerUrl();
                                    mStrIdcardOtherYop = bean.getYopUrl();
                                } else if (target == imgBankCard) {
                                    mStrBankCard = bean.getServerUrl();
                                    mStrBankCardYop = bean.getYopUrl();
                                } else if (target == imgHandIdcard) {
                                    mStrHandIdcard = bean.getServerUrl();
                                    mStrHandIdcardYop = bean.getYopUrl();
                                }
                            } else {
                                loadingPopup.dismiss();
                                // A non-zero code shows the server's own message, and every
                                // address field keeps its previous value.
                                ToastUtil.show(bean.getMsg());
                            }
                        } catch (Exception e) {
                            loadingPopup.dismiss();
                            e.printStackTrace();
                            ToastUtil.show("上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only dismisses the popup, and the user sees no toast.
                        super.onError(response);
                        loadingPopup.dismiss();
                    }
                });


    }

    /**
     * Builds a fresh config and listener on every call, so each opening uses the same three-level,
     * non-cyclic, eight-row wheel no matter what was picked before.
     */
    private void showView() {

        /**
         * 注意：省市区分别有一个id，在选中地址后记录下来。
         */

        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .visibleItemsCount(8)//显示框的数目
                .provinceCyclic(false)//省份wheel是否循环滚动
                .cityCyclic(false)//城市wheel是否循环滚动
                .districtCyclic(false)//区县wheel是否循环滚动
                .setCityWheelType(mWheelType)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .confirTextColor("#000000")
                .build();

        customCityPicker.setConfig(cityConfig);

        customCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // For example, picking province A, city B and district C shows "A-B-C" and stores
                // the three ids. If any level is null, no field changes.
                if (province != null && city != null && district != null) {
                    tvProvinceCityDistrict.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                    //返回结果
                    mProvinceNumber = province.getId();
                    mCityNumber = city.getId();
                    mDistrictNumber = district.getId();
                } else {
                    ToastUtil.show("结果出错！");
                }
            }

            @Override
            public void onCancel() {
            }
        });

        //显示
        customCityPicker.showCityPicker();
    }


    /**
     * Binds the layout's views to the fields and attaches listeners; only the back button's
     * listener has an effect, and it closes the activity.
     */
    private void initView() {

        btnBack = findViewById(R.id.btn_back);

        etName = findViewById(R.id.et_name);
        etIdNumber = findViewById(R.id.et_id_number);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        etEmail = findViewById(R.id.et_email);
        tvProvinceCityDistrict = findViewById(R.id.tv_province_city_district);
        etAddress = findViewById(R.id.et_address);
        etBankNumber = findViewById(R.id.et_bank_number);

        imgIdcardFront = findViewById(R.id.img_idcard_front);
        imgIdcardOther = findViewById(R.id.img_idcard_other);
        imgBankCard = findViewById(R.id.img_bank_card);
        imgHandIdcard = findViewById(R.id.img_hand_idcard);

        btSubmit = findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgIdcardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    /**
     * The dialog passes back the string resource id of the chosen item as its tag, which is
     * compared with the same two ids given here. Both sources pass false through to
     * ProcessImageUtil.
     */
    private void chooseImage() {
        DialogUitl.showStringArrayDialog(this,
                new Integer[]{R.string.alumb, R.string.camera},
                new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String text, int tag) {
                        if (tag == R.string.camera) {
                            mImageUtil.getImageByCamera(false);
                        } else if (tag == R.string.alumb) {
                            mImageUtil.getImageByAlumb(false);
                        }
                    }
                });
    }

    /**
     * Dispatches by view id. Each photo button sets mTargetImageView before opening the chooser,
     * because each upload captures it when it starts, to decide which slot receives the returned addresses.
     */
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Region row clicks open the picker, and photo
        // buttons pair a target with the chooser.
        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.ll_province_city_district) {
            showView();
        } else if (i == R.id.btn_idcard_front) {
            mTargetImageView = imgIdcardFront;
            chooseImage();
        } else if (i == R.id.btn_idcard_other) {
            mTargetImageView = imgIdcardOther;
            chooseImage();
        } else if (i == R.id.btn_bank_card) {
            mTargetImageView = imgBankCard;
            chooseImage();
        } else if (i == R.id.btn_hand_idcard) {
            mTargetImageView = imgHandIdcard;
            chooseImage();
        } else if (i == R.id.bt_submit) {
        }
    }
}
