/*
 * Shows a server-generated share poster for a product and lets the user save it to the device
 * gallery. onCreate reads the product's title, picture, prices, sales and QR code link from the
 * launching Intent and posts them to the poster endpoint. On success, posterUrl is built from the
 * returned path and loaded into ivPoster. The save button depends on that shared posterUrl: it
 * downloads the image as a bitmap, writes it as a JPEG under the public Pictures folder and asks
 * the media scanner to index it.
 */
package com.dormeren.mall.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.PosterDataBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PosterShareActivity extends BaseEperMallActivity {
    @BindView(R2.id.tb_title)
    TitleBar tbTitle;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    /**
     * These are filled from Intent extras in onCreate; posterUrl stays null until the poster
     * request reports code 0.
     */
    private String title, picUrl, price, orgPrice, sales, qrCodeImgUrl, posterUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_share);
        ButterKnife.bind(this);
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
        title = getIntent().getStringExtra("title");
        picUrl = getIntent().getStringExtra("picUrl");
        price = getIntent().getStringExtra("price");
        orgPrice = getIntent().getStringExtra("orgPrice");
        sales = getIntent().getStringExtra("sales");
        qrCodeImgUrl = getIntent().getStringExtra("qrCodeImgUrl");
        // Runs after the extras are read, because poster() sends these fields exactly as they
        // stand.
        poster();
    }

    /**
     * 生成海报
     */
    public void poster() {
        Map<String, Object> param = new HashMap<>();
        param.put("title", title);
        param.put("picUrl", picUrl);
        param.put("price", price);
        param.put("orgPrice", orgPrice);
        param.put("sales", sales);
        param.put("qrCodeImgUrl", qrCodeImgUrl);
        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post("https://api.shop.example/eper-mall/api/appCommon/poster")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("生成海报 == " + response.body());
                        PosterDataBean posterDataBean = JSON.parseObject(response.body(), PosterDataBean.class);
                        if (posterDataBean.getCode() == 0) {
                            posterUrl = "https://api.shop.example/" + posterDataBean.getData();
                            // If the image fails to load, the placeholder drawable is shown
                            // instead.
                            ImgLoader.displayWithError(PosterShareActivity.this, posterUrl, ivPoster, R.drawable.shop_item);

                        } else {
                            // No poster: the server's message, and posterUrl (still null) shows the placeholder.
                            ToastUtil.show(posterDataBean.getMsg());
                            ImgLoader.displayWithError(PosterShareActivity.this, posterUrl, ivPoster, R.drawable.shop_item);

                        }
                    }
                });
    }

    /**
     * 保存图片
     */
    private String saveImage(Bitmap bmp) {
        // Naming each file by the current millisecond keeps successive saves from overwriting one
        // another.
        String fileName = "SHOP_" + System.currentTimeMillis() + ".jpg";
        //生成路径
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        String dirName = "/shop";
        File appDir = new File(root + dirName);
        // Stays true when the folder already exists. A failed mkdirs or a failed write makes the
        // method return null.
        boolean isCreate = true;
        if (!appDir.exists()) {
            isCreate = appDir.mkdirs();
        }
        //生成图片
        if (isCreate) {
            File file = new File(appDir, fileName);
            String path = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality. Any exception while opening, writing or
                // closing the stream ends the method with null, before the gallery scan and the
                // toast.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            galleryAddPic(path);
            ToastUtil.show(WordUtil.getString(R.string.eper_mall_75));
            return path;
        }
        return null;
    }

    //把生成的图片加入到系统相册
    private void galleryAddPic(String file) {
        // The media scanner broadcast makes the new file show up in the gallery; without it, the
        // picture may not appear until a later scan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(file);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @OnClick({R2.id.tv_preservation, R2.id.tv_share})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the binding, and the view id picks the action.
        if (view.getId() == R.id.tv_preservation) {
            //点击保存图片
            if (CommonUtil.isEmpty(posterUrl)) {
                ToastUtil.show("海报生成失败,无法保存");
                return;
            }
            // Glide decodes the poster at a 1080 by 2400 target size and hands the bitmap over on
            // the main thread. saveImage then writes it; the path it returns is not used here.
            Glide.with(this).asBitmap().load(posterUrl).into(new SimpleTarget<Bitmap>(1080, 2400) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    saveImage(resource);
                }
            });
        } else if (view.getId() == R.id.tv_share) {
            // sharing does nothing yet
        }
    }

    private void showShare(String shareTitle, String url) {
    }
}
