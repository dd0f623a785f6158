package com.pelbelia.common.bean;

/**
 * Reply to a bank payment request: the payment page's address is in data.
 */
public class BankPayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
