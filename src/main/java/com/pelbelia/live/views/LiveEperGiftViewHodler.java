/*
 * Shows a live-room gift panel of "eper" gifts and the coin balance that pays for them. loadData
 * first tries the gift JSON cached in CommonAppConfig and only posts to the list endpoint when
 * that cache yields no gifts. A successful response fills the panel and also refreshes the cached
 * JSON and balance, so the next first load can skip the network. Each server gift is mapped to a
 * LiveGiftBean flagged as an eper gift before showGiftList receives it.
 */
package com.pelbelia.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.EperGiftBean;
import com.pelbelia.common.bean.LiveGiftBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.live.R;

import java.util.ArrayList;
import java.util.List;

public class LiveEperGiftViewHodler extends AbsLiveGiftViewHolder {

    private static final String API_LIST = "https://gift-api.example/eper-mall/api/gift/list";

    /**
     * Sum of the two account balances from the last successful response.
     */
    private Long epAmount;
    private TextView mCoin;
    List<LiveGiftBean> giftList = null;

    public LiveEperGiftViewHodler(Context context, ViewGroup parentView, String liveUid, String stream) {
        super(context, parentView, liveUid, stream);
    }

    @Override
    protected void processArguments(Object... args) {
        // Expects the live uid first and the stream second.
        mLiveUid = (String) args[0];
        mStream = (String) args[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_eper_gift;
    }

    @Override
    public void init() {
        super.init();
        mCoin = (TextView) findViewById(R.id.coin_ep);
        // The balance view handles clicks through this holder's own click handling.
        mCoin.setOnClickListener(this);
    }

    @Override
    public int getGiftType() {
        return 0;
    }

    @Override
    public void loadData() {
        // The count listener is notified on every call, before the first-load guard returns early.
        if (mActionListener != null) {
            mActionListener.onCountChanged(mCount);
        }

        if (!isFirstLoadData()) {
            return;
        }

        // Build the gift list from the cached JSON, if any
        String eperGiftListJson=CommonAppConfig.getInstance().getEperGiftListJson();
        if(!TextUtils.isEmpty(eperGiftListJson)){
            try {
                // A bad id makes Integer.parseInt throw, and the catch then leaves giftList with
                // only the gifts mapped before that entry; if any exist they are still shown
                // below.
                List<EperGiftBean.GiftListBean> eperGifts= JSON.parseArray(eperGiftListJson, EperGiftBean.GiftListBean.class);
                giftList=new ArrayList<>();
                for (EperGiftBean.GiftListBean eperGift:eperGifts) {
                    LiveGiftBean liveGiftBean=new LiveGiftBean();
                    liveGiftBean.setIsEperGift(true);
                    liveGiftBean.setIcon(eperGift.getIcon());
                    liveGiftBean.setName(eperGift.getName());
                    liveGiftBean.setPrice(eperGift.getExpend()+"");
                    liveGiftBean.setId(Integer.parseInt(eperGift.getId()));
                    // Type "01" maps to 0, and every other value, null included, maps to 1.
                    liveGiftBean.setType("01".equals(eperGift.getType()) ? 0 : 1);
                    liveGiftBean.setPlayUrl(eperGift.getPlayUrl());
                    giftList.add(liveGiftBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (giftList != null && giftList.size() != 0) {
            for (LiveGiftBean bean : giftList) {
                // Clears any selection left on cached beans before they are shown again.
                bean.setChecked(false);
            }
            mLoading.setVisibility(View.INVISIBLE);
            showGiftList(giftList);
            // The balance shown comes from the value stored by the last successful fetch.
            mCoin.setText(CommonAppConfig.getInstance().getEpAmount() + "");
        } else {
            // A fresh list is needed because the cache branch may have left a null or empty one.
            giftList=new ArrayList<>();
            OkGo.<String>post(API_LIST)
                    .headers("token", SharePrefUtil.getString(mContext, "token", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            EperGiftBean eperGiftBean = JSON.parseObject(response.body(), EperGiftBean.class);
                            // Only a response code of 0 is handled; other codes leave the loading
                            // view and list untouched.
                            if (eperGiftBean.getCode() == 0) {
                                if (mLoading != null) {
                                    mLoading.setVisibility(View.INVISIBLE);
                                }
                                JSONObject respObject=JSON.parseObject(response.body());
                                // For example, balances of 300 and 200 give a shown amount of 500.
                                epAmount = eperGiftBean.getAccont10000() + eperGiftBean.getAccont10001();
                                // An empty gift list skips the balance and cache updates, so the
                                // cache stays empty and the next first load fetches again.
                                if (eperGiftBean.getGiftList().size() > 0) {
                                    for (int j = 0; j < eperGiftBean.getGiftList().size(); j++) {
                                        LiveGiftBean liveGiftBean=new LiveGiftBean();
                                        liveGiftBean.setIsEperGift(true);
                                        liveGiftBean.setIcon(eperGiftBean.getGiftList().get(j).getIcon());
                                        liveGiftBean.setName(eperGiftBean.getGiftList().get(j).getName());
                                        liveGiftBean.setPrice(eperGiftBean.getGiftList().get(j).getExpend()+"");
                                        liveGiftBean.setId(Integer.parseInt(eperGiftBean.getGiftList().get(j).getId()));
                                        liveGiftBean.setType("01".equals(eperGiftBean.getGiftList().get(j).getType()) ? 0 : 1);
                                        liveGiftBean.setPlayUrl(eperGiftBean.getGiftList().get(j).getPlayUrl());
                                        giftList.add(liveGiftBean);
                                    }
                                    CommonAppConfig.getInstance().setEpAmount(epAmount);
                                    mCoin.setText(String.valueOf(epAmount));
                                    // The raw giftList array is cached, not the mapped beans, so
                                    // the cache branch in loadData parses it again.
                                    String giftListJson= respObject.getString("giftList");
                                    CommonAppConfig.getInstance().setEperGiftListJson(giftListJson);
                                    showGiftList(giftList);
                                }
                            }
                        }
                    });
        }
    }

    public void setCoinString(String coin) {
        // Guards calls made before init has bound the balance view.
        if (mCoin != null) {
            mCoin.setText(coin);
        }
    }
}
