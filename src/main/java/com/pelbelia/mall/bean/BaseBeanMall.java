package com.pelbelia.mall.bean;

/**
 * A mall reply that carries only its result: code 0 is success, msg says why otherwise.
 */
public class BaseBeanMall {

    private int code;
    private String msg;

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
}
