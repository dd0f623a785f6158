/*
 * Shows a bottom sheet for one shop goods item, with its name, its thumbnail and a list of its
 * specification items. The goods data is passed in at construction and kept in a field. The XPopup
 * base inflates the layout returned by getImplLayoutId, and onCreate then looks up the views and
 * fills them from that data. The cancel icon only dismisses the sheet and reports nothing back to
 * the caller.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.GuigeAdapter;
import com.dormeren.weichat.bean.nearby.ShopGoodsDetailsBean;
import com.dormeren.weichat.util.FrescoImageView;

public class GuigePopup extends BottomPopupView {




    Context mContext;

    /**
     * Read in onCreate for the name, thumbnail and specification list; only the two-argument
     * constructor sets it.
     */
    ShopGoodsDetailsBean.DataBean dataBean;

    ImageView ivCancel;
    RecyclerView rvGuige;
    FrescoImageView fiGoodsAvatar;
    TextView tvGoodsName;
    public GuigePopup(Context context) {
        super(context);
    }



    public GuigePopup(Context mContext,  ShopGoodsDetailsBean.DataBean dataBean) {
        super(mContext);
        this.mContext = mContext;
        this.dataBean = dataBean;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivCancel = findViewById(R.id.iv_cancel);
        rvGuige = findViewById(R.id.rv_guige);
        fiGoodsAvatar = findViewById(R.id.fi_goods_avatar);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        // The default LinearLayoutManager orientation stacks the specification items in one
        // vertical column.
        LinearLayoutManager mLayoutManagers = new LinearLayoutManager(mContext);
        rvGuige.setLayoutManager(mLayoutManagers);
        GuigeAdapter mAdapters = new GuigeAdapter(dataBean.getSpecificationItems());
        rvGuige.setAdapter(mAdapters);

        tvGoodsName.setText(dataBean.getName());
        fiGoodsAvatar.setImageURI(dataBean.getThumbnail());
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_guige;
    }

}
