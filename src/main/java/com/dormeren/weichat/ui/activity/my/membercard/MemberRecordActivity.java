/*
 * Lists the purchase records of one member card as a paged list with pull-to-refresh and
 * load-more. onCreate reads the card's id from the intent, then reuses the card list layout,
 * retitles it, and builds the adapter over memberRecordList. It sends the first request and then
 * attaches the refresh handlers. The paging follows the card list screen: refresh resets page to
 * 0, load-more raises it, a failure lowers it again, and page 0 replaces the rows while later
 * pages append.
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
import com.dormeren.weichat.adapter.my.MemberRecordAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.MemberRecordBean;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 会员卡消费记录
 */
public class MemberRecordActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_member_card)
    RecyclerView rvMemberCard;
    @BindView(R.id.srl_member_card)
    SmartRefreshLayout srlMemberCard;

    private MemberRecordAdapter memberRecordAdapter;
    /**
     * The backing list shared with the adapter. It is cleared and refilled in place, so appended
     * records show after notifyDataSetChanged.
     */
    private List<MemberRecordBean.DatasBean> memberRecordList = new ArrayList<>();

    /**
     * Zero-based page index. Page 0 rebuilds the list, and higher pages are appended.
     */
    private int page = 0;
    /**
     * Rows requested per page. The end-of-data checks compare the returned count with the literal
     * 10, which matches this value.
     */
    private int size = 10;
    /**
     * Card id read once from the "cardId" extra that MemberCardActivity sets. It is sent with
     * every page request.
     */
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the card list layout, so the bound ids match it; initView then replaces its
        // title.
        setContentView(R.layout.activity_member_card);
        ButterKnife.bind(this);
        cardId = getIntent().getStringExtra("cardId");
        initView();
        initAdapter();
        // The first request is sent before the refresh handlers are attached. Handling its
        // response does not depend on them.
        getCardList();
        initFresh();
    }

    public void initView() {
        // Retitles the shared layout, which otherwise keeps whatever title the layout itself sets.
        tbTitle.setTitle("消费记录");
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

    private void initFresh() {
        srlMemberCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again at the first page, so its reply replaces every row.
                page = 0;
                getCardList();
            }
        });

        srlMemberCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so the next index is sent. onError lowers
                // it again if the request fails.
                page += 1;
                getCardList();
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
        memberRecordAdapter = new MemberRecordAdapter(memberRecordList);
        rvMemberCard.setAdapter(memberRecordAdapter);

        memberRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
    }

    /**
     * Posts cardId, page and size as JSON with the saved token header (an empty string when none
     * is saved), then applies the reply according to the page value.
     */
    public void getCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("page", page);
        map.put("size", size);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://mall-api.example/mall/api/card/tradeRecord")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户会员卡消费记录 = " + response.body());
                        try {
                            // Stopping both indicators before parsing means they stop even if
                            // parsing throws.
                            srlMemberCard.finishRefresh();
                            srlMemberCard.finishLoadMore();
                            MemberRecordBean memberCardBean = JSON.parseObject(response.body(), MemberRecordBean.class);
                            if (memberCardBean.getCode() == 0) {
                                // Example: page 0 returning 3 records replaces the list with those
                                // 3 and, since 3 < 10, ends load-more. An empty page 0 shows the
                                // empty-state view instead.
                                if (page == 0) {
                                    if (memberCardBean.getDatas().size() > 0) {
                                        memberRecordList.clear();
                                        memberRecordList.addAll(memberCardBean.getDatas());
                                        memberRecordAdapter.setNewData(memberRecordList);
                                        if (memberCardBean.getDatas().size() < 10) {
                                            srlMemberCard.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        memberRecordList.clear();
                                        memberRecordAdapter.setNewData(memberRecordList);
                                        memberRecordAdapter.setEmptyView(ToolUtil.getEmptyView(MemberRecordActivity.this, rvMemberCard, "暂无消费记录", R.drawable.icon_zanwu_bill));
                                        srlMemberCard.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A later page appends its records. Fewer than 10 marks the
                                    // end of the data.
                                    memberRecordList.addAll(memberCardBean.getDatas());
                                    memberRecordAdapter.notifyDataSetChanged();
                                    if (memberCardBean.getDatas().size() < 10) {
                                        srlMemberCard.finishLoadMoreWithNoMoreData();
                                    }
                                }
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
                        // Undoes the load-more step so the same page is requested on the next
                        // attempt. A failed refresh leaves page at 0.
                        if (page > 0) {
                            page -= 1;
                        }
                    }
                });
    }
}
