/*
 * Confirms a transfer of an amount from the user's account to one recipient. The screen shows the
 * recipient passed in the intent, loads the payer's account from a list request, and limits what
 * may be typed as an amount. getPayEpers fills accountId, amount, paymentMethod, payType and
 * maxMoney from the first list entry, and the button handler will not proceed until accountId is
 * set. After the confirm popup and the password dialog, validatePayPW, getPayPserInfo and toPay
 * run in that order. Each request starts only from the previous one's success callback with code
 * 0, and each sends the stored token as a header.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.home.EPListBean;
import com.dormeren.weichat.bean.home.PaySuccessBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.popup.TransferMoneyPopup;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.dialog.PayPassDialog;
import com.dormeren.weichat.widget.dialog.PayPassView;
import com.pelbelia.common.config.SharePrefUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @描述: 转账确定页面
 **/

public class TransferAccountsSureActivity extends BaseActivity {
    @BindView(R.id.tb_titlebar)
    TitleBar tbTitlebar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.bt_transfer_accounts)
    Button btTransferAccounts;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.editbeizhu)
    EditText editbeizhu;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * payType, paymentMethod, amount and accountId stay null until getPayEpers succeeds; a null
     * accountId is how onViewClicked knows the list has not loaded.
     */
    private String payType;
    private String accountId;
    private String userName;
    private String avatarImg;
    private String mobile;
    private String userId;
    private String paymentMethod;
    private String amount;
    private String type;
    TransferMoneyPopup transferMoneyPopup;
    /**
     * Single-element arrays carry values from beforeTextChanged and onTextChanged to
     * afterTextChanged, which the text watcher calls in that order for each edit.
     */
    final String[] textChanged = {""};
    final String[] beforeTextChanged = {""};
    /**
     * Upper limit for the amount field. 999 is only the starting value and is replaced by the
     * first account's amount when getPayEpers succeeds, so a loaded balance of zero makes it 0,
     * which onViewClicked rejects.
     */
    double maxMoney = 999;
    double minMoney = 0.01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_sure);
        // Binding must happen before initView and initData, since both use the bound views.
        ButterKnife.bind(this);
        // Registers this screen so the title bar's back action can close it through
        // AppManager.finishActivityList.
        AppManager.addActivityList(this);
        mobile = getIntent().getStringExtra("mobile");
        initView();
        initData();
        // Started at creation so that accountId is usually set before the user taps the button.
        getPayEpers();

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the whole text before the edit, used by textWatch to find where the
                // dot was.
                beforeTextChanged[0] = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only the characters just inserted: pasting "12" at position 3 gives start
                // 3 and count 2, so the result is "12"; a pure deletion has count 0 and yields an
                // empty string.
                textChanged[0] = s.toString().substring(start, start + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the amount rules to the edited text; any delete or setText done there
                // fires this watcher again, so the rules also run on their own result.
                textWatch(s, beforeTextChanged[0], textChanged[0], maxMoney, minMoney, true);
            }
        });

    }

    public void initView() {
        tbTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Leaves through AppManager.finishActivityList instead of finish, matching the
                // registration made in onCreate.
                AppManager.finishActivityList();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        CommonUtils.setEditTextHintSize(etNumber, "请输入剧豆数额", 17);

    }

    /**
     * Reads the recipient's details from the intent extras and shows them, with the mobile number
     * masked by TextUtil.getStarMobile; the extras are not checked for null.
     */
    public void initData() {
        mobile = getIntent().getStringExtra("mobile");
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        avatarImg = getIntent().getStringExtra("avatarImg");
        tvUserName.setText(userName);
        tvUserMobile.setText(TextUtil.getStarMobile(mobile));
        ImageLoadUtils.loadImage(this, ivUserTouxiang, R.drawable.icon_photo, avatarImg, 1);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)//这里是底部导航栏颜色
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Checks run in order: empty amount, then zero balance, then unloaded account. Only when all
     * three pass is the confirm popup shown.
     */
    @OnClick(R.id.bt_transfer_accounts)
    public void onViewClicked() {
        if (TextUtil.isEmpty(etNumber.getText())) {
            ToastUtil.showToast("请输入剧豆数量");
        } else {
            if (isSoftShowing()) {
                CommonUtils.hideSoftInputFromWindow(this);
            }
            // maxMoney is 0 only after a zero balance has loaded; before loading it is 999, so
            // this check passes while the list is still missing.
            if (maxMoney == 0) {
                ToastUtil.showToast("剧豆数量不足,不能进行转账");
            } else if (accountId == null) {
                ToastUtil.showToast("正在获取剧豆信息,请稍后再试");
                getPayEpers();
            } else {
                // The popup shows the account name, its balance and the trimmed amount typed; its
                // confirm action closes it and opens the payment password dialog.
                transferMoneyPopup = (TransferMoneyPopup) new XPopup.Builder(mctx)
                        .asCustom(new TransferMoneyPopup(mctx, paymentMethod, amount, etNumber.getText().toString().trim()))
                        .show();
                transferMoneyPopup.setOnClickListener(new TransferMoneyPopup.ViewPopupOnClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        transferMoneyPopup.dismiss();
                        PayPassDialog dl = new PayPassDialog(TransferAccountsSureActivity.this, R.style.dialog_pay_theme);
                        // The dialog spans the full width, wraps its height, uses 0.4 for the last
                        // size argument, cannot be closed by tapping outside, and is placed at the
                        // bottom.
                        dl.setAlertDialog(true)
                                .setWindowSize(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                                .setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
                        PayPassView payPassView = dl.getPayViewPass();
                        payPassView.setForgetText("忘记支付密码?");
                        payPassView.setForgetColor(getResources().getColor(R.color.colorAccent));
                        payPassView.setForgetSize(16);
                        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
                            @Override
                            public void onPassFinish(String passContent) {
                                //回调结果
                                validatePayPW(passContent, dl);
                            }

                            @Override
                            public void onPayClose() {
                                dl.dismiss();
                            }

                            @Override
                            public void onPayForget() {
                                //忘记密码
                                dl.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onLeftClick(View view) {
                        transferMoneyPopup.dismiss();
                    }
                });

            }
        }
    }


    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);


        // Integer math multiplies before dividing: with a 1920-pixel decor view the threshold is
        // 1280, so a keyboard that lifts the visible bottom to 1100 counts as shown.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    //转账下单，生成订单号
    public void getPayPserInfo(String paymentPwd) {
        // Sends the transfer order with the loaded account id, the recipient's mobile and user id,
        // the trimmed amount and the note. The amount is read from the field again here, so it
        // reflects any change made since the popup.
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("mobile", mobile);
        map.put("money", etNumber.getText().toString().trim());
        map.put("remarks", editbeizhu.getText().toString().trim());
        map.put("userId", userId);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/pay/transfer")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("转账(订单号生成) = " + response.body());
                        try {
                            PaySuccessBean paySuccessBean = JSON.parseObject(response.body(), PaySuccessBean.class);
                            // Only code 0 moves on to toPay, with the returned order id and the
                            // password already validated; other codes show the server message, and
                            // parse failures are only logged.
                            if (paySuccessBean.getCode() == 0) {
                                toPay(paySuccessBean.getOrderId(), paymentPwd);
                            } else {
                                ToastUtil.showToast(paySuccessBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //支付
    public void toPay(String orderId, String paymentPwd) {
        // Pays the order created by getPayPserInfo, sending the order id together with the payment
        // password.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payPassword", paymentPwd);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/pay/topay")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("支付成功 = " + response.body());
                        try {
                            PaySuccessBean paySuccessBean = JSON.parseObject(response.body(), PaySuccessBean.class);
                            // Code 0 opens the result screen marked 1 with the amount sent; any
                            // other code opens it marked 2 with the recipient's details instead of
                            // the amount.
                            if (paySuccessBean.getCode() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("isSuccess", "1"); //1支付成功、2支付失败
                                bundle.putString("payType", payType);
                                bundle.putString("userName", userName);
                                bundle.putString("number", etNumber.getText().toString().trim());
                                gotoActivity(TransferAccountsSuccessActivity.class, bundle, false);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("isSuccess", "2"); //1支付成功、2支付失败
                                bundle.putString("mobile", mobile);
                                bundle.putString("payType", payType);
                                bundle.putString("userName", userName);
                                bundle.putString("userId", userId);
                                bundle.putString("avatarImg", avatarImg);
                                gotoActivity(TransferAccountsSuccessActivity.class, bundle, false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // When the response cannot be parsed or the request fails, the outcome
                            // is unknown, so the user is told to check the records and is shown
                            // neither result.
                            ToastUtil.showToast("支付结果未确认,请稍后查看记录");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("支付结果未确认,请稍后查看记录");
                    }
                });
    }

    //获取ep列表
    public void getPayEpers() {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 0 with up to 20 entries, but only entry 0 is used. An empty list throws
        // inside the try, is logged, and leaves every field as it was.
        map.put("page", 0);
        map.put("size", 20);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/pay/epers")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取ep列表 = " + response.body());
                        try {
                            EPListBean epListBean = JSON.parseObject(response.body(), EPListBean.class);
                            if (epListBean.getCode() == 0) {
                                paymentMethod = epListBean.getData().get(0).getName();
                                amount = String.valueOf(epListBean.getData().get(0).getAmount());
                                accountId = String.valueOf(epListBean.getData().get(0).getAccountId());
                                // maxMoney takes the same balance as amount, which sets the cap
                                // that textWatch enforces.
                                maxMoney = Double.valueOf(epListBean.getData().get(0).getAmount());
                                payType = epListBean.getData().get(0).getName();
                            } else {
                                ToastUtil.showToast(epListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Checks the entered password before any order is created; the dialog is passed in so it can
     * be closed only on success.
     */
    public void validatePayPW(String paymentPwd, PayPassDialog dl) {
        Map<String, Object> map = new HashMap<>();
        map.put("paymentPwd", paymentPwd);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/userinfo/validatePayPW")
                .tag(this)
                .upJson(jsonObject)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("校验支付密码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // On code 0 the order request starts and the dialog closes; for
                                // every other code the dialog stays open so the password can be
                                // entered again.
                                getPayPserInfo(paymentPwd);
                                dl.dismiss();
                            } else if (baseBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(TransferAccountsSureActivity.this);
                                gotoActivity(LoginActivity2.class);
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 影响显示的判断代码
     *
     * @param s
     * @param beforeTextChanged
     * @param textChanged
     * @param maxMoney
     * @param minMoney
     * @param sonke
     */
    private void textWatch(Editable s, String beforeTextChanged, String textChanged, double maxMoney, double minMoney, boolean sonke) {

        String tem = s.toString();
        // 删除“.”后面超过2位后的数据
        int before_index = beforeTextChanged.indexOf(".");
        int index = tem.indexOf(".");
        // indexOf finds the first zero anywhere in the text, so before0 == 0 only when the text
        // starts with 0.
        int before0 = tem.indexOf("0");

        // A second "." is removed where it was typed, and a leading "." is undone by removing the
        // last character. For example, "1.5" followed by a typed "." ends as "1.5".
        if (before_index != -1 && textChanged.equals(".") && index != tem.lastIndexOf(".")) {
            // If the new dot sits before the old one, the first dot is the new one; otherwise the
            // last one is. Typing "." at the front of "2.5" gives ".2.5": index 0 is less than 1,
            // so the dot at 0 is removed.
            int dot = index < before_index ? index : tem.lastIndexOf(".");
            tem = s.delete(dot, dot + 1).toString();
            // index is refreshed so that the later decimal check measures from the dot that
            // remains.
            index = tem.indexOf(".");
        } else if (index == 0) {
            tem = s.delete(s.length() - 1, s.length()).toString();
        }
        // Amounts above maxMoney are replaced by maxMoney at two decimals: with 999, typing "1000"
        // turns the field into "999.00".
        if (tem.length() > 0) {//判断大于最大值,并重置文本
            BigDecimal b1 = new BigDecimal(tem);
            BigDecimal editMoney = new BigDecimal(maxMoney)
                    .setScale(2, RoundingMode.HALF_UP);
            Double.valueOf(String.valueOf(b1));

            if (b1.compareTo(editMoney) > 0) {
                etNumber.setText(String.valueOf(editMoney));
            }
        }


        // Drops a leading zero once a second character that is not a dot follows: "05" becomes
        // "5", while "0." keeps its zero because its dot is at index 1.
        if (before0 == 0 && tem.length() == 2 && !textChanged.equals(".") && index != 1) {
            tem = s.delete(0, 1).toString();
        }

        // With no dot, or a dot at the front, there are no decimals to trim.
        if (index <= 0) {
            return;
        }
        // Removes one character per pass, at the third decimal place: "1.234" has its dot at 1 and
        // three decimals, so the 4 at index 4 is deleted, giving "1.23".
        if ((tem.length() - index - 1) > 2) {
            s.delete(index + 3, index + 4);
        }

    }


}
