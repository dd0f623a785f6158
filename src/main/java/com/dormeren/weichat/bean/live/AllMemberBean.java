/*
 * Carries a status number, a message and a page of members nested as data, then list, then rows of
 * a user name and a photo. Both data and list start null and stay so until set, so readers must
 * check each level.
 */
package com.dormeren.weichat.bean.live;

import java.util.List;

/**
 * Reply to the member list of a live room: one page of members.
 */
public class AllMemberBean {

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

        /**
         * Null until set, so an empty page and a missing one differ here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String username;
            /**
             * Photo kept as text, with no check of its form.
             */
            private String photo;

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
        }
    }
}
