package com.dormeren.weichat.bean.live;

/**
 * Reply to the anchor check: status -1 not applied, 0 under review, 1 approved, 2 or 3 refused (msg says why).
 */
public class AnchorDataBean {

    private int code;
    private String msg;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
