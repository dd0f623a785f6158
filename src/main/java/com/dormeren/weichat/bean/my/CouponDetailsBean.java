package com.dormeren.weichat.bean.my;

/**
 * Reply of one coupon the user holds: data carries the same fields as a row of the coupon list.
 * Code 235 means the session has expired.
 */
public class CouponDetailsBean {

    private int code;
    private String msg;
    private CouponListBean.UserCouponListBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CouponListBean.UserCouponListBean getData() {
        return data;
    }

    public void setData(CouponListBean.UserCouponListBean data) {
        this.data = data;
    }
}
