/*
 * Holds the decoded coupon reply: status code and msg beside a list of CouponListBean entries.
 * Each entry is a plain holder of text fields with no checks, so a missing key leaves its field
 * null.
 */
package com.dormeren.weichat.bean.nearby;

import java.util.List;

/**
 * Reply of coupon/getCouponListByStroeId: a store's coupons, under "couponList". A status of "1"
 * means the user has already received the coupon.
 */
public class StoreCouponListBean {

    private int code;
    private String msg;
    private List<CouponListBean> couponList;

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

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public static class CouponListBean {
        private String couponId;
        /**
         * amount and withAmount are kept as text exactly as sent; parse them before comparing or
         * adding.
         */
        private String amount;
        private String withAmount;
        /**
         * A string too; turning it into a date needs the format the reply uses.
         */
        private String validEndTime;
        /**
         * Compare with "1".equals(status), since the value is a String that may be null.
         */
        private String status;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWithAmount() {
            return withAmount;
        }

        public void setWithAmount(String withAmount) {
            this.withAmount = withAmount;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
