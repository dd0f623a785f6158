/*
 * Carries the reply about one user in a live room: code and msg give the outcome, two top-level
 * flags (isShowManageBtn, isAnchor) steer what the asking user is offered, and user holds the
 * target's avatar, name, ban state and room-manager state.
 */
package com.dormeren.weichat.bean.live;

/**
 * Reply to a user's info in a live room, with what the asking user may do to them.
 */
public class ZhuboMemberUserInfoBean {

    private int code;
    private String msg;
    /**
     * False unless set, as with every boolean field here.
     */
    private boolean isShowManageBtn;
    private boolean isAnchor;
    /**
     * Null until set; check it before reading avatar or name.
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

    public boolean isIsShowManageBtn() {
        return isShowManageBtn;
    }

    public void setIsShowManageBtn(boolean isShowManageBtn) {
        this.isShowManageBtn = isShowManageBtn;
    }

    public boolean isIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String avatar;
        private String username;
        /**
         * Ban state of this user, false unless set.
         */
        private boolean isBan;
        /**
         * Whether this user manages this room, false unless set.
         */
        private boolean isThisRoomManager;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public boolean isIsBan() {
            return isBan;
        }

        public void setIsBan(boolean isBan) {
            this.isBan = isBan;
        }

        public boolean isIsThisRoomManager() {
            return isThisRoomManager;
        }

        public void setIsThisRoomManager(boolean isThisRoomManager) {
            this.isThisRoomManager = isThisRoomManager;
        }
    }
}
