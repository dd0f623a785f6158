/*
 * Does the same review flow for items that come from an order's detail data, using OrderDetailBean
 * items and EvalustionDetailAdapter. onCreate gives each item a bean whose scores start at 5, and
 * child clicks record the row, open the picture selector and copy the row's scores and text into
 * its bean. An uploaded picture's URL goes to the bean of the row that was clicked last. Submit
 * reuses EvaluationOrderActivity.syncVisibleRows to refresh the rows on screen, then posts all
 * beans as one "reviews" array.
 */
package com.pelbelia.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.lzy.okgo.request.PostRequest;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.custom.RatingBar;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.upload.UploadEvalustionBean;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.EvalustionDetailAdapter;
import com.pelbelia.mall.bean.OrderCommentBean;
import com.pelbelia.mall.bean.OrderDetailBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvaluationOrderDetailActivity extends BaseMallActivity {

    CheckBox checkbox;
    ImageView ivImage;
    /**
     * Views of the row clicked last. They stay null until the first child click, and
     * onActivityResult shows the picked picture in them.
     */
    LinearLayout llPaizhao;
    RatingBar ratingBar;
    EditText edit;
    RecyclerView rvGoods;
    Button btSubmit;
    RatingBar ratingBarSend;
    RatingBar ratingBarService;
    TextView titleView;
    ImageView btnBack;
    FrameLayout flTop;

    /**
     * Replaced by the intent list in onCreate. Index i here, bean i in mCommentList and adapter
     * position i all refer to the same item.
     */
    private List<OrderDetailBean.DataBean.OrderItemsBean> mList = new ArrayList<>();
    /**
     * Each entry is sent by addReview, whether or not its row was ever touched.
     */
    private List<OrderCommentBean> mCommentList = new ArrayList<>();
    private EvalustionDetailAdapter evalustionAdapter;
    List<UploadEvalustionBean> list = new ArrayList<>();
    private String ordetId;
    private String imgPathStr = "";
    /**
     * Holds the row of the most recent child click. uploadFile reads it when the upload starts,
     * and the callback writes the image URL to that row.
     */
    private int orderPostion = 0;
    /**
     * count ends up as "expressScore", serviceCount as "serviceScore" and SendCount as "score".
     */
    int count = 0;//物流评价
    int serviceCount = 0;
    int SendCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_order);
        rvGoods = findViewById(R.id.rv_goods);
        ordetId = getIntent().getStringExtra("orderId");
        // Unchecked cast of the "orderItems" extra. An empty list leaves mCommentList empty, and
        // submit then posts an empty array.
        mList = (List<OrderDetailBean.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("orderItems");
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                OrderDetailBean.DataBean.OrderItemsBean orderItemsBean = mList.get(i);
                OrderCommentBean orderCommentBean = new OrderCommentBean();
                orderCommentBean.setOrderItemId(orderItemsBean.getId());
                // Every item starts with all three scores at 5, empty text and no image. Rows that
                // are not on screen at submit are sent with these values or with the values from
                // their last click.
                orderCommentBean.setCount(5);
                orderCommentBean.setServiceCount(5);
                orderCommentBean.setSendCount(5);
                orderCommentBean.setContentStr("");
                mCommentList.add(orderCommentBean);
            }
        }
        // setNewData needs the adapter that initAdapter creates, so this order must hold.
        initView();
        initAdapter();
        evalustionAdapter.setNewData(mList);
    }

    public void initView() {
        titleView = (TextView) findViewById(R.id.titleView);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        flTop = (FrameLayout) findViewById(R.id.fl_top);
        btSubmit = (Button) findViewById(R.id.bt_submit);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks up edits in the visible rows before sending. EvalustionDetailAdapter
                // qualifies as a BaseQuickAdapter for this shared helper.
                EvaluationOrderActivity.syncVisibleRows(evalustionAdapter, rvGoods, mCommentList);
                addReview(mCommentList);
            }
        });
    }

    private void initAdapter() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        evalustionAdapter = new EvalustionDetailAdapter(mList);
        rvGoods.setAdapter(evalustionAdapter);
        evalustionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's bean is updated here and again on submit, from the row's shown scores
                // and text.
                OrderCommentBean orderCommentBean = mCommentList.get(position);
                // Read by uploadFile, so the URL lands on this row's bean.
                orderPostion = position;
                ratingBar = (RatingBar) adapter.getViewByPosition(rvGoods, position, R.id.rating_bar);
                edit = (EditText) adapter.getViewByPosition(rvGoods, position, R.id.edit);
                ivImage = (ImageView) adapter.getViewByPosition(rvGoods, position, R.id.iv_image);
                llPaizhao = (LinearLayout) adapter.getViewByPosition(rvGoods, position, R.id.ll_paizhao);
                ratingBarSend = (RatingBar) adapter.getViewByPosition(rvGoods, position, R.id.rating_bar_send);
                ratingBarService = (RatingBar) adapter.getViewByPosition(rvGoods, position, R.id.rating_bar_service);
                int viewId = view.getId();
                // Both child views open the selector with request code 21 and a 200 by 200 crop.
                // Other child views skip this step but still update the bean.
                if (viewId == R.id.iv_image) {
                    PictureSelector.create(EvaluationOrderDetailActivity.this, 21)
                            .selectPicture(true, 200, 200, 1, 1);
                } else if (viewId == R.id.ll_paizhao) {
                    PictureSelector.create(EvaluationOrderDetailActivity.this, 21)
                            .selectPicture(true, 200, 200, 1, 1);
                }
                // Each bar's current fill count is read now, and a listener is attached that
                // updates the shared field when the stars change.
                count = ratingBar.getFillCount();
                ratingBar.setOnRatingChangedListener(new RatingBar.OnRatingChangedListener() {
                    @Override
                    public void onRatingChanged(int currentCount, int totalCount) {
                        count = currentCount;
                    }
                });
                SendCount = ratingBarSend.getFillCount();
                ratingBarSend.setOnRatingChangedListener(new RatingBar.OnRatingChangedListener() {
                    @Override
                    public void onRatingChanged(int currentCount, int totalCount) {
                        SendCount = currentCount;
                    }
                });
                serviceCount = ratingBarService.getFillCount();
                ratingBarService.setOnRatingChangedListener(new RatingBar.OnRatingChangedListener() {
                    @Override
                    public void onRatingChanged(int currentCount, int totalCount) {
                        serviceCount = currentCount;
                    }
                });

                // The bean takes the click-time snapshot. Later star changes reach it only through
                // another click on this row or through the sync at submit.
                orderCommentBean.setCount(count);
                orderCommentBean.setServiceCount(serviceCount);
                orderCommentBean.setSendCount(SendCount);
                orderCommentBean.setContentStr(edit.getText().toString());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick made under request code 21 continues.
        if (resultCode == RESULT_OK && requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                // The upload runs even if the row's image view was not found. Only the preview
                // depends on that view.
                uploadFile(pictureBean.getPath());
                if (ivImage != null) {
                    ImgLoader.displayVideoThumb(EvaluationOrderDetailActivity.this, pictureBean.getPath(), ivImage);
                    llPaizhao.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uploads one picture with the saved token. On code 0 the URL replaces that row's earlier
     * image, a non-zero code shows the server message, and a parse failure is only printed.
     */
    public void uploadFile(String filePath) {
        PostRequest url = OkGo.post("https://mall-api.example/mall/api/file/upload").tag(this);
        url.headers("token", SharePrefUtil.getString(this, "token", ""));
        url.params("file", new File(filePath));
        // Taken before execute so that a click on another row during the upload cannot redirect
        // the URL.
        final int position = orderPostion;
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("图片上传 = " + response.body());
                try {
                    // A body that does not parse falls to the catch, and nothing is stored or
                    // shown.
                    UploadEvalustionBean uploadEvalustionBean = JSON.parseObject(response.body(), UploadEvalustionBean.class);
                    if (uploadEvalustionBean.getCode() == 0) {
                        imgPathStr = uploadEvalustionBean.getUrl();
                        mCommentList.get(position).setImgPathStr(imgPathStr);
                    } else {
                        ToastUtil.show(uploadEvalustionBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show("图片上传失败");
            }
        });
    }

    /**
     * Builds {"reviews":[...]} with one object per bean holding images, the three scores,
     * orderItemId and content, then posts it with the saved token.
     */
    public void addReview(List<OrderCommentBean> orderCommentBeanList) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();

            for (OrderCommentBean orderCommentBean : orderCommentBeanList) {
                JSONObject jsonObjectOne = new JSONObject();
                // org.json removes a key that is put with a null value, so a bean without an
                // upload may send no "images" key.
                jsonObjectOne.put("images", orderCommentBean.getImgPathStr());
                jsonObjectOne.put("expressScore", orderCommentBean.getCount());
                jsonObjectOne.put("serviceScore", orderCommentBean.getServiceCount());
                jsonObjectOne.put("score", orderCommentBean.getSendCount());
                jsonObjectOne.put("orderItemId", orderCommentBean.getOrderItemId());
                jsonObjectOne.put("content", orderCommentBean.getContentStr());
                array.put(jsonObjectOne);
            }

            jsonObject.put("reviews", array);


        } catch (Exception e) {
            // Only printed. The request is sent anyway with whatever the object held when the
            // failure happened.
            e.printStackTrace();
        }
        LogUtils.d("jsonObject: " + jsonObject.toString());
        PostRequest url = OkGo.post("https://mall-api.example/mall/api/review/add").tag(this);
        url.headers("token", SharePrefUtil.getString(this, "token", ""));
        url.upJson(jsonObject.toString());
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("添加评价 = " + response.body());
                try {
                    UploadEvalustionBean uploadEvalustionBean = JSON.parseObject(response.body(), UploadEvalustionBean.class);
                    // Code 0 closes the screen. Any other code shows the server message and keeps
                    // the form, so it can be submitted again.
                    if (uploadEvalustionBean.getCode() == 0) {
                        ToastUtil.show("评价成功");
                        finish();
                    } else {
                        ToastUtil.show(uploadEvalustionBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("评价失败");
                }
            }

            // A transport or HTTP failure shows the failure toast and leaves the screen open.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show("评价失败");
            }
        });
    }
}
