package com.pelbelia.live.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.common.bean.LiveGiftBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.live.R;

import java.util.List;

/**
 * A page of the live room's gift panel, put into parentView when built. The subclass names its
 * layout (holding a "loading" view and a "gift_list" RecyclerView), reads its arguments and loads
 * its gifts; this base shows them four to a row, one of them picked at a time, and tells the
 * ActionListener about the pick, the count to send and taps on the views it is set on (the
 * balance: recharge).
 */
public abstract class AbsLiveGiftViewHolder implements View.OnClickListener {

    /** What the panel around this page hears. */
    public interface ActionListener {
        void onCountChanged(String count);

        void onGiftChecked(LiveGiftBean bean);

        void onChargeClick();
    }

    protected Context mContext;
    protected View mContentView;
    protected String mLiveUid;
    protected String mStream;
    /** How many of the picked gift a send gives. */
    protected String mCount = "1";
    protected View mLoading;
    protected ActionListener mActionListener;
    private RecyclerView mGiftList;
    private boolean mFirstLoadData = true;

    public AbsLiveGiftViewHolder(Context context, ViewGroup parentView, Object... args) {
        mContext = context;
        processArguments(args);
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        parentView.addView(mContentView);
        init();
    }

    protected void processArguments(Object... args) {
    }

    protected abstract int getLayoutId();

    /** The kind of gifts on this page. */
    public abstract int getGiftType();

    /** Fills the page; called each time the page is shown. */
    public abstract void loadData();

    public void init() {
        mLoading = findViewById(R.id.loading);
        mGiftList = findViewById(R.id.gift_list);
        mGiftList.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    /** True on the first call only, so a page loads its list once. */
    protected boolean isFirstLoadData() {
        boolean first = mFirstLoadData;
        mFirstLoadData = false;
        return first;
    }

    protected void showGiftList(final List<LiveGiftBean> list) {
        final GiftAdapter adapter = new GiftAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                for (LiveGiftBean bean : list) {
                    bean.setChecked(false);
                }
                list.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if (mActionListener != null) {
                    mActionListener.onGiftChecked(list.get(position));
                }
            }
        });
        mGiftList.setAdapter(adapter);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (mActionListener != null) {
            mActionListener.onChargeClick();
        }
    }

    /** A gift's cell: icon, name and price; the picked one is drawn selected. */
    private static class GiftAdapter extends BaseQuickAdapter<LiveGiftBean, BaseViewHolder> {

        GiftAdapter(List<LiveGiftBean> data) {
            super(R.layout.item_live_gift, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGiftBean item) {
            ImageView icon = helper.getView(R.id.iv_gift_icon);
            ImgLoader.display(mContext, item.getIcon(), icon);
            helper.setText(R.id.tv_gift_name, item.getName());
            helper.setText(R.id.tv_gift_price, item.getPrice());
            helper.itemView.setSelected(item.isChecked());
        }
    }
}
