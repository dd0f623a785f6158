/*
 * Holds one page of a month's transfer records: code and msg give the outcome and data lists the
 * records in received order. The id is a long, while amount and time stay text.
 */
package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * One page of the user's transfer records for one month.
 */
public class BillListBean {

    private int code;
    private String msg;
    /**
     * Null until set; a missing list and an empty page both need handling.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record: id (for its details), title, icon, time and amount in 豆.
     */
    public static class DataBean {

        /**
         * A long, so ids above 2147483647 still fit; 0 when none was set.
         */
        private long id;
        private String title;
        private String icon;
        private String createTime;
        /**
         * Text as received, in 豆; parse it before adding up a month's total.
         */
        private String amount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
