/*
 * Shows a live room's member list as a bottom sheet that fills 60% of the screen height.
 * onActivityCreated finds the views and builds the adapter over an empty list. Only if arguments
 * are present does it read the liveUid and stream and request the room's user list. The response's
 * first info entry carries a "userlist" JSON array, which is parsed and passed to the adapter.
 * Tapping a row opens a LiveUserDialogFragment for that member and dismisses this sheet. mContext
 * is cast to LiveActivity, so any other host throws ClassCastException.
 */
package com.pelbelia.live.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.live.R;
import com.pelbelia.live.activity.LiveActivity;
import com.pelbelia.live.bean.MemberListBean;
import com.pelbelia.live.dialog.LiveUserDialogFragment;
import com.pelbelia.live.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberListDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RecyclerView rvMember;
    /**
     * memberList is the adapter's initial empty list; listMember holds the latest fetched list,
     * and row clicks index into it.
     */
    private List<MemberListBean> memberList = new ArrayList<>();
    private List<MemberListBean> listMember = new ArrayList<>();
    private MemberListAdapter memberListAdapter;
    private TextView tv_doupiao;
    private ScreenDimenUtil util;

    private String mLiveUid;
    private String mStream;
    private String mCoinName;
    private HttpCallback mRefreshUserListCallback;

    /**
     * The screen util is fetched here because setWindowAttributes needs the screen height.
     */
    public MemberListDialogFragment(){
        util = ScreenDimenUtil.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_member_list_live;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2000-pixel screen gives a 1200-pixel sheet; the int cast truncates any
        // fraction.
        params.height = (int) (util.getScreenHeight() * 0.6);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvMember = (RecyclerView) findViewById(R.id.rv_member);
        tv_doupiao = (TextView) findViewById(R.id.tv_doupiao);
        // The adapter is created before the arguments are read, so the list exists even when the
        // early return below skips the request.
        initAdapter();
        Bundle bundle = getArguments();
        // Without arguments there is no room uid or stream, so nothing is fetched and the list
        // stays empty.
        if (bundle == null) {
            return;
        }
        mLiveUid = bundle.getString("liveUid");
        mStream = bundle.getString("stream");
        mCoinName = CommonAppConfig.getInstance().getVotesName();
        tv_doupiao.setText(mCoinName);

        LiveHttpUtil.getUserList(mLiveUid,mStream,new HttpCallback(){
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (memberListAdapter == null) {
                    return;
                }
                // Only a zero code with at least one info entry replaces the rows; any other
                // response leaves the current list shown.
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        L.e("直播间用户信息 == " + obj.toString());
                        // The parsed list is kept in listMember and also passed to the adapter, so
                        // click positions match the rows on screen.
                        listMember = JSON.parseArray(obj.getString("userlist"), MemberListBean.class);
                        memberListAdapter.setNewData(listMember);
                    }
                }
            }
        });
    }

    public void initAdapter(){
        // 设置RecyclerView管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvMember.setLayoutManager(manager);
        memberListAdapter = new MemberListAdapter(memberList,MemberListAdapter.TYPE_CONTRIBUTE);
        rvMember.setAdapter(memberListAdapter);
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id becomes the target uid; the new dialog is shown before this
                // sheet is dismissed.
                showUserDialog(listMember.get(position).getId());
                dismiss();
            }
        });
    }

    private void showUserDialog(String uid) {
        // If either the room uid or the member uid is empty, no dialog opens, but the click
        // handler still dismisses the sheet.
        if (TextUtils.isEmpty(mLiveUid) || TextUtils.isEmpty(uid)) {
            return;
        }
        LiveUserDialogFragment dialogFragment = new LiveUserDialogFragment();
        // The host activity receives the new dialog's lifecycle callbacks and supplies the
        // fragment manager that shows it.
        dialogFragment.setLifeCycleListener((LiveActivity) mContext);
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("stream", mStream);
        bundle.putString("toUid", uid);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveUserDialogFragment");
    }

    /**
     * The body is empty, so clicks routed here have no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
