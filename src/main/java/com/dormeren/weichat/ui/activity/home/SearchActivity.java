/*
 * Shows a search box and a tag flow of past search terms, and opens SearchResultActivity with a
 * keyword that is either typed in or tapped from the history. Past terms are stored through
 * HawkUtil, and the field mHistorySearchLists caches the loaded list. toSearch saves each new term
 * newest first, with duplicates dropped and at most eight kept. initSearch reloads the stored list
 * and rebuilds the tags, and it runs from onCreate and again on every onResume, so the tags pick
 * up terms searched since the screen was last shown.
 */
package com.dormeren.weichat.ui.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.home.SearchAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.home.HistorySaveBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.HawkUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clearHistory)
    ImageView ivClearHistory;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.layout_toolbar_normal)
    LinearLayout layoutToolbarNormal;

    private SearchAdapter searchAdapter;
    private boolean isZonghe = true, isXiaoliang = true, isRenqi = true, isPrice = true;
    private List<HistorySaveBean> mHistorySearchLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_app);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before initSearch, which uses idFlowlayout. On first launch
        // onResume runs initSearch a second time right after this.
        initView();
        initAdapter();
        initData();
        initSearch();
    }

    private static boolean lacksPermission(Context mContexts) {
        return ContextCompat.checkSelfPermission(mContexts, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

    }


    public void initView() {

    }

    public void initAdapter() {

    }

    public void initData() {

    }

    /**
     * Handles the three clickable views wired in SearchActivity_ViewBinding; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.iv_back,R.id.iv_clearHistory,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clearHistory:
                if (mHistorySearchLists != null) {
                    mHistorySearchLists.clear();
                    // Persist the emptied list so the next load from storage also returns no
                    // history, then redraw the tags from it.
                    HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
                    initSearch();
                }
                break;
            case R.id.tv_search:
                // An empty box shows a toast and returns, so toSearch is not reached from this
                // button with nothing typed.
                if (TextUtil.isEmpty(editSearch.getText())) {
                    ToastUtil.showToast("搜索内容不能为空");
                    return;
                }
                toSearch();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        initSearch();
    }

    /**
     * Hides the keyboard, opens the result screen with the trimmed text as the "keyword" extra,
     * and then records the term in history. The result screen is started before the history is
     * saved, and onResume reloads the saved list on return.
     */
    public void toSearch() {

        CommonUtils.hideSoftInputFromWindow(this);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", editSearch.getText().toString().trim());
        startActivity(intent);

        // Only a non-blank term is saved. History is loaded fresh from storage here, so whatever
        // the field held before is replaced.
        if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            mHistorySearchLists = HawkUtil.getInstance().getMallHistorySaveBean();
            if (CommonUtils.isEmpty(mHistorySearchLists)) {
                mHistorySearchLists = new ArrayList<>();
                HistorySaveBean historySaveBean = new HistorySaveBean();
                historySaveBean.setType("customer");
                historySaveBean.setName(editSearch.getText().toString().trim());
                // With nothing stored, the new term is the only entry, so no dedupe is needed on
                // this path.
                mHistorySearchLists.add(0, historySaveBean);
                if (mHistorySearchLists.size() > 8) {
                    mHistorySearchLists = mHistorySearchLists.subList(0, 8);
                }
                HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
            } else {
                HistorySaveBean historySaveBean = new HistorySaveBean();
                historySaveBean.setType("customer");
                historySaveBean.setName(editSearch.getText().toString().trim());
                // Prepend the new term, then drop later copies. For history [a, b, c] and term b,
                // the list becomes [b, a, b, c] and then [b, a, c], which moves a repeated term to
                // the front.
                mHistorySearchLists.add(0, historySaveBean);
                for (int i = 0; i < mHistorySearchLists.size(); i++) {
                    // j walks from the end down to i+1, so each removal only shifts elements
                    // already checked, and the copy at i, the newer one, is the one kept.
                    for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                        if ((mHistorySearchLists.get(i).getName()).equals(mHistorySearchLists.get(j).getName())) {
                            mHistorySearchLists.remove(j);
                        }
                    }
                }
                // Keep the eight newest terms; these are the first eight because new terms are
                // inserted at index 0.
                if (mHistorySearchLists.size() > 8) {
                    mHistorySearchLists = mHistorySearchLists.subList(0, 8);
                }
                HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
            }
        }



        //实现去重筛选
        for (int i = 0; i < mHistorySearchLists.size(); i++) {
            // Runs on every call, including a blank term, when the field still holds whatever list
            // initSearch last loaded.
            for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                if ((mHistorySearchLists.get(i).getName()).equals(mHistorySearchLists.get(j).getName())) {
                    mHistorySearchLists.remove(j);
                }
            }
        }
    }

    public void initSearch() {

        // Binds the tags to the list the field holds before storage is read; this adapter is
        // replaced below once the stored list is loaded.
        idFlowlayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySaveBean dataBean) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_recommend_tv,
                        idFlowlayout, false);
                tv.setText(dataBean.getName());
                return tv;
            }
        });

        mHistorySearchLists = HawkUtil.getInstance().getMallHistorySaveBean();
        if (!CommonUtils.isEmpty(mHistorySearchLists)) {

            // Same keep-the-first dedupe as in toSearch, applied only to the loaded copy; the
            // cleaned list is not written back to storage.
            for (int i = 0; i < mHistorySearchLists.size(); i++) {
                for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                    if ((mHistorySearchLists.get(i).getName()).equals(mHistorySearchLists.get(j).getName())) {
                        mHistorySearchLists.remove(j);
                    }
                }
            }

            idFlowlayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySaveBean dataBean) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_recommend_tv,
                            idFlowlayout, false);
                    tv.setText(dataBean.getName());
                    return tv;
                }
            });

            // The tag listener reads mHistorySearchLists by position at tap time, so it depends on
            // the field still holding the list the adapter shows.
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyword", mHistorySearchLists.get(position).getName());
                    startActivity(intent);
                    return false;
                }
            });
        } else {
            // No click listener is set on this path.
            idFlowlayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySaveBean dataBean) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_recommend_tv,
                            idFlowlayout, false);
                    tv.setText(dataBean.getName());
                    return tv;
                }
            });
        }
    }

}
