/*
 * Carries a status number, a message and a flat list of users, each with an id, a name, a photo
 * and a creation time. The same row type serves both the muted and the blacklisted kind, and
 * nothing here records which kind a list holds.
 */
package com.dormeren.weichat.bean.live;

import java.util.List;

/**
 * Reply to the muted (type 01) or blacklisted (type 02) users of a live room.
 */
public class JinyanOrLaheiBean {

    private int code;
    private String msg;
    /**
     * Sits directly on the reply, not under a data object, and is null until set.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String userId;
        private String username;
        private String photo;
        /**
         * Time kept as text in the reply's own form; nothing here parses it.
         */
        private String create_time;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
