package com.dormeren.mall.bean.home;

/**
 * One page of the product pager: imgType is "Img" for a picture or "ImgVideo" for a video, and
 * imgPath is its URL.
 */
public class MallBannerTypeCommonBean {

    private String imgType;
    private String imgPath;

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
