/*
 * A flat reply: code, msg, the two tokens and the password flag sit at the top, and the account's
 * details sit in the nested UserBean. Every value except code and the flag is kept as a String.
 * Values that were never set read as null, the flag as false and code as 0.
 */
package com.dormeren.weichat.bean;

/**
 * Reply of the login endpoints (password or SMS code): the session token, the IM token, whether
 * the account still has to set a password (isSettingPW), and the user's details.
 */
public class LogonBean {

    private int code;
    private String msg;
    private String token;
    private String rongToken;
    /**
     * A boolean, so it reads false when it was never set. Its getter and setter carry an extra Is
     * in their names, so a rename has to keep the field and both methods in step.
     */
    private boolean isSettingPW;
    /**
     * May be null when the reply carries no user, so check it before reading any detail.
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public boolean isIsSettingPW() {
        return isSettingPW;
    }

    public void setIsSettingPW(boolean isSettingPW) {
        this.isSettingPW = isSettingPW;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        /**
         * Stored as text, like the other details.
         */
        private String userId;
        private String mobile;
        private String avatarImg;
        private String username;
        /**
         * Birthday, sex and status are kept as raw strings. Nothing here parses or checks them.
         */
        private String birthday;
        private String sex;
        private String status;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
