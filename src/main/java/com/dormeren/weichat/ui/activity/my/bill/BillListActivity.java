/*
 * Lists the user's transfer records for one month, page by page. onCreate binds views, sets up the
 * title bar and the RecyclerView adapter, loads page 1 of the current month and registers a
 * load-more listener that asks for the next page. Choosing a month in the picker resets the list
 * and paging and reloads from page 1, while tapping a row opens BillDetailsActivity with that
 * record's id. The fields page and years hold the current request position and month, and each
 * response is checked against them so replies for an outdated page or month are dropped.
 */
package com.dormeren.weichat.ui.activity.my.bill;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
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
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.my.BIllListAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.BillListBean;
import com.dormeren.weichat.util.TimeUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BillListActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.srl_bill_list)
    SmartRefreshLayout srlBillList;

    /**
     * Adapter backed by billList, the same list instance the callbacks clear and append to, so
     * in-place changes appear after a notify call.
     */
    private BIllListAdapter bIllListAdapter;

    private List<BillListBean.DataBean> billList = new ArrayList<>();

    /**
     * Page number of the latest request, starting at 1. Load-more increments it, a month change
     * resets it to 1 and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Rows per page, sent as pageSize; the end-of-data checks compare the returned count with 10,
     * matching this value.
     */
    private int size = 10;
    /**
     * Month currently shown, in yyyy-MM form; responses whose requested month differs from it are
     * discarded.
     */
    private String years;
    private String text;
    private String text2;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);

        initView();

        initAdapter();

        // initData starts the first request, so the adapter has to exist before it runs for the
        // callback to have something to fill.
        initData();

        initFresh();
    }

    public void initAdapter(){
        rvBillList.setLayoutManager(new LinearLayoutManager(this));

        bIllListAdapter = new BIllListAdapter(billList);

        rvBillList.setAdapter(bIllListAdapter);

        bIllListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped record's id under the "billId" key that BillDetailsActivity
                // reads.
                bundle.putLong("billId",billList.get(position).getId());
                gotoActivity(BillDetailsActivity.class,bundle,false);

            }
        });
    }

    public void initView(){
        // Pull-to-refresh is turned off, so only the bottom load-more gesture triggers further
        // requests.
        srlBillList.setEnableRefresh(false);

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

    public void initData() {

        // Two formats of the same month: yyyy-MM goes to the server as the date filter, and the
        // other becomes the label shown in tvDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月");
        years = simpleDateFormat.format(new Date());
        LogUtils.d("years == "+years);

        String years2 = simpleDateFormat2.format(new Date());
        tvDate.setText(years2);

        getBillList(years);
    }

    /**
     * 上拉加载
     */
    private void initFresh() {

        //底部加载
        srlBillList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; if that request fails, onError steps it
                // back so the next pull retries the same page.
                page++;
                getBillList(years);
            }
        });
    }

    @OnClick(R.id.tv_choose_date)
    public void onViewClicked() {

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = getTime(date);

                String time2 = getTime2(date);

                Calendar d1 = Calendar.getInstance();
                Calendar d2 = Calendar.getInstance();
                d1.setTime(date);
                d2.setTime(Calendar.getInstance().getTime());
                // Months later than the current one are rejected. When TimeUtil.getYearMonth gives
                // the picked date a larger value than today's, a toast is shown and nothing is
                // reloaded.
                int compare = TimeUtil.getYearMonth(d1);
                int compare2 = TimeUtil.getYearMonth(d2);
                LogUtils.d("d1>d2 == " + (compare > compare2));

                if (compare > compare2) {
                    ToastUtil.showToast("不能选择晚于当月的日期...");

                    return;
                }

                // years is updated before the new request, so any reply still in flight for the
                // old month fails the date check in onSuccess and is ignored.
                years = time2;
                tvDate.setText(time);
                billList.clear();
                bIllListAdapter.notifyDataSetChanged();
                // Clearing the no-more-data state and resetting page to 1 lets load-more work
                // again for the new month, even if the old month had run out of rows.
                srlBillList.resetNoMoreData();
                page = 1;
                getBillList(time2);

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this,R.color.AppColor))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .isCenterLabel(true)
                .build();
        // Opens the picker on the current month.
        pvTime.setDate(Calendar.getInstance());//弹出时选中当前时间

        pvTime.show();

    }

    public void getBillList(final String date){

        // Snapshot of the page this request asks for, compared with the live field when the reply
        // arrives.
        final int requestPage = page;
        Map<String, Object> detailsmap = new HashMap<>();
        Map<String, Object> pageable = new HashMap<>();
        detailsmap.put("pageable", pageable);
        pageable.put("pageNumber",page);
        pageable.put("pageSize",size);
        detailsmap.put("date", date);

        JSONObject jsObj = new JSONObject(detailsmap);

        OkGo.<String>post("https://mall-api.example/mall/api/transferRecord/list")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(jsObj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取账单列表 = "+response.body());
                        try {
                            // The load-more spinner is stopped before the staleness check, so it
                            // ends even when the reply is thrown away.
                            srlBillList.finishLoadMore();
                            // Drops the reply when page or years has moved on since the request
                            // was sent. For example, a page-3 reply that arrives after the user
                            // picked another month, and page was reset to 1, is ignored.
                            if (requestPage != page || !date.equals(years)) {
                                return;
                            }
                            BillListBean billListBean = JSON.parseObject(response.body(), BillListBean.class);

                            if (billListBean.getCode() == 0){

                                // Page 1 replaces the list contents; a later page appends to them.
                                if (1 == page){
                                    if (billListBean.getData().size()>0){
                                        billList.clear();
                                        billList.addAll(billListBean.getData());
                                        bIllListAdapter.setNewData(billList);

                                        // A short page means there are no more rows. If page 1
                                        // returns 7 rows, the footer switches to no-more-data and
                                        // further load-more gestures stop requesting.
                                        if (billListBean.getData().size()<10){
                                            srlBillList.finishLoadMoreWithNoMoreData();
                                        }

                                    }else {
                                        // An empty first page clears the list, ends paging and
                                        // shows the empty-state view with its message and image.
                                        billList.clear();
                                        bIllListAdapter.setNewData(billList);
                                        bIllListAdapter.setEmptyView(getEmptyView(BillListActivity.this, rvBillList,"暂无消费记录", R.drawable.icon_zanwu_bill));

                                        srlBillList.finishLoadMoreWithNoMoreData();
                                        bIllListAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // Later pages append to the shared list; an empty later page
                                    // appends nothing and, having fewer than 10 rows, ends paging.
                                    billList.addAll(billListBean.getData());
                                    bIllListAdapter.notifyDataSetChanged();

                                    if (billListBean.getData().size()<10){
                                        srlBillList.finishLoadMoreWithNoMoreData();
                                    }
                                }

                            }else {
                                ToastUtil.showToast(billListBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse errors or a missing data array land here and are only printed;
                            // the spinner was already stopped above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlBillList.finishLoadMore();
                        // Rolls back the page increment only for the current request and never
                        // below 1. If page 3 fails, page returns to 2 and the next load-more asks
                        // for page 3 again.
                        if (requestPage == page && date.equals(years) && page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 设置空页面
     */
    public View getEmptyView(Activity context, RecyclerView rcv, String errorMessage, int img) {
        // Inflates with the RecyclerView's parent for layout params but without attaching, because
        // the adapter places the returned view itself.
        View view = context.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rcv.getParent(), false);
        LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
        ImageView emptyImg = view.findViewById(R.id.empty_img);
        TextView emptyMsg = view.findViewById(R.id.errorMessage);
        emptyImg.setImageDrawable(ContextCompat.getDrawable(context, img));
        llEmpty.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        emptyMsg.setText(errorMessage);
        return view;
    }

    /**
     * Label form of the month for tvDate; getTime2 gives the yyyy-MM form sent to the server. Both
     * methods build a new SimpleDateFormat on each call.
     */
    public String getTime(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");

        return simpleDateFormat.format(date);
    }

    public String getTime2(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

        return simpleDateFormat.format(date);
    }

}
