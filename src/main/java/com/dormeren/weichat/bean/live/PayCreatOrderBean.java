package com.dormeren.weichat.bean.live;

/**
 * Reply of the recharge calls: data is the order serial, then the signed Alipay order string.
 */
public class PayCreatOrderBean {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
