/*
 * Holds four values (a message, an integer code, a chat room id and an out URL) behind plain
 * getters and setters that do no checks or conversion.
 */
package com.dormeren.weichat.bean.live;

public class CreatChatRoomBean {

    private String msg;
    private String outUrl;
    private int code;
    private String chatroomId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }
}
