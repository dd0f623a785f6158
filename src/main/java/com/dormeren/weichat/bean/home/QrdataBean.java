package com.dormeren.weichat.bean.home;

/**
 * Reply of qrForMp: data is the mini program's id without its "__UNI__" prefix.
 */
public class QrdataBean {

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
