/*
 * Shows the user's member cards as a paged list with pull-to-refresh and load-more. onCreate binds
 * the views, wires the back button, and builds the adapter over memberCardList. It then registers
 * the refresh handlers and fetches the first page. Every fetch goes through getCardList, which
 * reads the shared page counter: refresh resets it to 0, load-more raises it before the call, and
 * a failed request lowers it again. Tapping a card's code image opens MemberCardDetailsActivity,
 * and tapping its record link opens MemberRecordActivity, each with that card's cardId.
 */
package com.dormeren.weichat.ui.activity.my.membercard;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.MemberCardAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.MemberCardBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 会员卡列表
 */
public class MemberCardActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_member_card)
    RecyclerView rvMemberCard;
    @BindView(R.id.srl_member_card)
    SmartRefreshLayout srlMemberCard;

    private MemberCardAdapter memberCardAdapter;
    /**
     * The one backing list handed to the adapter. The response handler clears and refills it in
     * place, so rows appended to it show up after notifyDataSetChanged.
     */
    private List<MemberCardBean.IsStoreBean> memberCardList = new ArrayList<>();

    /**
     * Zero-based page index sent to the server. Page 0 rebuilds the list from scratch, and any
     * higher page is appended to the rows already shown.
     */
    private int page = 0;
    /**
     * Rows requested per page. The end-of-data checks in getCardList compare the returned count
     * with the literal 10, which matches this value.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    public void initView() {
        // Only the left title-bar button acts, closing this screen; title and right clicks do
        // nothing.
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //true 状态栏字体和图标颜色为黑色，false 状态栏字体和图标颜色为白色
                .navigationBarColor(R.color.white) //设置非全面屏手机底部导航栏颜色
                .navigationBarDarkIcon(true) //设置非全面屏手机底部导航栏按键颜色，为true时按键颜色为黑色，false时按键颜色为白色
                .init();
    }

    public void initAdapter() {
        rvMemberCard.setLayoutManager(new LinearLayoutManager(this));
        memberCardAdapter = new MemberCardAdapter(memberCardList);
        rvMemberCard.setAdapter(memberCardAdapter);

        // The position indexes memberCardList, the same list the adapter shows, so the cardId
        // taken belongs to the tapped row. Both targets receive it under the key "cardId", and
        // clicks on any other child id are ignored.
        memberCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_erweima:
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", memberCardList.get(position).getCardId());
                        gotoActivity(MemberCardDetailsActivity.class, bundle, false);
                        break;
                    case R.id.tv_xiaofeijilu:
                        Bundle bundle_xiaofeijilu = new Bundle();
                        bundle_xiaofeijilu.putString("cardId", memberCardList.get(position).getCardId());
                        gotoActivity(MemberRecordActivity.class, bundle_xiaofeijilu, false);
                        break;
                }
            }
        });
    }

    public void initData() {
        // Attaches the refresh and load-more handlers, then loads page 0, since page starts at 0.
        initFresh();
        getCardList();
    }

    private void initFresh() {
        srlMemberCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page, so the response replaces the whole list
                // instead of appending.
                page = 0;
                getCardList();
            }
        });

        srlMemberCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so getCardList sends the next index.
                // onError undoes the step if the request fails.
                page += 1;
                getCardList();
            }
        });
    }

    /**
     * Posts a JSON body with an empty name plus page and size, sending the saved token as a header
     * (an empty string if none is saved). How the reply is applied depends on whether page is 0.
     */
    public void getCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        map.put("page", page);
        map.put("size", size);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://mall-api.example/mall/api/card/list")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取会员卡列表 = " + response.body());
                        try {
                            // Both indicators are stopped before parsing, so they stop even when
                            // parsing throws into the catch below.
                            srlMemberCard.finishRefresh();
                            srlMemberCard.finishLoadMore();
                            MemberCardBean memberCardBean = JSON.parseObject(response.body(), MemberCardBean.class);
                            if (memberCardBean.getCode() == 0) {
                                // Example: a refresh that returns 7 cards clears the list, shows
                                // those 7, and, because 7 < 10, disables further load-more. A full
                                // page of 10 keeps load-more enabled.
                                if (page == 0) {
                                    if (memberCardBean.getIsStore().size() > 0) {
                                        memberCardList.clear();
                                        memberCardList.addAll(memberCardBean.getIsStore());
                                        memberCardAdapter.setNewData(memberCardList);
                                        if (memberCardBean.getIsStore().size() < 10) {
                                            srlMemberCard.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page clears any old rows, shows the
                                        // empty-state view, and turns off load-more.
                                        memberCardList.clear();
                                        memberCardAdapter.setNewData(memberCardList);
                                        memberCardAdapter.setEmptyView(ToolUtil.getEmptyView(MemberCardActivity.this, rvMemberCard, "暂无会员卡哟", R.drawable.icon_zanwuhuiyuanka));
                                        srlMemberCard.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A later page appends to the existing rows. A short page,
                                    // such as 4 cards on page 2, marks the end of the data.
                                    memberCardList.addAll(memberCardBean.getIsStore());
                                    memberCardAdapter.notifyDataSetChanged();
                                    if (memberCardBean.getIsStore().size() < 10) {
                                        srlMemberCard.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (memberCardBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(MemberCardActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                ToastUtil.showToast(memberCardBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlMemberCard.finishRefresh();
                        srlMemberCard.finishLoadMore();
                        // This rolls back the load-more step so the next attempt asks for the same
                        // page again. Example: page goes from 1 to 2, the request fails, page
                        // returns to 1, and the next pull requests page 2 again. A failed refresh
                        // leaves page at 0.
                        if (page > 0) {
                            page -= 1;
                        }
                    }
                });
    }
}
