package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * One page of the user's coupons for one status (0 unused, 1 used, 2 expired).
 * Code 235 means the session has expired.
 */
public class CouponListBean {

    private int code;
    private String msg;
    private List<UserCouponListBean> userCouponList;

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

    public List<UserCouponListBean> getUserCouponList() {
        return userCouponList;
    }

    public void setUserCouponList(List<UserCouponListBean> userCouponList) {
        this.userCouponList = userCouponList;
    }

    /**
     * A coupon the user holds: id is the user's coupon, couponId the coupon it was issued from;
     * amount off, minimum spend (withAmount), store name, last valid day and status.
     */
    public static class UserCouponListBean {

        private String id;
        private String couponId;
        private String name;
        private String amount;
        private String withAmount;
        private String validEndTime;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
