/*
 * A SimpleDraweeView whose loaders turn strings, resource ids and Uris into Fresco controllers.
 * Most of them build a new controller with setOldController, so the view reuses its current
 * controller instead of starting over. getUri normalizes every source string, mapping absolute
 * paths to file Uris and bare strings to MediaStore image entries. Where a size is known, from
 * measurement, layout params or an argument, it becomes ResizeOptions so the image decodes no
 * larger than it displays. setImageURIInAdapter keeps the last loaded url in the view tag, so
 * rebinding the same url in a list does nothing.
 */
package com.dormeren.weichat.util;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dormeren.weichat.widget.processor.BlurPostprocessor;

import java.io.File;

public class FrescoImageView extends SimpleDraweeView {

    /**
     * getUri loads any string starting with this prefix as a local file.
     */
    private static final String KSchemeSdCard = "/storage";

    public FrescoImageView(Context context) {
        super(context);
    }


    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    // 先过滤null，再转成Uri加载
    @Override
    public void setImageURI(String url) {
        // Goes through the Uri overload so the sizing logic below applies to string sources too.
        setImageURI(Uri.parse(TextUtil.filterNull(url)));
    }


    @Override
    public void setImageURI(Uri uri) {
        // Both are 0 until the view has been laid out.
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            resize(uri, width, height);
        } else {
            // 宽高尚未测量时，改用布局参数中的宽高
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the > 0 test, so only fixed pixel
                // sizes are used here.
                width = lp.width;
                height = lp.height;
                if (width > 0 && height > 0) {
                    resize(uri, width, height);
                    return;
                }
            }
            // Without a usable size, the Uri is turned back into a string and run through getUri,
            // so a bare "123" still becomes a MediaStore image Uri.
            super.setImageURI(getUri(uri.toString()));
        }

    }

    // 通过加载器，来处理GifImageView
    public void setImageGifURI(String url, int width, int height) {
        // Autoplay makes animated GIFs start as soon as they load, decoded at the given width and
        // height.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(
                        ImageRequestBuilder.newBuilderWithSource(getUri(url))
                                .setResizeOptions(
                                        new ResizeOptions(width, height))
                                .build()).setAutoPlayAnimations(true).build();
        setController(controller);
    }

    /**
     * 按宽度和控件的宽高比加载图片
     *
     * @param url   加载的路径或者url
     * @param width 图片默认的宽度
     */
    public void setImageURI(String url, int width) {
        int imgwidth;
        int imgheight;
        imgwidth = getWidth();
        imgheight = getHeight();

        // Height follows the view's aspect ratio: width 300 with ratio 1.5 gives 300 / 1.5 = 200.
        // A width of -1 instead takes the measured size, and anything else falls back to the
        // unsized load.
        if (width > 0 && getAspectRatio() > 0f) {
            resize(TextUtil.filterNull(url), width, (int) ((float) width / getAspectRatio()));
        } else if (width == -1 && imgwidth != 0 && imgheight != 0) {
            // -1 特用于图片框架撑开特殊情况
            resize(TextUtil.filterNull(url), imgwidth, imgheight);
        } else {
            setImageURI(TextUtil.filterNull(url));
        }
    }

    /**
     * 加载drawable资源图片
     *
     * @param ResId 资源id
     */
    public void setImageURI(int ResId) {
        setImageURI(Uri.parse(ImageUtil.getFrescoDrawableUri(ResId)));
    }

    /**
     * 设置渐进式加载图片，就是先加载一张很模糊的图片，然后再加载真实的图片(效果不是十分明显）
     *
     * @param lowurl 模糊的图片路径和URI
     * @param url    真实的图片URI
     */
    public void setImageUri(String lowurl, String url, int imgwidth, int imgheight) {
        // The low-res request is built from lowurl directly and skips getUri, so lowurl must
        // already be a complete Uri string; Fresco shows it until the full request arrives.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setLowResImageRequest(ImageRequest.fromUri(lowurl)).setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(getUri(url))
                        .setResizeOptions(new ResizeOptions(imgwidth, imgheight))
                        .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                        .build())
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .build();
        setController(controller);
    }


    /**
     * 在列表中加载图片，用tag记录已加载的url以避免重复加载
     *
     * @param url 图片的url
     */

    public void setImageURIInAdapter(String url) {
        // The tag holds the url this view last loaded.
        String tag = (String) this.getTag();
        if (url == null) {
            return;
        }

        // The load is skipped only when the same url is already tagged and a drawable exists,
        // which stops list rebinds from flickering.
        if (tag == null || !tag.equals(url) || this.getDrawable() == null) {
            ResizeOptions mResizeOptions = null;
            int width = this.getWidth();
            int height = this.getHeight();
            if (width > 0 && height > 0) {
                mResizeOptions = new ResizeOptions(width, height);
            } else {
                // 宽高尚未测量时，改用布局参数中的宽高
                ViewGroup.LayoutParams lp = this.getLayoutParams();
                if (lp != null) {
                    width = lp.width;
                    height = lp.height;
                    if (width > 0 && height > 0) {
                        mResizeOptions = new ResizeOptions(width, height);
                    }
                }
            }

            // The url is parsed and turned back into a string before getUri applies its path and
            // MediaStore rules.
            ImageRequestBuilder reQuery = ImageRequestBuilder.newBuilderWithSource(getUri(Uri.parse(TextUtil.filterNull(url)).toString()));
            if (mResizeOptions != null) {
                reQuery.setResizeOptions(mResizeOptions);
            }
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(getController())
                    .setImageRequest(reQuery.build())
                    .build();
            // The tag is set before the controller, so a rebind with the same url in the meantime
            // is skipped.
            this.setTag(url);
            this.setController(controller);
        }

    }


    /**
     * 设置重新规划大小后的图片
     *
     * @param url       加载的路径或者url
     * @param imgwidth  图片重新规划的宽度
     * @param imgheight 图片重新规划的高度
     */
    public void resize(String url, int imgwidth, int imgheight) {
        resize(Uri.parse(TextUtil.filterNull(url)), imgwidth, imgheight);
    }

    public void resize(Uri uri, int imgwidth, int imgheight) {
        // Decoding the preview frame and autoplaying animations let progressive JPEGs and GIFs
        // show while they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(getUri(uri.toString()))
                        .setResizeOptions(new ResizeOptions(imgwidth, imgheight))
                        .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build()).build())
                .setAutoPlayAnimations(true)
                .build();
        setController(controller);
    }

    /**
     * 设置模糊处理后的图片
     *
     * @param url    加载的路径或者url
     * @param radius 模糊度
     */
    public void blur(String url, int radius) {
        blur(Uri.parse(TextUtil.filterNull(url)), radius);
    }

    public void blur(Uri uri, int radius) {
        // No ResizeOptions are set here, so the image decodes at full size before
        // BlurPostprocessor runs with the given radius; resizeBlur adds the size limit.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(getUri(uri.toString()))
                        .setPostprocessor(new BlurPostprocessor(getContext(), radius)).build())
                .build();
        setController(controller);
    }

    public void resizeBlur(String Url,int width,int height, int radius) {
        Uri mUri = Uri.parse(TextUtil.filterNull(Url));
        resizeBlur(mUri,width,height,radius);
    }

    public void resizeBlur(Uri mUri,int width,int height, int radius) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(getUri(mUri.toString()))
                        .setResizeOptions(new ResizeOptions(width,height))
                        .setPostprocessor(new BlurPostprocessor(getContext(), radius)).build())
                .build();
        setController(controller);
    }

    /**
     * 辅助的类，把URL转成 URI
     *
     * @param url 需要转换的url
     * @return 转换好的URI
     */
    private Uri getUri(String url) {
        if (TextUtil.isEmpty(url))
            return Uri.EMPTY;

        else if (url.startsWith(KSchemeSdCard) || url.startsWith("/"))
            return Uri.fromFile(new File(url));

        else if ((!url.startsWith("http")) && (!url.startsWith("res"))
                && (!url.startsWith("file")) && (!url.startsWith("asset"))) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, url);
        } else
            return Uri.parse(url);
    }

    /**
     * 加载本地资源
     *
     * @param context          上下文
     * @param simpleDraweeView 加载到的地方
     * @param resourceId       资源id
     */
    public void loadResPic(Context context, SimpleDraweeView simpleDraweeView, int resourceId) {
        // res://包名（程序内可以随便写）/资源ID（R.drawable.fresco）
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + resourceId);
        // Loads into the view passed in, not into this one.
        simpleDraweeView.setImageURI(uri);
    }

    /**
     * 加载asset资源
     *
     * @param context          上下文
     * @param simpleDraweeView 加载到控件
     * @param assetPicName     asset名称
     */
    public void loadAssetsPic(Context context, SimpleDraweeView simpleDraweeView, String assetPicName) {
        // asset:///文件名称.png
        Uri uri = Uri.parse("asset:///" + assetPicName);
        // Like loadResPic, this targets the given view rather than this instance.
        simpleDraweeView.setImageURI(uri);
    }

}
