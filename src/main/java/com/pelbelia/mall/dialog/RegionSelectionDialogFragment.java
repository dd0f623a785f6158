/*
 * Runs a bottom-sheet dialog that lets the user pick a region one level at a time and reports the
 * last pick once a level has no further entries. Each load goes through initData, which posts the
 * chosen parent id to the area endpoint and swaps the returned entries into the shared list and
 * adapter. Taps on a list item advance type from 0 to 1 to 2, record the id and append the item's
 * name to address. When a request returns an empty list, the callback receives that parent id and
 * the built address, and the dialog dismisses. The loading flag gates taps while a request is
 * pending.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.DiquxuanzeAdapter;
import com.pelbelia.mall.bean.ShengshiquBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegionSelectionDialogFragment extends AbsDialogFragment {
    private CancelPrivacyCallback mCancelPrivacyCallback;
  /**
   * Stays 0 in this class, so the first load asks for the entries whose parent id is 0.
   */
  private int parentId=0;
  TextView  tvSheng;
    View  viewSheng;
    LinearLayout sheng;
    TextView  tvShi;
    View  viewShi;
    LinearLayout shi;
    TextView  tvXian;
    View  viewXian;
    LinearLayout xian;
    RecyclerView  rvShengShiXian;
    /**
     * Replaced by reference on each non-empty load and handed to the adapter, so the tap
     * listener's list.get(position) reads the same entries that are shown.
     */
    List<ShengshiquBean.DataBean> list=new ArrayList<>();
    DiquxuanzeAdapter diquxuanzeAdapter;
    /**
     * Current level: 0, 1 or 2, as the existing tap-handler comment lists; it decides which id and
     * label a tapped item updates.
     */
    int type=0;
    /**
     * True from the moment a request is sent until its success or error callback runs; item taps
     * are ignored meanwhile.
     */
    private boolean loading=false;
    int shengId=0;
    int shiId=0;
    int xianId=0;
    /**
     * Names of the picked items joined with no separator, in the order they were picked.
     */
    String address="";
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_region_selection;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);//添加动画效果
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half the screen height, truncated: a 1920 px screen gives a 960 px dialog.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.5);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setPopDismissCancelCallback(CancelPrivacyCallback cancelPrivacyCallback) {
        mCancelPrivacyCallback = cancelPrivacyCallback;
    }

    /**
     * onData gets the parent id whose child list came back empty; onAddress gets the accumulated
     * address.
     */
    public interface CancelPrivacyCallback {
      void onData(int parentId);
        void onAddress(String address);

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvSheng=findViewById(R.id.tv_sheng);
        viewSheng=findViewById(R.id.view_sheng);
        sheng=findViewById(R.id.sheng);
        tvShi=findViewById(R.id.tv_shi);
        viewShi=findViewById(R.id.view_shi);
        shi=findViewById(R.id.shi);
        tvXian=findViewById(R.id.tv_xian);
        viewXian=findViewById(R.id.view_xian);
        xian=findViewById(R.id.xian);
        rvShengShiXian=findViewById(R.id.rv_sheng_shi_xian);
        initAdapter();
        initData(parentId);
        // Going back to level 0 reloads the top-level entries and resets both headers to the
        // placeholder text.
        sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                shi.setVisibility(View.GONE);
                xian.setVisibility(View.GONE);
                viewSheng.setVisibility(View.GONE);
                initData(0);
                tvSheng.setText("请选择");
                tvShi.setText("请选择");

            }
        });
        shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                // Rebuilds address from the level-0 header label only, so the level-1 name picked
                // next is appended once rather than after a stale one.
                address=tvSheng.getText().toString();
                shi.setVisibility(View.VISIBLE);
                xian.setVisibility(View.GONE);
                viewSheng.setVisibility(View.GONE);
                initData(shengId);
                tvXian.setText("请选择");
                tvShi.setText("请选择");

            }
        });
        xian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;

            }
        });

    }

    public void initAdapter() {
        rvShengShiXian.setLayoutManager(new LinearLayoutManager(getContext()));
        diquxuanzeAdapter = new DiquxuanzeAdapter(list);
        rvShengShiXian.setAdapter(diquxuanzeAdapter);
        diquxuanzeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without this, a tap during a pending request would act on the old list while
                // type has already moved on.
                if (loading) {
                    return;
                }
                //0是省，1市，2县
                if (type==0){
                    shengId=list.get(position).getValue();
                    initData(shengId);
                    type=1;
                    address=list.get(position).getName();
                    viewSheng.setVisibility(View.GONE);
                    tvSheng.setText(list.get(position).getName());
                    shi.setVisibility(View.VISIBLE);
                }else if (type==1){
                    shiId=list.get(position).getValue();
                    initData(shiId);
                    type=2;
                    viewShi.setVisibility(View.GONE);
                    xian.setVisibility(View.VISIBLE);
                    address=address+list.get(position).getName();
                    tvShi.setText(list.get(position).getName());
                }else if (type==2){
                    // Picking at level 2 still queries that id; an empty reply is what ends the
                    // selection and fires the callbacks.
                    xianId=list.get(position).getValue();
                    tvXian.setText(list.get(position).getName());
                    initData(xianId);
                    address=address+list.get(position).getName();
                }
            }
        });
    }
    /**
     * The parameter shadows the shengId field, so the callbacks below report the id passed in, not
     * the field. Example: tapping a level-2 item with value 7 calls initData(7); an empty reply
     * calls onData(7) and dismisses.
     */
    public void initData(int shengId) {
        //1、封装jsonobject参数
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", shengId);
        JSONObject object = new JSONObject(map);
        // Captured before the request so a failed or rejected reply can return the dialog to the
        // level it showed when the call was made.
        final int shownType=type;
        final String shownAddress=address;
        loading=true;
        //2、访问网络框架获取信息
        OkGo.<String>post("https://mall-api.example/mall/api/area/getArea")
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loading=false;
                        LogUtils.d("地区列表" + " == " + response.body());

                        ShengshiquBean bean = JSON.parseObject(response.body(), ShengshiquBean.class);
                        if (bean.getCode()==0){
                            // An empty data list marks the queried id as the deepest level and
                            // ends the selection.
                            if (bean.getData().size()>0){
                                list.clear();
                               list=bean.getData();
                                diquxuanzeAdapter.setNewData(list);
                            }else {

                                if (mCancelPrivacyCallback != null) {
                                    mCancelPrivacyCallback.onData(shengId);
                                    mCancelPrivacyCallback.onAddress(address);
                                }
                                dismiss();
                            }
                        } else {
                            // A non-zero code leaves the list untouched and rolls type and address
                            // back, so the next tap behaves as on the still-visible entries.
                            type=shownType;
                            address=shownAddress;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading=false;
                        type=shownType;
                        address=shownAddress;
                    }
                });
    }
}
