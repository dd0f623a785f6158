/*
 * Shows a bottom sheet where the shopper picks one value for each specification of a product,
 * resolves that combination to a SKU, and reports the chosen SKU id and quantity through
 * PopupOnClickListener. onCreate reads the specification rows, SKU list, default SKU and discount
 * from the Bundle. It builds the selection from the entries already flagged selected and displays
 * the matching SKU's image, price and stock. setSpec renders each specification as a row of tags;
 * tapping a tag rewrites that row's slot in saveGuigeList and repeats the SKU lookup. skuId and
 * kucun hold the current result, and the two buttons hand them to the listener given to
 * setPopOnClickListener.
 */
package com.dormeren.mall.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;
import com.dormeren.mall.bean.home.GuigeBean;
import com.dormeren.mall.flow.CommentAdapter;
import com.dormeren.mall.flow.FlowLayout;
import com.dormeren.mall.widget.AmountView;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Three paths fill the header widgets: the initial preselection, the fallback for products without
 * specifications, and a tag tap. Each path shows either the deduction block (activity price plus
 * deduction amount) or the plain price block.
 */
public class SpecifitionsChoosePopup extends BottomPopupView {

    Context context;
    TextView btnAdd;
    TextView btnBuyNow;
    ListView spec_lvl;
    RoundedImageView roundedimageGoods;
    LinearLayout ll_no_deduction;
    LinearLayout ll_deduction;
    TextView tv_favorable_price;
    TextView tv_favorable_price2;
    TextView tv_dou_quantity;
    TextView tv_kucun;
    /**
     * Quantity picker: setGoods_storage receives the current SKU's stock, and getGoodsStorage
     * supplies the count passed to the listener.
     */
    private AmountView amount_view;
    private PopupOnClickListener viewOnClickListener;
    /**
     * Specification rows from the bundle; each row's entries carry the select flag that drives
     * both tag styling and the initial selection.
     */
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean> list = new ArrayList<>();
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.SkusBean> listSkus = new ArrayList<>();
    /**
     * Selected id and value per specification, index-aligned with list. The tap handler overwrites
     * slot itemPosition, so onCreate must already have added one entry for every row, in row
     * order, before any tag is tapped.
     */
    private List<GuigeBean> saveGuigeList = new ArrayList<>();
    /**
     * Fallback shown when the selection matches no SKU; when it is null, the views keep whatever
     * they last showed.
     */
    private GoodsDetailMallBean.DataBean.ProductBeanX.DefaultSkuBean defaultSku;
    private String id_2 = "";
    private String name = "";
    /**
     * "" until a SKU matches; it is reset to "" when a later selection matches none.
     */
    private String skuId = "";
    /**
     * Null when the bundle lacks the key; TextUtils.isEmpty treats null and "" alike, and either
     * one means the raw price is shown.
     */
    private String cpsDiscount = "";
    /**
     * Stock of the matched SKU, or 0 after an unmatched choice; it is passed to onBuyNowClick.
     */
    private Long kucun = 0L;
    Bundle bundle;
    CommentAdapter<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean> specModeCommentAdapter;

    /**
     * Only stores the context and bundle; views are looked up in onCreate, once the popup's layout
     * exists.
     */
    public SpecifitionsChoosePopup(Context context, Bundle bundle) {
        super(context);
        this.context = context;
        this.bundle = bundle;

    }

    @Override
    protected int getImplLayoutId() {
        // Layout holding every view id that onCreate looks up.
        return R.layout.dialog_specification_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without a bundle, no views are bound and no button listeners are set, so the popup stays
        // as laid out and its buttons do nothing.
        if (bundle == null) return;
        btnAdd = findViewById(R.id.btn_add);
        btnBuyNow = findViewById(R.id.btn_buy_now);
        spec_lvl = findViewById(R.id.spec_lv);
        roundedimageGoods = findViewById(R.id.roundedimage_goods);
        ll_no_deduction = findViewById(R.id.ll_no_deduction);
        ll_deduction = findViewById(R.id.ll_deduction);
        tv_favorable_price = findViewById(R.id.tv_favorable_price);
        tv_favorable_price2 = findViewById(R.id.tv_favorable_price2);
        tv_dou_quantity = findViewById(R.id.tv_dou_quantity);
        tv_kucun = findViewById(R.id.tv_kucun);
        amount_view = findViewById(R.id.amount_view);
        // The bundle must carry both lists, because list.size() and listSkus.size() below are
        // called without null checks.
        list = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean>) bundle.getSerializable("specifications");
        listSkus = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SkusBean>) bundle.getSerializable("skus");
        defaultSku = (GoodsDetailMallBean.DataBean.ProductBeanX.DefaultSkuBean) bundle.getSerializable("defaultSku");
        cpsDiscount = bundle.getString("cpsDiscount");
        // The click handlers read skuId and kucun at click time, so wiring them before the
        // selection is resolved still sends the latest values.
        initListerer();
        list = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean>) bundle.getSerializable("specifications");
        listSkus = (List<GoodsDetailMallBean.DataBean.ProductBeanX.SkusBean>) bundle.getSerializable("skus");
        defaultSku = (GoodsDetailMallBean.DataBean.ProductBeanX.DefaultSkuBean) bundle.getSerializable("defaultSku");
        cpsDiscount = bundle.getString("cpsDiscount");
        // Walks the rows in order and appends each entry flagged selected to saveGuigeList,
        // re-running the SKU lookup after every append. With two rows preselected as Red and L,
        // the first pass compares [Red] against each SKU's two-value list, finds no match and
        // shows the default view. The second pass compares [Red, L] and can match.
        if (list.size() != 0) {
            // Builds the adapter before the loop; the rows render from the same entry flags the
            // loop reads.
            setSpec();
            for (int i = 0; i < list.size(); i++) {
                List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean.EntriesBean> entriesBeans = list.get(i).getEntries();
                for (int i1 = 0; i1 < entriesBeans.size(); i1++) {
                    boolean selectItem = entriesBeans.get(i1).isSelect();
                    if (selectItem) {//如果是选择的value,放在一个list里面保存
                        GuigeBean guigeBean = new GuigeBean();
                        guigeBean.setId(entriesBeans.get(i1).getId());
                        guigeBean.setValue(entriesBeans.get(i1).getValue());
                        saveGuigeList.add(guigeBean);

                        for (int i2 = 0; i2 < listSkus.size(); i2++) {
                            // Matching compares fastjson text, so the selected values must appear
                            // in the same order and serialize to the same fields as the SKU's
                            // specificationValues. For example, [Red, L] does not match a SKU that
                            // lists [L, Red].
                            if (com.alibaba.fastjson.JSON.toJSONString(saveGuigeList).equals(com.alibaba.fastjson.JSON.toJSONString(listSkus.get(i2).getSpecificationValues()))) {//如果选择的属性组合与listSku中的一致，就取价格、库存等信息，设置id，loado图片
                                // Concatenating with "" turns the id into the string the listener
                                // receives.
                                skuId = listSkus.get(i2).getId() + "";
                                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58), listSkus.get(i2).getAvailableStock() + ""));
                                kucun = listSkus.get(i2).getAvailableStock();
                                amount_view.setGoods_storage(kucun);
                                ImgLoader.displayWithError(context, listSkus.get(i2).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                // A SKU with deduction info shows its activity price and deduction
                                // amount instead of the regular price, and cpsDiscount is not
                                // applied to it.
                                if (listSkus.get(i2).getDeductionInfo() != null) {
                                    ll_deduction.setVisibility(View.VISIBLE);
                                    ll_no_deduction.setVisibility(View.GONE);
                                    tv_favorable_price2.setText(CommonUtil.amountOfMoney(listSkus.get(i2).getDeductionInfo().getActivityPrice()));
                                    tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56), listSkus.get(i2).getDeductionInfo().getDeductionEp()));
                                } else {
                                    ll_deduction.setVisibility(View.GONE);
                                    ll_no_deduction.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(cpsDiscount)) {
                                        tv_favorable_price.setText(CommonUtil.amountOfMoney(listSkus.get(i2).getPrice()));
                                    } else {
                                        // When a discount is present, the SKU price and
                                        // cpsDiscount are both handed to amountSubtract to produce
                                        // the displayed text.
                                        tv_favorable_price.setText(CommonUtil.amountSubtract(listSkus.get(i2).getPrice(), cpsDiscount));
                                    }
                                }
                                // Returning ends onCreate outright, so later rows append nothing
                                // to saveGuigeList and no further SKUs are compared.
                                return;
                            } else {//如果list里面的规格属性组合与listSku不一致，就返回商品基本信息
                                // skuId is not touched on this path, so when nothing matches it
                                // keeps its initial "".
                                if (defaultSku != null) {
                                    ImgLoader.displayWithError(context, defaultSku.getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                    tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58), "0"));
                                    kucun = 0L;
                                    amount_view.setGoods_storage(kucun);
                                    ll_deduction.setVisibility(View.GONE);
                                    ll_no_deduction.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(cpsDiscount)) {
                                        tv_favorable_price.setText(CommonUtil.amountOfMoney(defaultSku.getPrice() + ""));
                                    } else {
                                        tv_favorable_price.setText(CommonUtil.amountSubtract(defaultSku.getPrice() + "", cpsDiscount));
                                    }
                                }
                            }
                        }
                    }
                }

            }
        } else {
            // Products without specifications skip the picker and use the first SKU directly. With
            // no SKUs at all, the header stays as laid out and skuId remains "".
            spec_lvl.setVisibility(View.GONE);
            if (listSkus.size() > 0) {
                // The deduction block is shown first and swapped for the plain price block below
                // when the SKU has no deduction info.
                ll_deduction.setVisibility(View.VISIBLE);
                ll_no_deduction.setVisibility(View.GONE);
                ImgLoader.displayWithError(context, listSkus.get(0).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                if (listSkus.get(0).getDeductionInfo() != null) {
                    tv_favorable_price2.setText(CommonUtil.amountOfMoney(listSkus.get(0).getDeductionInfo().getActivityPrice()));
                    tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56), listSkus.get(0).getDeductionInfo().getDeductionEp()));
                } else {
                    ll_deduction.setVisibility(View.GONE);
                    ll_no_deduction.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(cpsDiscount)) {
                        tv_favorable_price.setText(CommonUtil.amountOfMoney(listSkus.get(0).getPrice()));
                    } else {
                        tv_favorable_price.setText(CommonUtil.amountSubtract(listSkus.get(0).getPrice(), cpsDiscount));
                    }
                }
                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58), listSkus.get(0).getAvailableStock() + ""));
                kucun = listSkus.get(0).getAvailableStock();
                amount_view.setGoods_storage(listSkus.get(0).getAvailableStock());
                // The first SKU becomes the purchase target without any matching step.
                skuId = listSkus.get(0).getId() + "";
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Must be called before either button is tapped, because the click handlers call the listener
     * without a null check.
     */
    public void setPopOnClickListener(PopupOnClickListener listener) {
        this.viewOnClickListener = listener;
    }

    private void initListerer() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add-to-cart passes only the current SKU id and count; an empty skuId is passed
                // through unchanged.
                viewOnClickListener.onAddClick(skuId, amount_view.getGoodsStorage());
            }
        });
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy-now also passes kucun, the stock of the current selection, which is 0 when
                // the selection is unmatched.
                viewOnClickListener.onBuyNowClick(skuId, amount_view.getGoodsStorage(), kucun);
            }
        });
    }

    /**
     * Callbacks that receive the resolved selection; count is whatever the quantity picker
     * reports.
     */
    public interface PopupOnClickListener {
        void onAddClick(String skuId, int count);

        void onBuyNowClick(String skuId, int count, Long kucun);
    }

    /**
     * On the first call, builds the adapter and attaches it to spec_lvl. Later calls only refresh,
     * which redraws the tags from the entries' select flags.
     */
    private void setSpec() {
        if (specModeCommentAdapter != null) {
            specModeCommentAdapter.notifyDataSetChanged();
        } else {
            specModeCommentAdapter = new CommentAdapter<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean>(context, list, R.layout.item_choose_goods_guige) {
                @Override
                protected void setItem(View helperView, GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean item, int itemPosition) {
                    TextView name = helperView.findViewById(R.id.tv_canshu);
                    FlowLayout specFlowLayout = helperView.findViewById(R.id.spec_flow_layout);

                    name.setText(item.getName());
                    // Clearing first means each bind leaves exactly one tag per entry, so child
                    // index i maps to entry i, which the click handler relies on.
                    specFlowLayout.removeAllViews();
                    for (int i = 0; i < item.getEntries().size(); i++) {
                        TextView view = (TextView) mInflater.inflate(R.layout.item_specifications_hoose, specFlowLayout, false);
                        view.setText(item.getEntries().get(i).getValue());
                        specFlowLayout.addView(view);
                        if (item.getEntries().get(i).isSelect()) {//如果被选中
                            view.setBackgroundResource(R.drawable.shape_orange_corner20);
                            view.setTextColor(getResources().getColor(R.color.AppColor));
                        } else {
                            view.setBackgroundResource(R.drawable.shape_gray_corner_20);
                            view.setTextColor(getResources().getColor(R.color.black66));
                        }
                    }

                    // A tap selects one tag in this row and deselects the rest. It writes that
                    // tag's id and value into saveGuigeList at this row's position, then looks for
                    // the SKU matching the whole selection.
                    specFlowLayout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                        @Override
                        public void click(View view, int childPos) {
                            for (int i = 0; i < specFlowLayout.getChildCount(); i++) {
                                if (i == childPos) {//如果是当前选中的view
                                    item.getEntries().get(i).setSelect(true);
                                    // Replaces rather than appends, keeping one slot per row;
                                    // saveGuigeList must already hold at least itemPosition + 1
                                    // entries.
                                    saveGuigeList.get(itemPosition).setValue(item.getEntries().get(i).getValue());
                                    saveGuigeList.get(itemPosition).setId(item.getEntries().get(i).getId());
                                    TextView tv_tag_tapped = (TextView) specFlowLayout.getChildAt(i);
                                    tv_tag_tapped.setBackgroundResource(R.drawable.shape_orange_corner20);
                                    tv_tag_tapped.setTextColor(getResources().getColor(R.color.AppColor));

                                    // The lookup runs once per tap, for the tapped index only;
                                    // every other index is just deselected.
                                    for (int i1 = 0; i1 < listSkus.size(); i1++) {
                                        if (com.alibaba.fastjson.JSON.toJSONString(saveGuigeList).equals(com.alibaba.fastjson.JSON.toJSONString(listSkus.get(i1).getSpecificationValues()))) {//如果选择的属性组合与listSku中的一致，就取价格、库存等信息，设置id，loado图片
                                            skuId = listSkus.get(i1).getId() + "";
                                            tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58), listSkus.get(i1).getAvailableStock() + ""));
                                            kucun = listSkus.get(i1).getAvailableStock();

                                            ImgLoader.displayWithError(mContext, listSkus.get(i1).getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                            amount_view.setGoods_storage(listSkus.get(i1).getAvailableStock());
                                            if (listSkus.get(i1).getDeductionInfo() != null) {
                                                ll_deduction.setVisibility(View.VISIBLE);
                                                ll_no_deduction.setVisibility(View.GONE);
                                                tv_favorable_price2.setText(CommonUtil.amountOfMoney(listSkus.get(i1).getDeductionInfo().getActivityPrice()));
                                                tv_dou_quantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56), listSkus.get(i1).getDeductionInfo().getDeductionEp()));
                                            } else {
                                                ll_deduction.setVisibility(View.GONE);
                                                ll_no_deduction.setVisibility(View.VISIBLE);
                                                if (TextUtils.isEmpty(cpsDiscount)) {
                                                    tv_favorable_price.setText(CommonUtil.amountOfMoney(listSkus.get(i1).getPrice()));
                                                } else {
                                                    tv_favorable_price.setText(CommonUtil.amountSubtract(listSkus.get(i1).getPrice(), cpsDiscount));
                                                }
                                            }
                                            //选中view 变色
                                            TextView child = (TextView) specFlowLayout.getChildAt(i);
                                            child.setBackgroundResource(R.drawable.shape_orange_corner20);
                                            child.setTextColor(getResources().getColor(R.color.AppColor));
                                            // Stops at the first match, but the outer loop still
                                            // continues and greys out the remaining tags.
                                            break;
                                        } else {//如果list里面的规格属性组合与listSku不一致，就返回商品基本信息
                                            // As in onCreate, each non-matching SKU resets the
                                            // view to defaultSku with stock 0, and a later match
                                            // overrides it. skuId is cleared, so a click after an
                                            // unmatched choice sends an empty id with kucun 0.
                                            skuId = "";
                                            if (defaultSku != null) {
                                                ImgLoader.displayWithError(mContext, defaultSku.getThumbnail(), roundedimageGoods, R.drawable.shop_item);
                                                tv_kucun.setText(String.format(WordUtil.getString(R.string.eper_mall_58), "0"));
                                                kucun = 0L;
                                                amount_view.setGoods_storage(kucun);
                                                ll_deduction.setVisibility(View.GONE);
                                                ll_no_deduction.setVisibility(View.VISIBLE);
                                                if (TextUtils.isEmpty(cpsDiscount)) {
                                                    tv_favorable_price.setText(CommonUtil.amountOfMoney(defaultSku.getPrice() + ""));
                                                } else {
                                                    tv_favorable_price.setText(CommonUtil.amountSubtract(defaultSku.getPrice() + "", cpsDiscount));
                                                }
                                                //选中view 变色
                                                TextView child = (TextView) specFlowLayout.getChildAt(i);
                                                // Re-highlights the tapped tag, so it stays marked
                                                // as chosen even though no SKU backs the
                                                // combination.
                                                child.setBackgroundResource(R.drawable.shape_orange_corner20);
                                                child.setTextColor(getResources().getColor(R.color.AppColor));
                                            }
                                        }
                                    }

                                } else {//如果不是当前选中的view
                                    // Clearing the flags keeps one selected entry per row, so a
                                    // later refresh redraws only the tapped tag as selected.
                                    item.getEntries().get(i).setSelect(false);
                                    TextView child = (TextView) specFlowLayout.getChildAt(i);
                                    child.setBackgroundResource(R.drawable.shape_gray_corner_20);
                                    child.setTextColor(getResources().getColor(R.color.black66));
                                }
                            }
                        }
                    });
                }
            };
            // The adapter is attached to the list view only when it is first built.
            spec_lvl.setAdapter(specModeCommentAdapter);
        }
    }

}
