package com.pelbelia.common.bean;

/**
 * Reply to a YOP picture upload: the picture's address on the shop server and on YOP.
 */
public class YopUploadBean {

    private int code;
    private String msg;
    private String serverUrl;
    private String yopUrl;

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

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getYopUrl() {
        return yopUrl;
    }

    public void setYopUrl(String yopUrl) {
        this.yopUrl = yopUrl;
    }
}
