/*
 * Carries a status number, a message and one nested object with an icon and an id text. Data has
 * no default and stays null until set, so getData returns null until a value is given.
 */
package com.dormeren.weichat.bean.home;

/**
 * Reply of mpList/list: the mini program recommended on the home tab, its icon and its id (url).
 */
public class MpHomeBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String icon;
        /**
         * Holds the mini program's id under the name url; it is text, and nothing here checks its
         * form.
         */
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
