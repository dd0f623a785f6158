package com.dormeren.weichat.bean.live;

/**
 * Reply to creating or changing a live room.
 */
public class LiveRoomBean {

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
