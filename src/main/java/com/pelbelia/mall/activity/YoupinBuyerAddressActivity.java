/*
 * Shows the user's saved shipping addresses and also serves as a picker for them. The list is
 * fetched again on every onResume, so changes made in YoupinAddressEditActivity appear once that
 * screen finishes and this one returns. Tapping an item's child view opens the editor with that
 * address as the "bean" extra. Tapping the item itself returns its receiverId and isDefault as an
 * OK result and closes; the add button opens the editor empty.
 */
package com.pelbelia.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.AdressAdapter;
import com.pelbelia.mall.bean.YoupinAddressBean;

import java.util.ArrayList;
import java.util.List;

public class YoupinBuyerAddressActivity extends BaseMallActivity {

    TextView titleView;
    ImageView btnBack;
    RecyclerView rvAddress;
    TextView btnAddAddress;
    /**
     * Backing list that the click handlers index into; initData replaces it with the same list it
     * hands to the adapter, so positions in both stay aligned.
     */
    List<YoupinAddressBean.DataBean> list = new ArrayList<>();
    AdressAdapter adressAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youpin_buyer_address);
        titleView = findViewById(R.id.titleView);
        btnBack = findViewById(R.id.btn_back);
        rvAddress = findViewById(R.id.rv_address);
        btnAddAddress = findViewById(R.id.btn_add_address);

        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(YoupinAddressEditActivity.class, false);
            }
        });
        initAdapter();
        titleView.setText(WordUtil.getString(R.string.mall_156));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initAdapter() {
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adressAdapter = new AdressAdapter(list);
        rvAddress.setAdapter(adressAdapter);
        adressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                gotoActivity(YoupinAddressEditActivity.class, bundle, false);
            }
        });
        adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // receiverId goes back as a string, built by concatenating the id with "", while
                // isDefault stays a boolean.
                intent.putExtra("receiverId", list.get(position).getId() + "");
                intent.putExtra("isDefault", list.get(position).isIsDefault());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void initData() {
        PostRequest<String> addresslist = OkGo.<String>post("https://shop-api.example/mall/api/receiver/list")
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        addresslist.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("地址列表 == " + response.body());
                YoupinAddressBean youpinAddressBean = JSON.parseObject(response.body(), YoupinAddressBean.class);
                // Only code 0 updates the view; any other code leaves the current list as it is.
                if (youpinAddressBean.getCode() == 0) {
                    if (youpinAddressBean.getData().size() > 0) {
                        list.clear();
                        // The field is pointed at the server's list rather than copied, so the
                        // next clear acts on the very list the adapter holds.
                        list = youpinAddressBean.getData();
                        adressAdapter.setNewData(list);
                        adressAdapter.notifyDataSetChanged();
                    } else {
                        list.clear();
                        adressAdapter.setNewData(list);
                        // With no addresses, the adapter gets an empty list and a fresh empty view
                        // showing a no-address message.
                        adressAdapter.setEmptyView(getEmptyView());
                        adressAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public View getEmptyView() {
        // Inflating against the RecyclerView's parent with attach set to false gives the view that
        // parent's layout params without adding it there.
        View errView = getLayoutInflater().inflate(R.layout.layout_empty_order,
                (ViewGroup) rvAddress.getParent(), false);
        TextView errorMessage = errView.findViewById(R.id.errorMessage);
        errorMessage.setText("暂未添加地址");
        return errView;
    }

    @Override
    protected void onResume() {
        // Loading here instead of in onCreate refreshes the list after returning from add, edit or
        // delete.
        super.onResume();
        initData();
    }
}
