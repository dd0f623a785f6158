package com.dormeren.weichat.bean.home;

/**
 * Reply of pay/transfer (the order made for a transfer) and of pay/topay.
 */
public class PaySuccessBean {

    private int code;
    private String msg;
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
