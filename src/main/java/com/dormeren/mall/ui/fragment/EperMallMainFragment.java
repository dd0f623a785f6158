/*
 * Hosts the mall's bottom-tab screen, where four child fragments are loaded once into one
 * container and switched by hiding and showing them, while the tab bar's icons and label colours
 * follow the selected page. Tab taps and a "class" page-jump event run the same sequence: return
 * if that page is already current, show its fragment, reset every tab to the unselected look,
 * highlight the chosen one, then record it in mCurrentPage. The cart tab first checks login and,
 * when logged out, posts a login event instead of switching. A cart-count badge is re-fetched from
 * the server on every resume and whenever a cart-modification event arrives.
 */
package com.dormeren.mall.ui.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.mall.R;
import com.dormeren.mall.base.EperMallBaseFragment;
import com.dormeren.mall.bean.home.CartQuantityBean;
import com.dormeren.mall.ui.fragment.classification.ClassificationFragment;
import com.dormeren.mall.ui.fragment.home.HomeMallFragment;
import com.dormeren.mall.ui.fragment.my.MyMallFragment;
import com.dormeren.mall.ui.fragment.shopcar.ShopCarFragment;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.event.ModifyCartEvent;
import com.pelbelia.common.event.PageJumpEvent;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EperMallMainFragment extends EperMallBaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.iv_homeImg)
    ImageView ivHomeImg;
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.layout_homeLayout)
    RelativeLayout layoutHomeLayout;
    @BindView(R.id.iv_narmal)
    ImageView ivNarmal;
    @BindView(R.id.tv_narmalText)
    TextView tvNarmalText;
    @BindView(R.id.layout_narmal)
    RelativeLayout layoutNarmal;
    @BindView(R.id.iv_messageImg)
    ImageView ivMessageImg;
    @BindView(R.id.tv_messageText)
    TextView tvMessageText;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.iv_myImg)
    ImageView ivMyImg;
    @BindView(R.id.tv_myText)
    TextView tvMyText;
    @BindView(R.id.unread_msg_number)
    ImageView unreadMsgNumber;
    @BindView(R.id.rl_msg_number)
    RelativeLayout rl_msg_number;
    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number;
    @BindView(R.id.layout_myLayout)
    RelativeLayout layoutMyLayout;

    @BindView(R.id.iv_tab_img)
    ImageView ivTabImg;
    @BindView(R.id.layout_main_bottom)
    RelativeLayout layoutMainBottom;
    @BindView(R.id.layout_fl_container)
    FrameLayout layoutFlContainer;

    private String phoneNumber;
    /**
     * Indexed by the HOME, CLASS, SHOP_CAR and MY constants; onActivityCreated fills those four
     * slots, and every tab switch passes one of them to showHideFragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    //fragment索引
    public static final int HOME = 0;
    public static final int CLASS = 1;
    public static final int SHOP_CAR = 2;
    public static final int MY = 3;
    /**
     * Starts at HOME to match the index given to loadMultipleRootFragment, so a first tap on Home
     * is ignored rather than re-showing the visible page.
     */
    private int mCurrentPage = HOME;

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;



    public static EperMallMainFragment newInstance() {
        Bundle args = new Bundle();
        EperMallMainFragment fragment = new EperMallMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration must precede any posted PageJumpEvent or ModifyCartEvent for the
        // subscribers below to receive it.
        EventBus.getDefault().register(this);

        // Falls back to an empty string when no phone number has been saved.
        phoneNumber = SharePrefUtil.getString(getContext(), "phoneNumber", "");

        initSchedule();

        return view;
    }

    private void initSchedule() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Finding an existing home child tells a restored state from a fresh start: after a
        // restore the fragment manager already holds the children, and creating new ones would add
        // a second set to the container.
        SupportFragment fragment = findChildFragment(HomeMallFragment.class);

        if (fragment == null) {

            mFragments[HOME] = HomeMallFragment.newInstance();
            mFragments[CLASS] = ClassificationFragment.newInstance();
            mFragments[SHOP_CAR] = ShopCarFragment.newInstance();
            mFragments[MY] = MyMallFragment.newInstance();
            // 这里可以一次性add 4个fragment,以后就不再add啦!
            loadMultipleRootFragment(R.id.layout_fl_container, HOME,
                    mFragments[HOME],
                    mFragments[CLASS],
                    mFragments[SHOP_CAR],
                    mFragments[MY]);
        } else {
            // 已恢复的Fragment,这里只需取回mFragments的引用
            mFragments[HOME] = fragment;
            // Looked up by class so that later showHideFragment calls act on the restored
            // instances rather than on null slots.
            mFragments[CLASS] = findChildFragment(ClassificationFragment.class);
            mFragments[SHOP_CAR] = findChildFragment(ShopCarFragment.class);
            mFragments[MY] = findChildFragment(MyMallFragment.class);
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    @OnClick({R.id.layout_homeLayout, R.id.layout_narmal, R.id.layout_message, R.id.layout_myLayout})
    public void onViewClicked(View view) {
        // One handler serves all four tab layouts and tells them apart by view id.
        int id = view.getId();
        if (id == R.id.layout_homeLayout) {
            // Returning early skips a redundant show/hide and tab repaint when the tapped tab is
            // already showing.
            if (mCurrentPage == HOME){
                return;
            }
            showHideFragment(mFragments[HOME]);
            // Order matters: every tab is reset first and then one is highlighted; reversing the
            // two calls would erase the highlight.
            changeTextViewColor();
            changeSelectedTabState(HOME);
            mCurrentPage = HOME;
        } else if (id == R.id.layout_narmal) {
            if (mCurrentPage == CLASS){
                return;
            }
            showHideFragment(mFragments[CLASS]);
            changeTextViewColor();
            changeSelectedTabState(CLASS);
            mCurrentPage = CLASS;
        } else if (id == R.id.layout_message) {
            //增加引导登陆页
            if (!isLogin()){
                // Login is checked before the same-page test, so a logged-out user only triggers
                // GoLoginEvent while the visible page, tab colours and mCurrentPage stay
                // unchanged.
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            }

            if (mCurrentPage==SHOP_CAR){
                return;
            }
            showHideFragment(mFragments[SHOP_CAR]);
            changeTextViewColor();
            changeSelectedTabState(SHOP_CAR);
            mCurrentPage = SHOP_CAR;
        } else if (id == R.id.layout_myLayout) {
            if (mCurrentPage==MY){
                return;
            }
            showHideFragment(mFragments[MY]);
            changeTextViewColor();
            changeSelectedTabState(MY);
            mCurrentPage = MY;
        }
    }

    /**
     * Puts all four tab icons and labels into the unselected look; it does not touch the cart
     * badge.
     */
    private void changeTextViewColor() {
        ivHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.home_narmal));
        ivNarmal.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.calss_narmal));
        ivMessageImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.gouwuche_narmal));
        ivMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.wode_narmal));
        tvHomeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvNarmalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvMessageText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
    }

    /**
     * Highlights just the given tab; a value outside the four constants falls to default and
     * leaves every tab unselected.
     */
    private void changeSelectedTabState(int tab) {
        switch (tab) {
            case HOME:
                tvHomeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.home_select));
                break;
            case CLASS:
                tvNarmalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivNarmal.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.calss_select));
                break;
            case SHOP_CAR:
                tvMessageText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivMessageImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.gpwuche_select));
                break;
            case MY:
                tvMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.wode_select));
                break;
            default:
                break;

        }
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Runs after super so the bound view fields are cleared only at the end of teardown; the
        // binding throws if unbind is called a second time.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the badge pick up cart changes made on other screens
        // while this one was paused.
        updateCart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 切换到分类界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageJumpEvent(PageJumpEvent event) {

        // Only data equal to "class" switches the page; any other value, including null, fails the
        // equals check and is ignored.
        if ("class".equals(event.getData())){
            if (mCurrentPage==CLASS){
                return;
            }
            showHideFragment(mFragments[CLASS]);
            changeTextViewColor();
            changeSelectedTabState(CLASS);
            mCurrentPage = CLASS;
        }

    }

    /**
     * 用户是否登陆 true 登陆反之
     */
    public boolean isLogin(){
        // Delegates to the shared app config, which decides login from the given context.
        return CommonAppConfig.getInstance().checkIsLogin(getContext());
    }


    public void updateCart() {
        // The request is tagged with this fragment and carries the saved token as a header, or an
        // empty string if none is stored.
        PostRequest request = OkGo.post("https://api.shop.example/mall/api/index/data")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("购物车商品数量 ==" + response.body());
                // The body is parsed as a CartQuantityBean, whose code and data.cartQuantity drive
                // the badge.
                CartQuantityBean bean = JSON.parseObject(response.body(), CartQuantityBean.class);
                // A code other than 0 leaves the badge as it was; with code 0 a count of 3 shows
                // the badge with text "3", while 0 or less hides it.
                if (bean.getCode() == 0){
                    if (bean.getData().getCartQuantity()>0){
                        rl_msg_number.setVisibility(View.VISIBLE);
                        tv_msg_number.setText(""+bean.getData().getCartQuantity());
                    }else {
                        rl_msg_number.setVisibility(View.GONE);
                    }
                }
            }
        });




    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyCartEvent(ModifyCartEvent event) {
        // Any cart modification repeats the same server query instead of adjusting the badge
        // locally.
        updateCart();
    }
}
