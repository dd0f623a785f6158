/*
 * Shows a shop product's detail page. The product id from the launching intent is posted to a
 * detail endpoint, and the parsed response fills a banner pager, the name, the price, short
 * parameter and specification summaries and an HTML description. onCreate binds views and sets up
 * the pager listener, the WebView settings and the scroll-driven header before sending the
 * request, because the response callback writes straight into those views. The parsed response is
 * kept in a field that the parameter and specification click handlers check before opening their
 * popups. Video playback follows the selected page and the lifecycle: it resumes on page 0, pauses
 * on other pages and in onPause, and is released on destroy.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.nearby.BannerTypeCommonBean;
import com.dormeren.weichat.bean.nearby.ShopGoodsDetailsBean;
import com.dormeren.weichat.ui.popup.CanshuPopup;
import com.dormeren.weichat.ui.popup.GuigePopup;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.DensityUtil;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.util.ViewSwitcherHelper;
import com.dormeren.weichat.widget.ObservableScrollView;
import com.dormeren.weichat.widget.ScrollViewListener;
import com.dormeren.weichat.widget.banner.BannerAdapter;
import com.pelbelia.common.config.SharePrefUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.ll_goods_canshu_name)
    LinearLayout llGoodsCanshuName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_currency_sign)
    TextView tvCurrencySign;
    @BindView(R.id.tv_favorable_price)
    TextView tvFavorablePrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.navigationBar)
    RelativeLayout navigationBar;
    @BindView(R.id.ScrollViewLayout)
    ObservableScrollView scrollViewLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    /**
     * Drives the banner indicator held in del; it receives the page count once pages exist and
     * each selected page index afterwards.
     */
    private ViewSwitcherHelper mViewSwitchHelper;
    /**
     * Banner source URLs in display order: the video URL, if any, followed by the product image
     * URLs.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Pages handed to the banner adapter, one inflated view per banner entry.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Null until a response body parses; it is stored even when its code is not 0, which is why
     * the click handlers check both.
     */
    private ShopGoodsDetailsBean shopGoodsDetailsBean;
    @BindView(R.id.tv_guige)
    TextView tvGuige;

    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.tv_canshu)
    TextView tvCanshu;

    @BindView(R.id.ll_canshu)
    LinearLayout llCanshu;
    @BindView(R.id.ll_canshuguige)
    LinearLayout llCanshuguige;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        // Binding must come first, since the three setup calls that follow all read bound view
        // fields.
        ButterKnife.bind(this);
        initviewpager();
        initView();
        initListener();

        Intent intent = getIntent();
        // Is null when the intent carries no goodsId extra.
        id = intent.getStringExtra("goodsId");
        // The request goes out last because its success callback fills views that the earlier
        // calls prepared.
        getGoodsDetails(id);
    }

	public void initView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		// DOM storage lets description pages that use localStorage work inside this WebView.
		webSettings.setDomStorageEnabled(true);

		webSettings.setUseWideViewPort(true); // 关键点
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

		// JavaScript is switched on only when the window is hardware accelerated; otherwise the
		// product description renders without scripts.
		if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
			//开启js
			webSettings.setJavaScriptEnabled(true);
		}


		// setMixedContentMode exists only from API level 21, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//适配https/http混合模式
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}


    /**
     * Starts the title, navigation bar and fake status bar fully transparent, then maps the scroll
     * offset to their alpha. The fade is linear over the first 180dp, and the header stays fully
     * opaque from there to 1500 pixels further down.
     */
    private void initListener() {
        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
        // mutate gives the view its own drawable state, so changing alpha here does not alter
        // other views that share the same background drawable.
        navigationBar.getBackground().mutate().setAlpha(0);
        fakeStatusBar.getBackground().mutate().setAlpha(0);
        int threshold = DensityUtil.dip2px(180.0F);
        scrollViewLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
				// At the top, or when overscrolled to a negative offset, the header is fully
				// transparent and ivBack is shown instead of ivBack2.
				if (scrollY <= 0) {
					tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
					fakeStatusBar.getBackground().mutate().setAlpha(0);
					navigationBar.getBackground().mutate().setAlpha(0);
					ivBack.setVisibility(View.VISIBLE);
					ivBack2.setVisibility(View.GONE);
				} else if (threshold > scrollY) {//设置颜色渐变
					if (scrollY * 255 / threshold >= 255) {
						tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
						fakeStatusBar.getBackground().mutate().setAlpha(0);
						navigationBar.getBackground().mutate().setAlpha(0);
						ivBack.setVisibility(View.GONE);
						ivBack2.setVisibility(View.VISIBLE);
					} else {
						// Alpha grows in proportion to the scroll: with a threshold of 540 pixels
						// (180dp at density 3), scrollY 270 gives 270 * 255 / 540 = 127 by integer
						// division.
						tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(scrollY * 255 / threshold));
						fakeStatusBar.getBackground().mutate().setAlpha(scrollY * 255 / threshold);
						navigationBar.getBackground().mutate().setAlpha(scrollY * 255 / threshold);
						ivBack.setVisibility(View.VISIBLE);
						ivBack2.setVisibility(View.GONE);
					}
				} else if (threshold + 1500 >= scrollY) {
					// Past the fade range the header is opaque and ivBack2 replaces ivBack. Beyond
					// threshold plus 1500 pixels no branch runs, so whatever state was last
					// applied stays.
					tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(255));
					fakeStatusBar.getBackground().mutate().setAlpha(255);
					navigationBar.getBackground().mutate().setAlpha(255);
					ivBack.setVisibility(View.GONE);
					ivBack2.setVisibility(View.VISIBLE);
				}
            }
        });
    }


    /**
     * 获取商品详情
     *
     */
    public void getGoodsDetails(String id) {
        //参数
        Map<String, Object> map = new HashMap<>();
        // The product id travels as the single field of the JSON body.
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);

        // The request is tagged with this activity and carries the stored token header, an empty
        // string when none is saved.
        OkGo.<String>post("https://shop-api.example/mall/api/product/detail")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取商品信息 = " + response.body());
                        // Any exception, from a missing field or an empty entry list, is caught
                        // and logged, leaving the page filled only up to that point.
                        try {
                            shopGoodsDetailsBean = JSON.parseObject(response.body(), ShopGoodsDetailsBean.class);
                            // Only code 0 fills the page; any other code leaves every view as laid
                            // out.
                            if (shopGoodsDetailsBean.getCode() == 0) {
                                setHeaderData();
								tvGoodsName.setText(shopGoodsDetailsBean.getData().getName());
								// The price is shown with exactly two decimals, rounding half up:
								// 9.5 becomes 9.50 and 19.999 becomes 20.00.
								String prices = new BigDecimal(shopGoodsDetailsBean.getData().getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
								tvFavorablePrice.setText(prices);

								// Only the first parameter group is summarised: its name, then the
								// names of at most its first two entries, each followed by a
								// space. Entries A, B and C under group Size give Size A B.
								if (shopGoodsDetailsBean.getData().getParameterValues().size() > 0) {
									StringBuilder canshuLst = new StringBuilder();
									for (int i = 0; i < shopGoodsDetailsBean.getData().getParameterValues().get(0).getEntries().size(); i++) {
										canshuLst.append(shopGoodsDetailsBean.getData().getParameterValues().get(0).getEntries().get(i).getName());
										canshuLst.append(" ");
										//最多展示2个
										if (i == 1) {
											break;
                                        }
                                    }

                                    tvCanshu.setText(shopGoodsDetailsBean.getData().getParameterValues().get(0).getGroup() + " " + canshuLst);
                                } else {
                                    //隐藏参数
                                    llCanshu.setVisibility(View.GONE);
                                }

                                if (shopGoodsDetailsBean.getData().getSpecificationItems().size() > 0) {
                                    StringBuilder guigeLst = new StringBuilder();
                                    // Shows at most the first two items, each as its name plus the
                                    // value of its first entry; an item with no entries throws,
                                    // and that exception is logged below.
                                    for (int i = 0; i < shopGoodsDetailsBean.getData().getSpecificationItems().size(); i++) {
                                        guigeLst.append(shopGoodsDetailsBean.getData().getSpecificationItems().get(i).getName());
                                        guigeLst.append(" ");
                                        guigeLst.append(shopGoodsDetailsBean.getData().getSpecificationItems().get(i).getEntries().get(0).getValue());
                                        guigeLst.append(" ");
                                        //最多展示2个
                                        if (i == 1) {
                                            break;
                                        }
                                    }

                                    // For items Color with first entry Red and Size with first
                                    // entry M, the text becomes Color Red Size M followed by a
                                    // space.
                                    tvGuige.setText(guigeLst);
                                } else {
                                    llGuige.setVisibility(View.GONE);
                                }

                                //隐藏参数 规格
                                if (shopGoodsDetailsBean.getData().getParameterValues().size() == 0 &&
                                        shopGoodsDetailsBean.getData().getSpecificationItems().size() == 0) {
                                    // The combined row disappears only when both lists are empty;
                                    // with just one empty, only that half was hidden above.
                                    llCanshuguige.setVisibility(View.GONE);
                                }

                                //详情
                                if (!CommonUtils.isEmpty(shopGoodsDetailsBean.getData().getIntroduction())) {
                                    // With a null base URL, the description HTML cannot rely on
                                    // relative resource paths.
                                    webView.loadDataWithBaseURL(null, ToolUtil.setWebVIewImage(shopGoodsDetailsBean.getData().getIntroduction()), "text/html", "UTF-8", null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Failures only run the parent callback's handling, so the page stays
                        // empty and the click handlers keep ignoring taps.
                        super.onError(response);
                    }
                });
    }


    /**
     * Builds the banner entries from imageList and hands them to setBannerview. With a video and
     * images a and b, the list becomes ImgVideo video, Img a, Img b. When there is neither a video
     * nor an image, no adapter is set and the pager stays empty.
     */
    private void setHeaderData() {
        List<BannerTypeCommonBean> bannerList = new ArrayList<BannerTypeCommonBean>();

        //视频
        if (!CommonUtils.isEmpty(shopGoodsDetailsBean.getData().getVideo())) {
            imageList.add(shopGoodsDetailsBean.getData().getVideo());
        }

        //图片
        if (shopGoodsDetailsBean.getData().getProductImages().size() > 0) {
            for (int i = 0; i < shopGoodsDetailsBean.getData().getProductImages().size(); i++) {
                imageList.add(shopGoodsDetailsBean.getData().getProductImages().get(i).getSource());
            }
        }

        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                BannerTypeCommonBean bean = new BannerTypeCommonBean();
                // Only index 0 can be the video, because the video URL, when present, was added to
                // imageList before any image.
                if (i == 0) {
                    if (!CommonUtils.isEmpty(shopGoodsDetailsBean.getData().getVideo())) {
                        bean.setImgType("ImgVideo");
                        bean.setImgPath(imageList.get(i));
                        bannerList.add(0, bean);
                    } else {
                        bean.setImgType("Img");
                        bean.setImgPath(imageList.get(i));
                        bannerList.add(bean);
                    }
                } else {
                    bean.setImgType("Img");
                    bean.setImgPath(imageList.get(i));
                    bannerList.add(bean);
                }
            }

            setBannerview(bannerList);
        }
    }


    private void initviewpager() {
        // The indicator helper gets the del container and the two drawables for the selected and
        // unselected states.
        mViewSwitchHelper = new ViewSwitcherHelper(this, del,
                getResources().getDrawable(R.drawable.banner_choose),
                getResources().getDrawable(R.drawable.banner_un_choose));
        //viewpager 滚动变化
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewSwitchHelper.setCurrent(position);
                // Page 0 holds the video when the product has one, so leaving it pauses playback
                // and returning to it resumes.
                if (position == 0) {
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates one page per banner entry, in list order, then installs the adapter and resets the
     * indicator to the first of mViewlist.size() pages.
     */
    protected void setBannerview(List<BannerTypeCommonBean> bannerList) {
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getImgType().equals("ImgVideo")) {
                View videoView = LayoutInflater.from(this).inflate(R.layout.view_guide_video_mall, null, false);
                JZVideoPlayerStandard videoPlayerStandard = videoView.findViewById(R.id.videoplayer);
				videoPlayerStandard.setUp(bannerList.get(i).getImgPath(), 0, "");
				// The thumbnail is loaded with Glide from the same URL as the video itself.
				Glide.with(this).load(bannerList.get(i).getImgPath()).into(videoPlayerStandard.thumbImageView);
				mViewlist.add(videoView);
			} else {
				View twoView = LayoutInflater.from(this).inflate(R.layout.view_guide_two_mall, null, false);
				ImageView iv_two_center = twoView.findViewById(R.id.iv_center);
				ImageLoadUtils.onNetUrl2(this, iv_two_center, bannerList.get(i).getImgPath());
				mViewlist.add(twoView);
			}
		}

        BannerAdapter adapter = new BannerAdapter(mViewlist);
        viewPager.setAdapter(adapter);
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops any playing banner video while the page is hidden.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all videos on destroy frees the player resources held for the banner video.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @OnClick({R.id.iv_back, R.id.iv_back2, R.id.ll_guige, R.id.ll_canshu})
    public void onViewClicked(View view) {
        // Both back icons close the page; the scroll listener shows only one of them at a time.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
			case R.id.ll_canshu://参数
				// Clicks made before a successful response is parsed are ignored. The popup shows
				// only the first parameter group's entries.
				if (!CommonUtils.isEmpty(shopGoodsDetailsBean) && shopGoodsDetailsBean.getCode() == 0) {
					new XPopup.Builder(mctx)
							.asCustom(new CanshuPopup(mctx, shopGoodsDetailsBean.getData().getParameterValues().get(0).getEntries()))
							.show();
				}
				break;
			case R.id.ll_guige://规格
				// Clicks made before a successful response is parsed are ignored.
				if (!CommonUtils.isEmpty(shopGoodsDetailsBean) && shopGoodsDetailsBean.getCode() == 0) {
					// Unlike the parameter popup, this one receives the whole product data object.
					new XPopup.Builder(mctx)
							.asCustom(new GuigePopup(mctx, shopGoodsDetailsBean.getData()))
							.show();
				}
				break;
		}
	}
}
