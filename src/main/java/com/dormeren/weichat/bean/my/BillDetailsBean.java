/*
 * Holds the details reply for one transfer record: code and msg give the outcome and data carries
 * the single record. Every field of the record is a String, so amount and time arrive as sent and
 * need parsing for any arithmetic or date math.
 */
package com.dormeren.weichat.bean.my;

/**
 * Reply of one transfer record's details.
 */
public class BillDetailsBean {

    private int code;
    private String msg;
    /**
     * Null until set; check it before reading the record.
     */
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

    /**
     * The record: title, amount, icon, time, remark and the other party (remark and other party
     * may be empty).
     */
    public static class DataBean {

        private String title;
        /**
         * Amount as text; parse it before summing or comparing.
         */
        private String amount;
        private String icon;
        private String createTime;
        /**
         * Check for both null and empty before showing it.
         */
        private String remarks;
        /**
         * Needs the same null-and-empty check as remarks before it is shown.
         */
        private String oppositeUser;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOppositeUser() {
            return oppositeUser;
        }

        public void setOppositeUser(String oppositeUser) {
            this.oppositeUser = oppositeUser;
        }
    }
}
