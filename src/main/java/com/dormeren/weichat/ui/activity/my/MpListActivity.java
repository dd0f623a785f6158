/*
 * Shows a paged, pull-to-refresh list of mini programs fetched by JSON POST and lets the user open
 * one through an EventBus UniappEvent. onCreate binds the views, requests storage permissions,
 * builds the adapter around the shared mpList, loads page 1 and then wires the refresh and
 * load-more gestures. Every page load goes through getMpList, which reads pageNumber and pageSize
 * and either replaces or extends mpList depending on whether pageNumber is 1. Each tapped item is
 * also pushed to the front of a history list kept through HawkUtil, with entries deduplicated by
 * name.
 */
package com.dormeren.weichat.ui.activity.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.MpListAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.HistoryMplistBean;
import com.dormeren.weichat.bean.my.MpListBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.HawkUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.pelbelia.common.config.SharePrefUtil;
import com.dormeren.weichat.eventbus.UniappEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MpListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_mp)
    RecyclerView rvMp;
    @BindView(R.id.srl_mp_list)
    SmartRefreshLayout srlMpList;
    private MpListAdapter mpListAdapter;
    private MpListBean mpListBean;
    /**
     * One-based page index. Refresh resets it to 1, load-more increments it, and a failed request
     * rolls it back.
     */
    int pageNumber = 1;
    int pageSize = 10;
    /**
     * The single list instance backing the adapter. It is cleared or appended in place rather than
     * replaced, so the adapter and the click handler see the same items.
     */
    private List<MpListBean.DataBean> mpList = new ArrayList<>();
    List<HistoryMplistBean> mHistoryMplistBean;
    View viewLine;
    TextView tvMpName;
    FrescoImageView fiMpAvatar;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_list);
        ButterKnife.bind(this);
        // The adapter must exist before getMpList's asynchronous callback calls setNewData or
        // notifyDataSetChanged on it.
        getQuanxian();
        initAdapter();
        getMpList();
        initFresh();
    }
    /**
     * Only when either storage permission is missing, both write and read are requested as two
     * separate requests sharing request code 1.
     */
    public void getQuanxian(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
    public void initAdapter(){
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        rvMp.setLayoutManager(layoutManager);
        mpListAdapter = new MpListAdapter(mpList);
        mpListAdapter.setFooterView(getFooter());
        rvMp.setAdapter(mpListAdapter);
        mpListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unconsumed, so no long-click behaviour is
                // added.
                return false;
            }
        });
        mpListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SharePrefUtil.getString(MpListActivity.this, "token", "");
                // The item is opened and recorded only when CommonUtils.lacksPermission returns
                // true. Otherwise a toast asks the user to grant read/write permission by hand.
                if (CommonUtils.lacksPermission(MpListActivity.this)) {
                    // That one mpId is opened at the page path "pages/index/index", while every
                    // other mpId opens at "pages/ainit/ainit".
                    if ("__UNI__6024B11".equals(mpList.get(position).getMpId())){
                        EventBus.getDefault().post(new UniappEvent(mpList.get(position).getMpId(), "pages/index/index"));
                    }else {
                        EventBus.getDefault().post(new UniappEvent(mpList.get(position).getMpId(), "pages/ainit/ainit"));
                    }
                        // Both branches build a history entry from the tapped item's download URL,
                        // name, logo and mpId and insert it at index 0. The empty branch first
                        // starts a fresh list.
                        mHistoryMplistBean= HawkUtil.getInstance().getMpHistoryList();
                        if (CommonUtils.isEmpty(mHistoryMplistBean)) {
                            mHistoryMplistBean = new ArrayList<HistoryMplistBean>();
                            HistoryMplistBean b=new HistoryMplistBean();
                            b.setDownloadUrl(mpList.get(position).getDownloadUrl());
                            b.setName(mpList.get(position).getName());
                            b.setLogo(mpList.get(position).getLogo());
                            b.setMpId(mpList.get(position).getMpId());
                            mHistoryMplistBean.add(0, b);
                            HawkUtil.getInstance().setMpHistoryList(mHistoryMplistBean);
                        } else {
                            HistoryMplistBean b=new HistoryMplistBean();
                            b.setDownloadUrl(mpList.get(position).getDownloadUrl());
                            b.setName(mpList.get(position).getName());
                            b.setLogo(mpList.get(position).getLogo());
                            b.setMpId(mpList.get(position).getMpId());
                            mHistoryMplistBean.add(0, b);
                            HawkUtil.getInstance().setMpHistoryList(mHistoryMplistBean);
                        }
                    // 两个for循环实现List去重
                    for (int i = 0; i < mHistoryMplistBean.size(); i++) {
                        for (int j = mHistoryMplistBean.size() - 1; j > i; j--) {
                            if (mHistoryMplistBean.get(i).getName()
                                    .equals(mHistoryMplistBean.get(j).getName())) {
                                mHistoryMplistBean.remove(j);
                            }
                        }
                    }
                    // Saves the deduplicated list, overwriting the undeduplicated copy written
                    // just above.
                    HawkUtil.getInstance().setMpHistoryList(mHistoryMplistBean);
                } else {
                    ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");
                }

            }
        });
    }
    private void initFresh() {
        srlMpList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and resetNoMoreData re-enables load-more after an
                // earlier short page had disabled it.
                pageNumber = 1;
                srlMpList.resetNoMoreData();
                getMpList();
            }
        });
        srlMpList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent. onError undoes this step if the request
                // fails.
                pageNumber++;
                getMpList();
            }
        });
        //下拉加载以及上拉刷新监听

    }

    public View getFooter() {
        // Reuses the list item layout as a footer, filled with a fixed "more mini programs to
        // come" caption and with the divider hidden. It is inflated against the RecyclerView's
        // parent for layout params but not attached.
        View view = getLayoutInflater().inflate(R.layout.adapter_mp_list, (ViewGroup) rvMp.getParent(), false);
        viewLine=view.findViewById(R.id.view_line);
        tvMpName=view.findViewById(R.id.tv_mp_name);
        fiMpAvatar=view.findViewById(R.id.fi_mp_avatar);
        tvMpName.setText("后续更多小程序");
        fiMpAvatar.setImageURI("");
        viewLine.setVisibility(View.GONE);
        return view;
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void getMpList() {
        Map<String, Object> hashMap = new HashMap<>();
        Map<String, Object> pageHashMap = new HashMap<>();
        // The request body has the shape {versionCode, pageable: {pageNumber, pageSize}}, and the
        // stored token is sent as a header.
        hashMap.put("versionCode", CommonUtils.getVersionCode(this));
        hashMap.put("pageable", pageHashMap);
        pageHashMap.put("pageNumber", pageNumber);
        pageHashMap.put("pageSize",pageSize);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<String>post("https://api.miniapp.example/mall/api/version/mpList")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取小程序列表 = " + response.body());
                        try {
                            // Both indicators are stopped before parsing, so a malformed body that
                            // lands in the catch still leaves the refresh UI idle.
                            srlMpList.finishRefresh();
                            srlMpList.finishLoadMore();
                            mpListBean = JSON.parseObject(response.body(), MpListBean.class);
                            // A non-zero code leaves the list and paging state unchanged.
                            if (0 == mpListBean.getCode()) {
                               // Page 1 replaces the list contents. Any later page appends to
                               // them.
                               if (1==pageNumber){

                                   if (mpListBean.getData().size()>0){

                                       mpList.clear();
                                       mpList.addAll(mpListBean.getData());
                                       mpListAdapter.setNewData(mpList);
                                       // A page shorter than 10 items, the same as pageSize, is
                                       // treated as the last one. For example, 4 items on page 1
                                       // disables further load-more.
                                       if (mpListBean.getData().size()<10){
                                           srlMpList.finishLoadMoreWithNoMoreData();
                                       }

                                   }else {
                                       mpList.clear();
                                       mpListAdapter.setNewData(mpList);
                                       // An empty first page clears the list, shows an empty view
                                       // with a "no mini programs yet" caption, and turns off
                                       // load-more.
                                       mpListAdapter.setEmptyView(
                                                ToolUtil.getEmptyView(MpListActivity.this,rvMp,
                                                        "暂无小程序",
                                                        R.drawable.icon_empty_nearby));
                                       srlMpList.finishLoadMoreWithNoMoreData();
                                   }

                               }else{
                                   mpList.addAll(mpListBean.getData());
                                   mpListAdapter.notifyDataSetChanged();
                                   if (mpListBean.getData().size()<10){
                                       srlMpList.finishLoadMoreWithNoMoreData();
                                   }
                               }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlMpList.finishRefresh();
                        srlMpList.finishLoadMore();
                        // Rolling back means the next load-more asks for the same page again. For
                        // example, if page 3 fails, pageNumber returns to 2 and the next pull
                        // requests 3 again. Page 1 is never decremented.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }
}
