/*
 * Holds the CPS binding reply: a status code and a data block. The data block has a flag for
 * whether the user is a CPS user, plus the bound regional manager's name and the tel field.
 */
package com.dormeren.mall.bean.my;

/**
 * Reply of cpsUser/getBinding: whether the user promotes goods (CPS) and the regional manager
 * they are bound to.
 */
public class CpsUserBean {

    private int code;
    /**
     * Null until set, so call getData() and check it before isIsCpsUser() to avoid a
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * False until set, so a missing flag reads as not a CPS user.
         */
        private boolean isCpsUser;
        private String regionalManagerName;
        private String tel;

        public boolean isIsCpsUser() {
            return isCpsUser;
        }

        public void setIsCpsUser(boolean isCpsUser) {
            this.isCpsUser = isCpsUser;
        }

        public String getRegionalManagerName() {
            return regionalManagerName;
        }

        public void setRegionalManagerName(String regionalManagerName) {
            this.regionalManagerName = regionalManagerName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
