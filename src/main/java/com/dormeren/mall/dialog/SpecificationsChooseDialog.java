/*
 * Lets the shopper pick one value per specification group of a product in a bottom sheet, maps
 * that combination to a SKU, and shows the SKU's image, stock and price. The chosen SKU id and
 * quantity go to a PopupOnClickListener. onActivityCreated reads the specification groups, SKUs,
 * default SKU and CPS discount from the arguments and seeds the selection from entries already
 * flagged as selected. Each tag tap in setSpec's adapter then updates the same shared state:
 * saveGuigeList, skuId and kucun. A SKU matches when the JSON of saveGuigeList equals the JSON of
 * its specification values, so group order and value order must agree.
 */
package com.dormeren.mall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;
import com.dormeren.mall.bean.home.GuigeBean;
import com.dormeren.mall.flow.CommentAdapter;
import com.dormeren.mall.flow.FlowLayout;
import com.dormeren.mall.widget.AmountView;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsChooseDialog extends AbsDialogFragment {
    TextView btnAdd, btnBuyNow;
    ListView spec_lvl;
    RoundedImageView roundedimageGoods;
    LinearLayout ll_no_deduction, ll_deduction;
    TextView tv_favorable_price, tv_favorable_price2, tv_dou_quantity,tv_kucun;
    /**
     * Renders one row per specification group; setSpec creates it once and reuses it after that.
     */
    CommentAdapter<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean> specModeCommentAdapter;
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean> list = new ArrayList<>();
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.SkusBean> listSkus = new ArrayList<>();
    /**
     * Holds the current pick as one GuigeBean per group, in group order. The tap handler writes to
     * index itemPosition, so entry i stands for group i. Its JSON is compared with each SKU's
     * specification values.
     */
    private List<GuigeBean> saveGuigeList = new ArrayList<>();
    private String id_2 = "";
    private String name = "";

    private AmountView amount_view;
    /**
     * Id of the SKU that matches the current pick, or empty when a tap has found no match; both
     * buttons pass it on as it is.
     */
    private String skuId="";

    private GoodsDetailMallBean.DataBean.ProductBeanX.DefaultSkuBean defaultSku; //该商品的默认sku
    private String cpsDiscount=""; //该商品的cps或其他活动优惠减免

    /**
     * Available stock of the matched SKU, set to zero when the pick falls back to the default SKU;
     * it is passed to onBuyNowClick.
     */
    private Long kucun=0l;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_specification_choose;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;

    }

    /**
     * Makes a full-width sheet anchored to the bottom of the screen that wraps its content and
     * slides up when shown.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        //设置动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    private PopupOnClickListener viewOnClickListener;

    /**
     * Returns early when no arguments were given, leaving the views unbound and no click handlers
     * set. The lists come back from the arguments as serialized objects and are cast without
     * checks.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        btnAdd = (TextView) findViewById(R.id.btn_add);
        btnBuyNow = (TextView) findViewById(R.id.btn_buy_now);
        spec_lvl = (ListView) findViewById(R.id.spec_lv);
        roundedimageGoods=(RoundedImageView) findViewById(R.id.roundedimage_goods);
        ll_no_deduction=(LinearLayout) findViewById(R.id.ll_no_deduction);
        ll_deduction=(LinearLayout) findViewById(R.id.ll_deduction);
        tv_favorable_price=(TextView) findViewById(R.id.tv_favorable_price);
        tv_favorable_price2=(TextView) findViewById(R.id.tv_favorable_price2);
        tv_dou_quantity=(TextView) findViewById(R.id.tv_dou_quantity);
        tv_kucun=(TextView) findViewById(R.id.tv_kucun);
        amount_view=(AmountView) findViewById(R.id.amount_view);
        list = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean>) bundle.getSerializable("specifications");
        listSkus = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SkusBean>) bundle.getSerializable("skus");
        defaultSku= (GoodsDetailMallBean.DataBean.ProductBeanX.DefaultSkuBean) bundle.getSerializable("defaultSku");
        cpsDiscount=  bundle.getString("cpsDiscount");
        // The listeners are wired before the selection is seeded, so they exist even when the loop
        // below returns early.
        initListerer();
        //有规格
        if (list.size() != 0) {
            setSpec();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getEntries().size(); j++) {
                    if (list.get(i).getEntries().get(j).isSelect()) {
                            GuigeBean guigeBean=new GuigeBean();
                            guigeBean.setId(list.get(i).getEntries().get(j).getId());
                            guigeBean.setValue(list.get(i).getEntries().get(j).getValue());
                            saveGuigeList.add(guigeBean);
                        // The default-SKU branch runs again for each SKU that does not match, so
                        // the screen ends up showing either the matched SKU or the default.
                        for(int k=0;k<listSkus.size();k++){
                            if((JSON.toJSONString(saveGuigeList)).equals(JSON.toJSONString(listSkus.get(k).getSpecificationValues()))){
                                skuId = listSkus.get(k).getId() + "";
                                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58),listSkus.get(k).getAvailableStock()+""));//库存

                                kucun=  listSkus.get(k).getAvailableStock();//可用库存
                                amount_view.setGoods_storage(kucun);
                                ImgLoader.displayWithError(mContext, listSkus.get(k).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                // A SKU with deduction info shows its activity price and deduction
                                // amount in the deduction row. Otherwise the plain row shows the
                                // SKU price, reduced by cpsDiscount when one was passed.
                                if(listSkus.get(k).getDeductionInfo()!=null){
                                    ll_deduction.setVisibility(View.VISIBLE);
                                    ll_no_deduction.setVisibility(View.GONE);
                                    tv_favorable_price2.setText(CommonUtil.amountOfMoney( listSkus.get(k).getDeductionInfo().getActivityPrice()));
                                    tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56),listSkus.get(k).getDeductionInfo().getDeductionEp()));
                                }else {
                                    ll_deduction.setVisibility(View.GONE);
                                    ll_no_deduction.setVisibility(View.VISIBLE);

                                    if(TextUtils.isEmpty(cpsDiscount)){//cps没有优惠
                                        tv_favorable_price.setText(CommonUtil.amountOfMoney( listSkus.get(k).getPrice()));
                                    }else {
                                        tv_favorable_price.setText(CommonUtil.amountSubtract( listSkus.get(k).getPrice(),cpsDiscount));
                                    }

                                }
                                // Leaves onActivityCreated entirely, so after the first match no
                                // preselected entries from later groups are appended to
                                // saveGuigeList.
                                return;
                            } else {
                                // With no default SKU, a mismatch changes nothing on screen.
                                if(defaultSku!=null)
                                {
                                    ImgLoader.displayWithError(mContext, defaultSku.getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                    tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58),"0"));//库存
                                    // A combination that has no SKU passes zero stock to the
                                    // amount view.
                                    kucun= Long.valueOf(0);
                                    amount_view.setGoods_storage(kucun);
                                    ll_deduction.setVisibility(View.GONE);
                                    ll_no_deduction.setVisibility(View.VISIBLE);

                                    if(TextUtils.isEmpty(cpsDiscount)){//cps没有优惠
                                        tv_favorable_price.setText(CommonUtil.amountOfMoney(defaultSku.getPrice()+""));
                                    }else {
                                        tv_favorable_price.setText(CommonUtil.amountSubtract( defaultSku.getPrice()+"",cpsDiscount));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else {//没有规格时隐藏规格列表,显示第一个sku
            // A product without specification groups has no list to show, so the first SKU stands
            // for the product. With no SKUs at all, skuId stays empty and kucun stays 0.
            spec_lvl.setVisibility(View.GONE);
            if(listSkus.size()>0){
                // The deduction row is shown first and swapped for the plain row in the else
                // branch when the SKU has no deduction info.
                ll_deduction.setVisibility(View.VISIBLE);
                ll_no_deduction.setVisibility(View.GONE);
                ImgLoader.displayWithError(mContext, listSkus.get(0).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                if(listSkus.get(0).getDeductionInfo()!=null){
                    tv_favorable_price2.setText(CommonUtil.amountOfMoney( listSkus.get(0).getDeductionInfo().getActivityPrice()));
                    tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56),listSkus.get(0).getDeductionInfo().getDeductionEp()));
                }else {
                    ll_deduction.setVisibility(View.GONE);
                    ll_no_deduction.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(cpsDiscount)){//cps没有优惠
                        tv_favorable_price.setText(CommonUtil.amountOfMoney( listSkus.get(0).getPrice()));
                    }else {
                        tv_favorable_price.setText(CommonUtil.amountSubtract( listSkus.get(0).getPrice(),cpsDiscount));
                    }

                }
                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58),listSkus.get(0).getAvailableStock()+""));//库存
                kucun=listSkus.get(0).getAvailableStock();
                amount_view.setGoods_storage(listSkus.get(0).getAvailableStock());
                skuId = listSkus.get(0).getId() + "";
            }
        }
    }


    /**
     * Add-to-cart closes the sheet and then reports skuId and the amount view's value. Buy-now
     * reports skuId, that value and kucun but leaves the sheet open. Both call viewOnClickListener
     * directly, so setPopOnClickListener must run before any tap.
     */
    private void initListerer() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                viewOnClickListener.onAddClick(skuId,amount_view.getGoodsStorage());
            }
        });

        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  viewOnClickListener.onBuyNowClick(skuId,amount_view.getGoodsStorage(),kucun);}
        });
    }

    public void setPopOnClickListener(PopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }
      //规格数据适配器
    private void setSpec() {
        if (specModeCommentAdapter!= null) {
            specModeCommentAdapter.notifyDataSetChanged();
        }else {
            specModeCommentAdapter = new CommentAdapter<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean>(mContext, list, R.layout.item_choose_goods_guige) {

                @Override
                protected void setItem(View root, GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean item, int itemPosition) {
                    TextView view = (TextView) root.findViewById(R.id.tv_canshu);
                    FlowLayout specFlowLayout = (FlowLayout) root.findViewById(R.id.spec_flow_layout);
                    view.setText(item.getName());
                    specFlowLayout.removeAllViews();
                    for (int i = 0; i < item.getEntries().size(); i++) {
                        TextView tv_tag = (TextView) mInflater.inflate(R.layout.item_specifications_hoose, specFlowLayout, false);
                        tv_tag.setText(item.getEntries().get(i).getValue());
                        specFlowLayout.addView(tv_tag);
                        if (item.getEntries().get(i).isSelect() == true) {
                            tv_tag.setBackgroundResource(R.drawable.shape_orange_corner20);
                            tv_tag.setTextColor(getResources().getColor(R.color.AppColor));
                        } else {

                            tv_tag.setBackgroundResource(R.drawable.shape_gray_corner_20);
                            tv_tag.setTextColor(getResources().getColor(R.color.black66));

                        }
                    }
                    // A tap marks the tapped entry selected and every other entry in the group
                    // unselected, and restyles each tag. It writes the tapped value into
                    // saveGuigeList at this group's position before searching the SKUs.
                    specFlowLayout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                        @Override
                        public void click(View view, int position) {
                            for (int j = 0; j < specFlowLayout.getChildCount(); j++) {
                                if (j == position) {
                                    item.getEntries().get(j).setSelect(true);
                                    saveGuigeList.get(itemPosition).setValue(item.getEntries().get(j).getValue());
                                    saveGuigeList.get(itemPosition).setId(item.getEntries().get(j).getId());
                                    // Cleared first, so a pick that matches no SKU leaves it
                                    // empty.
                                    skuId = "";
                                    TextView tv_tag_tapped = (TextView) specFlowLayout.getChildAt(j);
                                    tv_tag_tapped.setBackgroundResource(R.drawable.shape_orange_corner20);
                                    tv_tag_tapped.setTextColor(getResources().getColor(R.color.AppColor));
                                    // Uses the same JSON comparison as onActivityCreated; the
                                    // first match updates stock, image, amount view and price,
                                    // then ends the search. For example, tapping size M while
                                    // colour red stays selected turns saveGuigeList into [red, M].
                                    // Only a SKU whose values serialize the same way then matches.
                                    for(int k=0;k<listSkus.size();k++){
                                        if((JSON.toJSONString(saveGuigeList)).equals(JSON.toJSONString(listSkus.get(k).getSpecificationValues()))){
                                            skuId = listSkus.get(k).getId() + "";
                                            tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58),listSkus.get(k).getAvailableStock()+""));//库存
                                            kucun=  listSkus.get(k).getAvailableStock();//可用库存
                                            ImgLoader.displayWithError(mContext, listSkus.get(k).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                            amount_view.setGoods_storage(listSkus.get(k).getAvailableStock());
                                            if(listSkus.get(k).getDeductionInfo()!=null){
                                                ll_deduction.setVisibility(View.VISIBLE);
                                                ll_no_deduction.setVisibility(View.GONE);
                                                tv_favorable_price2.setText(CommonUtil.amountOfMoney( listSkus.get(k).getDeductionInfo().getActivityPrice()));
                                                tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56),listSkus.get(k).getDeductionInfo().getDeductionEp()));
                                            }else {
                                                ll_deduction.setVisibility(View.GONE);
                                                ll_no_deduction.setVisibility(View.VISIBLE);
                                                if(TextUtils.isEmpty(cpsDiscount)){//cps没有优惠
                                                    tv_favorable_price.setText(CommonUtil.amountOfMoney( listSkus.get(k).getPrice()));
                                                }else {
                                                    tv_favorable_price.setText(CommonUtil.amountSubtract( listSkus.get(k).getPrice(),cpsDiscount));
                                                }

                                            }

                                            TextView tv_tag_select = (TextView) specFlowLayout.getChildAt(j);
                                            tv_tag_select.setBackgroundResource(R.drawable.shape_orange_corner20);
                                            tv_tag_select.setTextColor(getResources().getColor(R.color.AppColor));
                                            break;
                                        } else {
                                            // Runs for each SKU checked before a match, so the
                                            // default view it sets is overwritten when a later SKU
                                            // matches.
                                            if(defaultSku!=null)
                                            {
                                                ImgLoader.displayWithError(mContext, defaultSku.getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58),"0"));
                                                kucun= Long.valueOf(0);
                                                amount_view.setGoods_storage(kucun);
                                                ll_deduction.setVisibility(View.GONE);
                                                ll_no_deduction.setVisibility(View.VISIBLE);

                                                if(TextUtils.isEmpty(cpsDiscount)){//cps没有优惠
                                                    tv_favorable_price.setText(CommonUtil.amountOfMoney(defaultSku.getPrice()+""));
                                                }else {
                                                    tv_favorable_price.setText(CommonUtil.amountSubtract( defaultSku.getPrice()+"",cpsDiscount));
                                                }
                                                // Keeps the tapped tag highlighted even though no
                                                // SKU matched.
                                                TextView tv_tag_select = (TextView) specFlowLayout.getChildAt(j);
                                                tv_tag_select.setBackgroundResource(R.drawable.shape_orange_corner20);
                                                tv_tag_select.setTextColor(getResources().getColor(R.color.AppColor));
                                            }

                                        }
                                    }

                                } else {
                                    // Entries other than the tapped one lose their selection, so
                                    // each group keeps exactly one selected value.
                                    item.getEntries().get(j).setSelect(false);
                                    TextView tv_tag_def = (TextView) specFlowLayout.getChildAt(j);
                                    tv_tag_def.setBackgroundResource(R.drawable.shape_gray_corner_20);
                                    tv_tag_def.setTextColor(getResources().getColor(R.color.black66));
                                }


                            }


                        }
                    });


                }
            };
            spec_lvl.setAdapter(specModeCommentAdapter);
        }

    }


    /**
     * Callbacks for the two buttons. amount is the value read from the amount view, and kucun is
     * the stock of the current SKU, or 0 when none matched.
     */
    public interface PopupOnClickListener {
        public void onAddClick(String skuId,int amount);
        public void onBuyNowClick(String skuId,int amount,Long kucun);
    }

}
