/*
 * Plain holder of a reply's status number, message and pay code, with getters and setters only and
 * no checks.
 */
package com.dormeren.weichat.bean.home;

/**
 * Reply of pay/payCode: the user's current pay code.
 */
public class CodePaymentBean {

    private int code;
    private String msg;
    /**
     * Stored as given, null included; nothing here checks its form.
     */
    private String payCode;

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

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
