/*
 * Bottom sheet listing a live room's audience, fetched from the server. onCreate binds the views,
 * attaches the adapter to memberList and loads type "1". Each of the two tab labels styles itself
 * as selected and the other as unselected, then reloads the list with its own type. audienceList
 * posts roomId and type, and its callback refills memberList in place. Tapping a row opens a
 * details popup for that user and closes this one.
 */
package com.dormeren.weichat.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.MemberListBean;
import com.dormeren.weichat.live.adapter.MemberListAdapter;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberListPopup extends BottomPopupView {
    private Context mContext;
    private AddGoodsPopup.ViewPopupOnClickListener viewOnClickListener;
    private RecyclerView rvMember;
    /**
     * The adapter is built on this same list and row clicks index into it, so audienceList refills
     * it in place instead of replacing it; that keeps clicked positions matching the rows shown.
     */
    private List<MemberListBean.ListBean> memberList=new ArrayList<>();
    private MemberListAdapter memberListAdapter;
    private String roomId;
    private boolean isZhubo;
    private boolean isManger;
    private boolean isGuanzhongManger;
    private TextView tv_experience;
    private TextView tv_gift_dou;
    /**
     * Type of the most recent request; audienceList sets it, and its callback drops any response
     * for another type.
     */
    private String currentType;

    public MemberListPopup(Context context, String roomId, boolean isZhubo) {
        super(context);
        mContext = context;
        this.roomId = roomId;
        this.isZhubo = isZhubo;
        this.isGuanzhongManger = isGuanzhongManger;


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvMember=findViewById(R.id.rv_member);
        tv_experience=findViewById(R.id.tv_experience);
        tv_gift_dou=findViewById(R.id.tv_gift_dou);
        initAdapter();
        // The first load uses type "1", the same type the tv_gift_dou tab requests; neither tab's
        // styling is touched here, so the initial look comes from the layout.
        audienceList(roomId,"1");
        tv_experience.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_experience.setTextSize(13);
                tv_experience.setTypeface(Typeface.DEFAULT_BOLD);
                tv_experience.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_experience.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_experience_choose));

                tv_gift_dou.setTextSize(12);
                tv_gift_dou.setTypeface(Typeface.DEFAULT);
                tv_gift_dou.setTextColor(mContext.getResources().getColor(R.color.black66));
                tv_gift_dou.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gift_dou_nochoose));
                // The tv_experience tab loads type "2".
                audienceList(roomId,"2");
            }
        });
        tv_gift_dou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gift_dou.setTextSize(13);
                tv_gift_dou.setTypeface(Typeface.DEFAULT_BOLD);
                tv_gift_dou.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_gift_dou.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gift_dou_choose));

                tv_experience.setTypeface(Typeface.DEFAULT);
                tv_experience.setTextSize(12);
                tv_experience.setTextColor(mContext.getResources().getColor(R.color.black66));
                tv_experience.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_experience_no_choose));
                // The tv_gift_dou tab loads type "1".
                audienceList(roomId,"1");

            }
        });
    }


    public void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMember.setLayoutManager(layoutManager);
        memberListAdapter = new MemberListAdapter(memberList);
        rvMember.setAdapter(memberListAdapter);

        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // Opens the details popup for the tapped member, with the user id turned into
                    // a string, then closes this list so only the details popup stays on screen.
                    MemberDetailsZhuboPopup memberDetailsZhuboPopup=(MemberDetailsZhuboPopup)new XPopup.Builder(mContext)
                            .asCustom(new MemberDetailsZhuboPopup(mContext
                                    ,roomId,memberList.get(position).getUserId()+""));
                    memberDetailsZhuboPopup.show();
                    dismiss();
            }
        });

    }


    public void audienceList (String roomId,String type) {
        // Recorded before sending so the callback can tell which request is newest.
        currentType = type;
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/mall/api/room/audienceList")//
                .tag(this)//
                .params("roomId", roomId)
                .params("type", type);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: tapping tv_experience (type "2") and then tv_gift_dou (type "1") leaves
                // currentType as "1", so a late response for "2" is ignored and cannot overwrite
                // the list for "1".
                if (!type.equals(currentType)) {
                    return;
                }
                LogUtils.d("获取观众列表 = " + response.body());
                try {
                    MemberListBean bean = JSON.parseObject(response.body(), MemberListBean.class);
                    // The list is cleared before the code is checked, so an error code or an empty
                    // list leaves no rows.
                    memberList.clear();
                    if (bean.getCode() == 0) {
                        if(bean.getList().size()>0){
                            memberList.addAll(bean.getList());
                            // Passes the same list object the adapter already holds.
                            memberListAdapter.setNewData(memberList);
                        }else {
                            // The cast needs mContext to be an Activity; this empty view shows
                            // only when the server reports success with zero members.
                            memberListAdapter.setEmptyView(ToolUtil.getEmptyView((Activity) mContext, rvMember,
                                    "暂无观众",
                                    R.drawable.icon_no_member));

                        }

                        memberListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                        memberListAdapter.notifyDataSetChanged();
                    }

                } catch ( Exception e) {
                    // If parsing throws, memberList still holds the previous rows, and the notify
                    // below just redraws them.
                    e.printStackTrace();
                    memberListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_member_list_live;
    }



}
