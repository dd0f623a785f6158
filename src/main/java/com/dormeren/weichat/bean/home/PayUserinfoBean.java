/*
 * Carries a status number, a message and one nested user with an id, a name, a phone number and an
 * avatar, all as text. The user object has no default, so it stays null until set, and the fields
 * inside it are likewise null until set.
 */
package com.dormeren.weichat.bean.home;

/**
 * Reply of pay/userInfo: the user a transfer goes to.
 */
public class PayUserinfoBean {

    private int code;
    private String msg;
    /**
     * Null until set, so callers reading its fields must check it first.
     */
    private UserBean user;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        /**
         * The id that names the payee; it is kept as text, not as a number.
         */
        private String userId;
        private String username;
        /**
         * Phone number as text, so leading zeros or signs are kept as given.
         */
        private String mobile;
        private String avatarImg;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }
    }
}
