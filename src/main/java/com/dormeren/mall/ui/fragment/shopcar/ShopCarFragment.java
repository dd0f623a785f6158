/*
 * Shopping-cart screen: `cartCurrent` loads the cart grouped by store, moves every inactive or
 * unmarketable item into a separate footer list, and shows the rest in a per-store list. Store and
 * item "choose" flags live on the shared bean objects in `list`. Every selection change ends in
 * `setTotalPrice`, which asks the `/cart/subtotal` endpoint for the price of the chosen SKUs.
 * Quantity changes go through `/cart/modify` and deletions through `/cart/remove`, which reloads
 * the cart when it succeeds. `initAdapter` must run before any request callback, because it builds
 * the footer views and the invalid-goods adapter that `cartCurrent` and `removeCart` write to.
 */
package com.dormeren.mall.ui.fragment.shopcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.adapter.InvalidGoodsAdapter;
import com.dormeren.mall.adapter.shopcar.ShopCarStoreAdapter;
import com.dormeren.mall.base.EperMallBaseFragment;
import com.dormeren.mall.bean.shopcar.ShopCarBean;
import com.dormeren.mall.ui.activity.home.ConfirmOrderActivity;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.mall.ui.activity.home.StoreDetailActivity;
import com.pelbelia.common.bean.BaseBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.ModifyCartEvent;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ShopCarFragment extends EperMallBaseFragment {

    Unbinder unbinder;
    @BindView(R2.id.rv_shop_car)
    RecyclerView rvShopCar;
    @BindView(R.id.smart_shop_car)
    SmartRefreshLayout smartShopCar;
    @BindView(R2.id.bt_submit)
    Button btSubmit;
    @BindView(R2.id.iv_choose_all)
    ImageView ivChooseAll;
    /**
     * Store groups shown by the main adapter, which is built over this same list instance; after
     * loading, each group's item list holds only active, marketable items.
     */
    private List<ShopCarBean.DataBean> list = new ArrayList<>();
    /**
     * Items filtered out of `list` by `cartCurrent`; it is the backing list of the footer's
     * invalid-goods adapter, so clearing or refilling it changes what the footer shows.
     */
    private List<ShopCarBean.DataBean.CartItemListBean> invalidList = new ArrayList<>();
    private ShopCarStoreAdapter shopCarStoreAdapter;
    private InvalidGoodsAdapter invalidGoodsAdapter;
    /**
     * Footer container for the invalid-goods section, shown only when `invalidList` is non-empty.
     */
    private LinearLayout mAddTraveller;
    private TextView tvShixiaoNumber;
    /**
     * Reused buffer: submit fills it with cart item ids for checkout, while delete fills it with
     * SKU ids for `removeCart`.
     */
    private List<Integer> cartItemIds = new ArrayList<>();
    /**
     * SKU ids of invalid goods to remove; it is only cleared after a successful removal, so
     * repeated taps append the same ids again.
     */
    private List<Integer> cartItemDeleteIds = new ArrayList<>();
    /**
     * Ids of stores that have at least one chosen item, rebuilt on each submit to enforce
     * single-store checkout.
     */
    private List<Integer> storeIds = new ArrayList<>();
    private int index = 0;
    private int indexGoods = 0;
    /**
     * Mirrors the choose-all icon; true when every store group is flagged as chosen.
     */
    private boolean isChooseAll = false;
    @BindView(R2.id.tv_edit_goods)
    TextView tvEditGoods;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    private boolean isEditGoods = false; //是否是编辑状态
    @BindView(R2.id.linear_delete)
    LinearLayout linearDelete;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.linear_choose_all)
    LinearLayout linearChooseAll;
    @BindView(R2.id.ll_jiesuan)
    LinearLayout ll_jiesuan;
    private boolean isMangeVisible;

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read back in the shown
     * code.
     */
    public static ShopCarFragment newInstance() {
        Bundle args = new Bundle();
        ShopCarFragment fragment = new ShopCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text, and a white navigation bar with dark icons, to suit the light page
        // background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)        //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_car, container, false);
        // Binding must come before initAdapter, which uses rvShopCar.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment, so their callbacks do not touch
        // views after unbind.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Wires the main store adapter and its footer, and routes the adapter's callbacks into
     * selection, navigation and quantity changes.
     */
    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvShopCar.setLayoutManager(layoutManager);
        shopCarStoreAdapter = new ShopCarStoreAdapter(list);
        rvShopCar.setAdapter(shopCarStoreAdapter);
        // getFootViewCar also creates mAddTraveller, tvShixiaoNumber and invalidGoodsAdapter,
        // which later callbacks depend on.
        shopCarStoreAdapter.setFooterView(getFootViewCar());
        shopCarStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        shopCarStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                int id = view.getId();
                // A store checkbox toggles the store flag and copies the new value to every item
                // of that store, e.g. an unchosen store with 3 items becomes chosen with all 3
                // items chosen.
                if (id == R.id.iv_choose_store) {//选中店铺
                    if (list.get(position).isChoose()) {
                        list.get(position).setChoose(false);
                        for (int i = 0; i < list.get(position).getCartItemList().size(); i++) {
                            list.get(position).getCartItemList().get(i).setChoose(false);
                        }
                    } else {
                        list.get(position).setChoose(true);
                        for (int i = 0; i < list.get(position).getCartItemList().size(); i++) {
                            list.get(position).getCartItemList().get(i).setChoose(true);
                        }
                    }
                    // Recomputes the choose-all state and the total price after the bulk change.
                    setIsChooseAll();
                    shopCarStoreAdapter.notifyDataSetChanged();
                } else if (id == R.id.ll_store) {//进入店铺详情
                    bundle = new Bundle();
                    // The store id is passed as a string under the key "storeId".
                    bundle.putString("storeId", list.get(position).getId() + "");
                    gotoActivity(StoreDetailActivity.class, bundle);
                }
            }
        });

        // Called by the adapter after an item-level choice changes, so the choose-all icon and
        // total are refreshed.
        shopCarStoreAdapter.onTwoListChoseListener(new ShopCarStoreAdapter.onTwoListChoose() {
            @Override
            public void onChoose() {
                setIsChooseAll();
            }
        });

        // Quantity buttons send the new absolute quantity to the server; the local value only
        // changes once the server confirms.
        shopCarStoreAdapter.onNumClickListener(new ShopCarStoreAdapter.onNumClick() {
            @Override
            public void onNumClickAdd(int position, int childPosition) {
                modifyCart(list.get(position).getCartItemList().get(childPosition).getSku().getId(),
                        list.get(position).getCartItemList().get(childPosition).getQuantity() + 1,
                        position, childPosition, list.get(position).getCartItemList().get(childPosition).isChoose());
            }

            @Override
            public void onNumClickSub(int position, int childPosition) {
                // A quantity of 1 cannot be decreased, so the lowest value sent is 1; e.g. 2
                // becomes 1, then further taps do nothing.
                if (1 == list.get(position).getCartItemList().get(childPosition).getQuantity()) {
                    return;
                }
                modifyCart(list.get(position).getCartItemList().get(childPosition).getSku().getId(),
                        list.get(position).getCartItemList().get(childPosition).getQuantity() - 1,
                        position, childPosition, list.get(position).getCartItemList().get(childPosition).isChoose());
            }
        });
    }

    /**
     * Loads the cart with an empty JSON body; the token header identifies the user.
     */
    public void cartCurrent() {
        Map map = new HashMap();
        //第一步将map集合转成  JSONObject
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.mall.example/eper-mall/api/cart/current")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("购物车列表 = " + response.body());
                        try {
                            // A parse failure or null data falls into the catch block below, which
                            // only prints the stack trace and leaves the previous list contents in
                            // place.
                            ShopCarBean bean = JSON.parseObject(response.body(), ShopCarBean.class);
                            if (bean.getCode() == 0) {
                                list.clear();
                                invalidList.clear();
                                if (bean.getData().size() > 0) {
                                    list.addAll(bean.getData());
                                    // The adapter gets the list before filtering, but it holds the
                                    // same bean objects, so the removals below appear at the
                                    // notify calls that follow.
                                    shopCarStoreAdapter.setNewData(list);
                                    //有效与无效商品过滤
                                    for (int i = 0; i < list.size(); i++) {
                                        for (int j = 0; j < list.get(i).getCartItemList().size(); j++) {
                                            boolean isMarketable = list.get(i).getCartItemList().get(j).isIsMarketable();
                                            if (!list.get(i).getCartItemList().get(j).isIsActive() || !isMarketable) {
                                                invalidList.add(list.get(i).getCartItemList().get(j));
                                                list.get(i).getCartItemList().remove(j);
                                                // Stepping back after a removal rechecks the item
                                                // that shifted into this index; e.g. for items [A,
                                                // B(invalid), C], removing B at j=1 moves C to 1,
                                                // and j-- followed by j++ tests C instead of
                                                // skipping it.
                                                j--;
                                            }
                                        }
                                    }

                                    if (invalidList.size() > 0) {
                                        mAddTraveller.setVisibility(View.VISIBLE);
                                        // Shows the invalid-item count through a formatted string
                                        // resource.
                                        tvShixiaoNumber.setText(String.format(WordUtil.getString(R.string.eper_mall_60), (invalidList.size() + "")));
                                        invalidGoodsAdapter.setNewData(invalidList);
                                    } else {
                                        mAddTraveller.setVisibility(View.GONE);
                                    }
                                    invalidGoodsAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty cart from a successful response shows an
                                    // empty-state view with a fixed message.
                                    shopCarStoreAdapter.setEmptyView(CommonUtil.getEmptyView(getActivity(), rvShopCar, "您的购物车内暂时未添加商品", R.drawable.icon_empty_nearby));
                                }
                                shopCarStoreAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code shows the server's message as the empty-state
                                // text.
                                shopCarStoreAdapter.setEmptyView(CommonUtil.getEmptyView(getActivity(), rvShopCar, bean.getMsg(), R.drawable.icon_empty_nearby));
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
     * Only store-level flags are counted, so choose-all depends on every store being chosen; e.g.
     * 3 stores with 2 chosen gives false. With no stores, 0 equals 0, so the state becomes true.
     */
    private void setIsChooseAll() {   //是否选中全部
        int cont = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                cont++;
            }
        }
        if (cont == list.size()) {
            isChooseAll = true;
            ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose_orange));
        } else {
            isChooseAll = false;
            ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose));
        }
        shopCarStoreAdapter.notifyDataSetChanged();
        // Every selection change ends in a price refresh.
        setTotalPrice();
    }

    /**
     * Collects the SKU ids of all chosen valid items across stores and gets the total from the
     * server rather than summing locally.
     */
    private void setTotalPrice() {
        List<Integer> chosenSkuIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getCartItemList().size(); j++) {
                if (list.get(i).getCartItemList().get(j).isChoose()) {
                    chosenSkuIds.add(list.get(i).getCartItemList().get(j).getSku().getId());
                }
            }
        }
        // With nothing chosen no request is sent and the total label is reset to ¥0.00.
        if (chosenSkuIds.size() > 0) {
            subtotalCart(chosenSkuIds);
        } else {
            tvTotalPrice.setText("¥0.00");
        }
    }

    /**
     * The parameter shadows the `list` field, so here `list` is the id list sent as the "skuIds"
     * JSON array.
     */
    public void removeCart(List<Integer> list) {
        Map map = new HashMap();
        // The ids are serialized to a JSON string and parsed back into a fastjson array, which
        // becomes the "skuIds" value of the body map.
        map.put("skuIds", JSONArray.parseArray(JSON.toJSONString(list)));
//第一步将map集合转成  JSONObject
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("skuIds == " + list);
        OkGo.<String>post("https://api.mall.example/eper-mall/api/cart/remove")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除购物车商品 = " + response.body());
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            if (bean.getCode() == 0) {
                                // After deletion, the cart is reloaded and other screens are
                                // notified through ModifyCartEvent.
                                cartCurrent();
                                EventBus.getDefault().post(new ModifyCartEvent());
                                // Leaves edit mode and resets the selection and total, since the
                                // reload returns fresh beans with new choose flags.
                                isEditGoods = false;
                                linearDelete.setVisibility(View.GONE);
                                ll_jiesuan.setVisibility(View.VISIBLE);
                                isChooseAll = false;
                                tvTotalPrice.setText("￥0.00");
                                ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose));
                                // Clears the invalid-goods id buffer so later clear taps start
                                // empty.
                                cartItemDeleteIds.clear();
                                invalidGoodsAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.show(bean.getMsg());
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
     * As in removeCart, `list` here is the SKU id parameter; the request body is {"skuIds":
     * [...]}.
     */
    public void subtotalCart(List<Integer> list) {
        Map map = new HashMap();
        map.put("skuIds", JSONArray.parseArray(JSON.toJSONString(list)));
//第一步将map集合转成  JSONObject
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("ids = " + jsonObject.optString("skuIds"));
        OkGo.<String>post("https://api.mall.example/eper-mall/api/cart/subtotal")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("合计购物车价格 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only a zero code updates the label; otherwise the previous total
                            // stays on screen.
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject data = new JSONObject(jsonObject.optString("data"));
                                // The subtotal string from the response's data object is formatted
                                // by CommonUtil.amountOfMoney and shown after a ¥ sign.
                                tvTotalPrice.setText("¥" + CommonUtil.amountOfMoney(data.optString("subtotal")));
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
     * Sets an item to an absolute quantity on the server; position and childPosition locate the
     * item in `list` so it can be updated on success, and isChoose decides whether the total must
     * change.
     */
    public void modifyCart(Integer integer, int quantity, int position, int childPosition, boolean isChoose) {
        Map map = new HashMap();
        map.put("skuId", integer);
        map.put("quantity", quantity);
//第一步将map集合转成  JSONObject
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d(integer);
        OkGo.<String>post("https://api.mall.example/eper-mall/api/cart/modify")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("合计购物车数量 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optInt("code") == 0) {
                                // Writes the confirmed quantity into the bean and redraws only
                                // that store row; e.g. quantity 3 plus one sends 4, and 4 is
                                // stored once the code is 0.
                                list.get(position).getCartItemList().get(childPosition).setQuantity(quantity);
                                shopCarStoreAdapter.notifyItemChanged(position);
                                EventBus.getDefault().post(new ModifyCartEvent());
                                // An unchosen item is not part of the total, so its quantity
                                // change needs no subtotal request.
                                if (isChoose) {
                                    setTotalPrice();
                                }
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

    @Override
    public void onResume() {
        super.onResume();
        cartCurrent();
        tvTotalPrice.setText("¥0.00");
        ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose));
        isChooseAll = false;
    }

    @OnClick({R2.id.tv_edit_goods, R2.id.linear_choose_all, R2.id.bt_submit, R2.id.tv_delete})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Toggles between delete mode (delete bar visible) and checkout mode (checkout bar
        // visible); isEditGoods tracks which bar is shown.
        if (i == R.id.tv_edit_goods) {  //编辑商品
            if (isEditGoods) {
                linearDelete.setVisibility(View.GONE);
                ll_jiesuan.setVisibility(View.VISIBLE);
            } else {
                linearDelete.setVisibility(View.VISIBLE);
                ll_jiesuan.setVisibility(View.GONE);
            }
            isEditGoods = !isEditGoods;
        } else if (i == R.id.linear_choose_all) { //是否全选购物车
            // Choose-all does nothing on an empty cart; otherwise it sets every store and item to
            // the opposite of the current state.
            if (list.size() > 0) {
                if (isChooseAll) {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        list.get(i1).setChoose(false);
                        for (int j = 0; j < list.get(i1).getCartItemList().size(); j++) {
                            list.get(i1).getCartItemList().get(j).setChoose(false);
                        }
                    }
                    ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose));
                    tvTotalPrice.setText("¥0.00");
                } else {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        list.get(i1).setChoose(true);
                        for (int j = 0; j < list.get(i1).getCartItemList().size(); j++) {
                            list.get(i1).getCartItemList().get(j).setChoose(true);
                        }
                    }
                    ivChooseAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_choose_orange));
                }
                shopCarStoreAdapter.notifyDataSetChanged();
                // The flag flips after the loops, so the branch above acts on the state the user
                // saw before tapping.
                isChooseAll = !isChooseAll;
                setTotalPrice();
            }
        } else if (i == R.id.bt_submit) {   //提交订单
            // Rebuilds cartItemIds and storeIds from scratch, marking each store that has a chosen
            // item through its select flag.
            storeIds.clear();
            cartItemIds.clear();
            for (int i1 = 0; i1 < list.size(); i1++) {
                list.get(i1).setSelect(false);
                for (int j = 0; j < list.get(i1).getCartItemList().size(); j++) {
                    if (list.get(i1).getCartItemList().get(j).isChoose()) {
                        list.get(i1).setSelect(true);
                        cartItemIds.add(list.get(i1).getCartItemList().get(j).getId());
                    }
                }
            }
            for (int i1 = 0; i1 < list.size(); i1++) {
                if (list.get(i1).isSelect()) {
                    storeIds.add(list.get(i1).getId());
                }
            }
            // Checkout is limited to one store; e.g. chosen items in two stores give two store ids
            // and only a toast.
            if (storeIds.size() > 1) {
                ToastUtil.show(WordUtil.getString(R.string.eper_mall_66));
                return;
            }

            // With nothing chosen, a toast is shown instead of opening checkout.
            if (cartItemIds.size() == 0) {
                ToastUtil.show(WordUtil.getString(R.string.eper_mall_67));
                return;
            }
            Bundle bundle = new Bundle();
            // Cart item ids, not SKU ids, go to order confirmation, with type "shopcar" to mark
            // where the order came from.
            bundle.putSerializable("cartItemIds", (Serializable) cartItemIds);
            bundle.putString("type", "shopcar");
            gotoActivity(ConfirmOrderActivity.class, bundle);
        } else if (i == R.id.tv_delete) {   //删除商品
            cartItemIds.clear();
            for (int i1 = 0; i1 < list.size(); i1++) {
                list.get(i1).setSelect(false);
                for (int j = 0; j < list.get(i1).getCartItemList().size(); j++) {
                    if (list.get(i1).getCartItemList().get(j).isChoose()) {
                        // Delete mode collects SKU ids of chosen items into the reused cartItemIds
                        // list, because the remove endpoint takes SKU ids.
                        cartItemIds.add(list.get(i1).getCartItemList().get(j).getSku().getId());
                    }
                }
            }
            removeCart(cartItemIds);
        }
    }

    /**
     * Builds the footer for invalid goods; its views and adapter are stored in fields used by
     * cartCurrent and removeCart.
     */
    private View getFootViewCar() {
        // Inflated against the RecyclerView's parent so layout params resolve without attaching
        // the view.
        View itemView = getLayoutInflater().inflate(R.layout.footer_shopcart, (ViewGroup) rvShopCar.getParent(), false);
        mAddTraveller = itemView.findViewById(R.id.ll_invaild);
        RecyclerView rv_shop_car_wuxiao = itemView.findViewById(R.id.rv_shop_car_wuxiao);
        tvShixiaoNumber = itemView.findViewById(R.id.tv_shixiao_number);
        TextView tv_empty = itemView.findViewById(R.id.tv_empty);
        rv_shop_car_wuxiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        invalidGoodsAdapter = new InvalidGoodsAdapter(invalidList);
        rv_shop_car_wuxiao.setAdapter(invalidGoodsAdapter);
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //清空无效商品
                // The clear action queues every invalid item's SKU id and sends them all in one
                // removeCart request.
                if (invalidList.size() > 0) {
                    for (int i = 0; i < invalidList.size(); i++) {
                        cartItemDeleteIds.add(invalidList.get(i).getSku().getId());
                    }
                }
                removeCart(cartItemDeleteIds);
            }
        });
        invalidGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens product details for the invalid item's product id, with "0" for cpsid and
                // anchorId.
                bundle.putString("id", invalidList.get(position).getSku().getProductId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle);
            }
        });
        return itemView;
    }
}
