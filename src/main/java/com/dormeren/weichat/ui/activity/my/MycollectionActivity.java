/*
 * Shows a list of collected items, with a title-bar button that shows or hides a bottom bar
 * holding a select-all row and a delete button. Clicks on the select-all row switch between
 * setChooseAll and setNoChooseAll. These two share the chooseAll flag, the index count and the
 * delete button's enabled state, and each updates the select-all icon to match. The list is backed
 * by myCollectionList, which starts empty and is handed to the adapter once.
 */
package com.dormeren.weichat.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.MyCollectionAdapter;
import com.dormeren.weichat.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MycollectionActivity extends BaseActivity {
    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.srl_my_collection)
    SmartRefreshLayout srlMyCollection;
    @BindView(R.id.layout_quanxuan)
    LinearLayout layoutQuanxuan;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_detele)
    RelativeLayout layoutDetele;
    @BindView(R.id.iv_all_election)
    ImageView ivAllElection;
    @BindView(R.id.tv_all_election)
    TextView tvAllElection;
    private MyCollectionAdapter myCollectionAdapter;
    private List<String> myCollectionList = new ArrayList<>();
    /**
     * True while every item counts as selected; it decides which of the two select-all handlers
     * the next click runs.
     */
    private boolean chooseAll = false;
    /**
     * Whether the next right-button click shows the bottom bar; it flips on every click.
     */
    private boolean rightVisble = true;
    /**
     * Number of selected items: 0 after clearing, and the list size after selecting all.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    public void initView() {
        tbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The flag starts true, so the first click shows the bar, the second hides it, and
                // so on.
                if (rightVisble) {
                    layoutDetele.setVisibility(View.VISIBLE);
                } else {
                    layoutDetele.setVisibility(View.GONE);
                }
                rightVisble = !rightVisble;
            }
        });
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

    public void initAdapter() {
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        myCollectionAdapter = new MyCollectionAdapter(myCollectionList);
        rvMyCollection.setAdapter(myCollectionAdapter);
        myCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Puts the bottom bar in the nothing-selected state: unselected icon, delete disabled, count
     * zero.
     */
    private void setNoChooseAll() {
        for (int i = 0; i < myCollectionList.size(); i++) {
        }
        myCollectionAdapter.notifyDataSetChanged();
        ivAllElection.setImageDrawable(ContextCompat.getDrawable(MycollectionActivity.this, R.drawable.sel_nor_wx));
        chooseAll = false;
        tvDelete.setEnabled(false);
        index = 0;
    }

    /**
     * Puts the bottom bar in the all-selected state: selected icon, delete enabled, and a count
     * equal to the list size, for example 5 for a five-item list.
     */
    public void setChooseAll() {
        for (int i = 0; i < myCollectionList.size(); i++) {
        }
        myCollectionAdapter.notifyDataSetChanged();
        ivAllElection.setImageDrawable(ContextCompat.getDrawable(MycollectionActivity.this, R.drawable.selected));
        chooseAll = true;
        tvDelete.setEnabled(true);
        index = myCollectionList.size();
    }

    /**
     * Both the select-all row and the delete text are routed here; a click on the select-all row
     * toggles between the two states based on chooseAll.
     */
    @OnClick({R.id.layout_quanxuan, R.id.tv_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_quanxuan) {
            if (chooseAll) {
                setNoChooseAll();
            } else {
                setChooseAll();
            }


        }
    }
}
