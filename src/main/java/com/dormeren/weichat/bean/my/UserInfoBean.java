/*
 * Holds the signed-in user's profile reply: code tells the outcome, rongToken feeds the chat login
 * and user carries the profile fields. There is no msg field, so code alone tells success from
 * failure.
 */
package com.dormeren.weichat.bean.my;

/**
 * Reply of the signed-in user's profile: user for the header, rongToken for the chat login.
 * Code 235 means the session has expired.
 */
public class UserInfoBean {

    private int code;
    /**
     * Null until set; check it before handing it to the chat login.
     */
    private String rongToken;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The profile as the server keeps it.
     */
    public static class UserBean {

        private String username;
        private String mobile;
        private String avatarImg;
        /**
         * Birthday as text in whatever form the server sends; parse it before any date math.
         */
        private String birthday;
        /**
         * Sex kept as text rather than a number; compare it with equals.
         */
        private String sex;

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
    }
}
