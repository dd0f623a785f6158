/*
 * Holds the parsed reply of the order count request: a result code, then four counts, one each for
 * pending payment, pending shipment, shipped and pending review.
 */
package com.dormeren.mall.bean.my;

/**
 * Reply of order/quantity: how many of the user's orders are in each state.
 */
public class OrderQuantityBean {

    private int code;
    /**
     * Null until set, so the counts must be read only after checking it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain ints, so a state the reply leaves out reads as 0 rather than as missing.
         */
        private int pendingPayment;
        private int pendingShipment;
        private int shipped;
        private int pendingReview;

        public int getPendingPayment() {
            return pendingPayment;
        }

        public void setPendingPayment(int pendingPayment) {
            this.pendingPayment = pendingPayment;
        }

        public int getPendingShipment() {
            return pendingShipment;
        }

        public void setPendingShipment(int pendingShipment) {
            this.pendingShipment = pendingShipment;
        }

        public int getShipped() {
            return shipped;
        }

        public void setShipped(int shipped) {
            this.shipped = shipped;
        }

        public int getPendingReview() {
            return pendingReview;
        }

        public void setPendingReview(int pendingReview) {
            this.pendingReview = pendingReview;
        }
    }
}
