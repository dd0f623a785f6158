/*
 * Lists the user's asset accounts. onCreate sets up a RecyclerView whose adapter holds the
 * judouList instance itself, then getJudouList fetches one page and refills that list when the
 * reply has code 0. A tap on a row's recharge view opens AliPayPopup through XPopup. Because the
 * adapter and the activity share one list, changing the list changes what the adapter shows once
 * the adapter is told to refresh.
 */
package com.dormeren.weichat.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.JudouListAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.JudouListBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.popup.AliPayPopup;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 剧豆资产: the signed-in user's asset accounts (剧豆 and 剧豆现金) with their balances.
 */
public class JUdouzichanActivity extends BaseActivity {

    /**
     * Created in onCreate before getJudouList runs, so the callback can use it.
     */
    private JudouListAdapter judouListAdapter;
    /**
     * Final and shared with the adapter: it is cleared and refilled in place, never replaced.
     */
    private final List<JudouListBean.DataBean> judouList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judou_zichan);
        TitleBar tbTitle = findViewById(R.id.tb_title);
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
        RecyclerView rvJudou = findViewById(R.id.rv_judou);
        rvJudou.setLayoutManager(new LinearLayoutManager(this));
        judouListAdapter = new JudouListAdapter(judouList);
        rvJudou.setAdapter(judouListAdapter);
        // 充值 on a row opens the recharge popup.
        judouListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the recharge view reacts, and the row position is not passed on, so the
                // same popup opens for every account.
                if (view.getId() == R.id.tv_recharge) {
                    new XPopup.Builder(JUdouzichanActivity.this)
                            .asCustom(new AliPayPopup(JUdouzichanActivity.this))
                            .show();
                }
            }
        });
        // Runs after the adapter is attached, so the reply has a list to fill.
        getJudouList();
    }

    /**
     * Posts {page:0, size:20} with the stored token; code 0 lists the accounts, 235 signs out to the
     * login screen, any other code shows the server's message.
     */
    public void getJudouList() {
        Map<String, Object> map = new HashMap<>();
        // Page 0 with 20 rows per page; only this first page is ever requested here.
        map.put("page", 0);
        map.put("size", 20);
        // The token header comes from shared preferences and is an empty string if none is stored.
        OkGo.<String>post("https://api.shop.example/mall/api/pay/epers")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(new JSONObject(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取剧豆资产 = " + response.body());
                        try {
                            JudouListBean bean = JSON.parseObject(response.body(), JudouListBean.class);
                            if (bean.getCode() == 0) {
                                // Clearing before addAll replaces the old rows instead of
                                // appending to them, so a repeated load does not duplicate
                                // accounts.
                                judouList.clear();
                                judouList.addAll(bean.getData());
                                // Passes the same list instance back; setNewData then redraws from
                                // it, which is what makes the in-place edit above visible.
                                judouListAdapter.setNewData(judouList);
                            } else if (bean.getCode() == 235) {
                                CommonUtils.saveUserInfo(JUdouzichanActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse is only printed; the user gets no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
