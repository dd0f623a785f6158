/*
 * Bottom sheet that confirms a transfer. onCreate writes the payment method with the remaining
 * balance and the transfer amount given to the constructor, then sends transfer and close taps to
 * the listener. The listener must be set before any tap, and the sheet does not close itself.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.weichat.R;

public class TransferMoneyPopup extends BottomPopupView {
    private Context mContext;
    private ViewPopupOnClickListener viewOnClickListener;
    private String paymentMethod;
    private String amount;
    private String zhuanzhang;
    private String discussContent;
    private String type;
    private ImageView ivClosePopup;
    TextView tvMoneyNumber,tvPaymentInformation,tvPaymentType;
    Button btTransferAccounts;

    /**
     * Leaves paymentMethod, amount and zhuanzhang null; string concatenation then turns them into
     * the text "null" in the balance line.
     */
    public TransferMoneyPopup(Context context) {
        super(context);
        mContext = context;
    }

    public TransferMoneyPopup(Context context, String paymentMethod, String amount, String zhuanzhang) {
        super(context);
        mContext = context;
        this.paymentMethod = paymentMethod;
        this.amount = amount;
        this.zhuanzhang = zhuanzhang;
    }


    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClosePopup=findViewById(R.id.iv_colse_popup);
        tvMoneyNumber=findViewById(R.id.tv_money_number);
        tvPaymentInformation=findViewById(R.id.tv_payment_information);
        tvPaymentType=findViewById(R.id.tv_payment_type);
        btTransferAccounts=findViewById(R.id.bt_transfer_accounts);
        // For example, amount "100" gives the suffix "(剩余:100豆)" after the payment method.
        tvPaymentType.setText(paymentMethod+"(剩余:"+amount+"豆)");
        tvMoneyNumber.setText(zhuanzhang);
        btTransferAccounts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer button only reports the tap; the listener does the transfer and
                // closes the sheet.
                viewOnClickListener.onItemClick(btTransferAccounts);
            }
        });
        ivClosePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClickListener.onLeftClick(ivClosePopup);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_transfer_money;
    }

    /**
     * 设置转账、关闭按钮的点击监听器
     *
     * @param viewOnClickListener 监听器
     */
    public void setOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface ViewPopupOnClickListener {
        void onItemClick(View v);
        void onLeftClick(View v);
    }
}
