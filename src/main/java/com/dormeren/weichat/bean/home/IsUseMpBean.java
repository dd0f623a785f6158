package com.dormeren.weichat.bean.home;

/**
 * Reply of sysConfig/info: the setting's value as text, e.g. "true" or "false" for a switch.
 */
public class IsUseMpBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The setting's value as text (callers compare it with "true" and "false"). */
    public String isData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
