/*
 * Plain holder of the reply to creating a payment order: code and msg carry the result and data
 * carries the pair the payment step needs. data stays null when the reply has no such object.
 */
package com.pelbelia.mall.bean;

/**
 * Reply of yop/createOrder/v2: the payment gateway's token and order id for a shop order.
 */
public class CreateOrderYopBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both values are kept as strings exactly as received, with no parsing or checks.
     */
    public static class DataBean {
        private String token;
        private String orderId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
