/*
 * Binds one row of a live-room member list: rank number, avatar, nickname, contribution text, sex
 * icon, guard badge, level badge and a top-three decoration. The constructor picks a currency
 * label from the app config by list type. Each convert call looks up every child view and both
 * guard drawables again and stores them in fields, so those fields only refer to the most recently
 * bound row. Sex, guard type and level arrive as strings and go through Integer.parseInt, so a
 * null or non-numeric value throws NumberFormatException while binding.
 */
package com.pelbelia.live.popup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.LevelBean;
import com.pelbelia.common.custom.MyRadioButton;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonIconUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.live.R;
import com.pelbelia.live.bean.MemberListBean;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    /**
     * Type code for contribution lists; the constructor uses it to choose the votes name instead
     * of the coin name.
     */
    public static final int TYPE_CONTRIBUTE = 0;

    private int mType;
    /**
     * Package-private view fields that every convert call overwrites; they are per-call scratch
     * references, not per-row state.
     */
    TextView mOrder;
    TextView mName;
    TextView mVotes;
    ImageView mSex;
    ImageView mLevel;
    ImageView mWrap;
    ImageView mAvatar;
    ImageView mIcon;
    ImageView mGuardIcon;
    MyRadioButton mBtnFollow;
    private String mCoinName;
    private String mFollow;
    private String mFollowing;
    /**
     * Guard badges: guard type 1 uses drawable 0 and guard type 2 uses drawable 1.
     */
    private Drawable mGuardDrawable0;
    private Drawable mGuardDrawable1;

    public MemberListAdapter(List<MemberListBean> data, int type) {
        super(R.layout.item_main_list_live, data);
        mType = type;
        CommonAppConfig appConfig = CommonAppConfig.getInstance();
        // For example, type 0 gives the votes name and any other type gives the coin name.
        mCoinName = type == TYPE_CONTRIBUTE ? appConfig.getVotesName() : appConfig.getCoinName();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean item) {
        mFollow = WordUtil.getString(R.string.follow);
        mFollowing = WordUtil.getString(R.string.following);
        mOrder = helper.getView(R.id.order);
        mName = helper.getView(R.id.name);
        mVotes = helper.getView(R.id.votes);
        mSex = helper.getView(R.id.sex);
        mLevel = helper.getView(R.id.level);
        mWrap = helper.getView(R.id.wrap);
        mAvatar = helper.getView(R.id.avatar);
        mIcon = helper.getView(R.id.icon);
        mGuardIcon = helper.getView(R.id.guard_icon);
        mBtnFollow = helper.getView(R.id.btn_follow);
        mGuardDrawable0 = ContextCompat.getDrawable(mContext, R.mipmap.icon_guard_type_0);
        mGuardDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.icon_guard_type_1);
        // The displayed rank is the layout position plus one, so the first row shows 1.
        mOrder.setText(String.valueOf(helper.getLayoutPosition() + 1));
        ImgLoader.display(mContext, item.getAvatar_thumb(), mAvatar);
        mName.setText(item.getUser_nicename());
        mVotes.setText(item.getContribution());

        mSex.setImageResource(CommonIconUtil.getSexIcon(Integer.parseInt(item.getSex())));
        // The tag holds the row's layout position as an Integer, so a listener on the button can
        // map it back to a row.
        mBtnFollow.setTag(helper.getLayoutPosition());
        int guardType = Integer.parseInt(item.getGuard_type());
        // Guard type 0 shows the plain icon and hides the guard badge. Any other value shows the
        // badge instead. INVISIBLE keeps the hidden view's space in the layout, and the visibility
        // checks skip calls that would change nothing.
        if (guardType == 0) {
            if (mIcon.getVisibility() != View.VISIBLE) {
                mIcon.setVisibility(View.VISIBLE);
            }
            if (mGuardIcon.getVisibility() == View.VISIBLE) {
                mGuardIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mIcon.getVisibility() == View.VISIBLE) {
                mIcon.setVisibility(View.INVISIBLE);
            }
            if (mGuardIcon.getVisibility() != View.VISIBLE) {
                mGuardIcon.setVisibility(View.VISIBLE);
            }
            // Only types 1 and 2 set a badge image; any other nonzero type keeps the image already
            // on the view.
            if (guardType == 1) {
                mGuardIcon.setImageDrawable(mGuardDrawable0);
            } else if (guardType == 2) {
                mGuardIcon.setImageDrawable(mGuardDrawable1);
            }
        }
        // Looks up the level entry in the config by the parsed level; if none is found, the level
        // image is left as it was.
        LevelBean levelBean = CommonAppConfig.getInstance().getLevel(Integer.parseInt(item.getLevel()));
        if (levelBean != null) {
            ImgLoader.display(mContext, levelBean.getThumb(), mLevel);
        }

        // Resets the wrap image and rank colour before the position checks, because rows are
        // recycled. A top-three row whose item has no contribution keeps these defaults.
        mWrap.setImageDrawable(null);
        mOrder.setTextColor(Color.parseColor("#969696"));
        // Positions 0, 1 and 2 each get their own wrap image and rank colour, but only when
        // item.hasContribution() is true.
        if (helper.getLayoutPosition() == 0) {
            if (item.hasContribution()) {
                mWrap.setImageResource(R.mipmap.icon_live_user_list_1);
                mOrder.setTextColor(Color.parseColor("#f00016"));
            }
        } else if (helper.getLayoutPosition() == 1) {
            if (item.hasContribution()) {
                mWrap.setImageResource(R.mipmap.icon_live_user_list_2);
                mOrder.setTextColor(Color.parseColor("#ff6418"));
            }
        } else if (helper.getLayoutPosition() == 2) {
            if (item.hasContribution()) {
                mWrap.setImageResource(R.mipmap.icon_live_user_list_3);
                mOrder.setTextColor(Color.parseColor("#ffc518"));
            }
        } else {
            // Positions 3 and above keep the same defaults that were applied before the position
            // checks.
            mWrap.setImageDrawable(null);
            mOrder.setTextColor(Color.parseColor("#969696"));
        }
    }
}
