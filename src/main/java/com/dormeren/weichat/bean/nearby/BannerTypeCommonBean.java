package com.dormeren.weichat.bean.nearby;

/**
 * One page of a goods banner: a picture ("Img") or a video ("ImgVideo") and its address.
 */
public class BannerTypeCommonBean {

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
