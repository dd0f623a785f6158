/*
 * Shows a dialog that pages through a member list for one anchorId, fetched by POST ten entries at
 * a time into a RecyclerView. initView finds the views, initAdapter binds memberList to a
 * ChatRoomViewerAdapter, and initData loads the first page and wires load-more to request the next
 * one. The field number is the shared page cursor: load-more raises it before a request, and a
 * failed or unparsable response lowers it again when it is above one. The response handler edits
 * memberList in place and then refreshes the adapter, so the list and the adapter stay in step.
 */
package com.dormeren.weichat.live.chatroom.member;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.live.ChatRoomViewerAdapter;
import com.dormeren.weichat.bean.live.AllMemberBean;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RoomUserManagementDialog extends BaseLiveDialogFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    private RecyclerView rv_zhibojianguanzhong;
    private SmartRefreshLayout srlLiveList;
    private ChatRoomViewerAdapter chatRoomViewerAdapter;
    private String anchorId;
    private String chatroomId;
    /**
     * Page number sent to the server, starting at 1; page 1 replaces the shown list and any higher
     * page is appended to it.
     */
    private int number = 1;
    /**
     * Backing list for the adapter; cleared and refilled on page 1, appended to on later pages.
     */
    private List<AllMemberBean.DataBean.ListBean> memberList = new ArrayList<>();

    public RoomUserManagementDialog() {

    }

    /**
     * Takes the anchorId sent with each member request; the no-argument constructor leaves it
     * null.
     */
    public RoomUserManagementDialog(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        srlLiveList = findViewById(R.id.srlLiveList);
        tabLayout =  findViewById(R.id.tabs);
        viewPager =  findViewById(R.id.viewpager);
        rv_zhibojianguanzhong = findViewById(R.id.rv_zhibojianguanzhong);
    }

    @Override
    public void initViewModel() {
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
        // Loads the first page at once, since number starts at 1.
        getAllMember();
        srlLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the page before requesting it; on failure the response handler steps it
                // back, so the next pull asks for the same page again.
                number++;
                getAllMember();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_user_management;
    }


    /**
     * Uses rv_zhibojianguanzhong, so initView must have found it first; each call builds a new
     * adapter over the same memberList.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_zhibojianguanzhong.setLayoutManager(layoutManager);
        chatRoomViewerAdapter = new ChatRoomViewerAdapter(memberList);
        rv_zhibojianguanzhong.setAdapter(chatRoomViewerAdapter);
    }

    private void getAllMember() {
        // Requests page number with a page size of 10; the checks below treat any page shorter
        // than 10 as the last one.
        OkGo.<String>post("https://api.example/eper-mall/api/room/userList")
                .tag(RoomUserManagementDialog.this)
                .params("anchorId", anchorId)
                .params("number", number)
                .params("size", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取直播间人员 = " + response.body());
                        try {
                            // Both spinners stop before parsing, so they also stop when parsing
                            // throws and the exception is caught below.
                            srlLiveList.finishRefresh();
                            srlLiveList.finishLoadMore();
                            AllMemberBean allMemberBean = JSON.parseObject(response.body(), AllMemberBean.class);
                            if (allMemberBean.getCode() == 0) {
                                if (allMemberBean.getCode() == 0) {
                                    // First page: replace the list rather than append to it.
                                    if (1 == number) {
                                        if (allMemberBean.getData().getList().size() > 0) {
                                            memberList.clear();
                                            memberList.addAll(allMemberBean.getData().getList());
                                            chatRoomViewerAdapter.setNewData(memberList);
                                            // For example, 7 members on page 1 means there is no
                                            // page 2, so load-more is switched off.
                                            if (allMemberBean.getData().getList().size() < 10) {
                                                srlLiveList.finishLoadMoreWithNoMoreData();
                                            }
                                        } else {
                                            // Empty first page: clear the list, show the
                                            // placeholder view and stop further load-more.
                                            memberList.clear();
                                            chatRoomViewerAdapter.setNewData(memberList);
                                            chatRoomViewerAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()),
                                                    rv_zhibojianguanzhong, "暂无直播", R.drawable.icon_empty_nearby));
                                            srlLiveList.finishLoadMoreWithNoMoreData();

                                        }
                                    } else {
                                        // Later pages append in place, then the adapter is told to
                                        // redraw.
                                        memberList.addAll(allMemberBean.getData().getList());
                                        chatRoomViewerAdapter.notifyDataSetChanged();
                                        if (allMemberBean.getData().getList().size() < 10) {
                                            srlLiveList.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(allMemberBean.getMsg());
                                }
                            } else {
                                ToastUtil.showToast(allMemberBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that fails to parse rolls the page back so the next
                            // load-more retries it; number never drops below 1.
                            if (number > 1) {
                                number--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlLiveList.finishRefresh();
                        srlLiveList.finishLoadMore();
                        // Network or server error: stop both spinners and roll the page back as
                        // for a parse failure, so a failed page 3 leaves number at 2.
                        if (number > 1) {
                            number--;
                        }
                    }
                });
    }
}
