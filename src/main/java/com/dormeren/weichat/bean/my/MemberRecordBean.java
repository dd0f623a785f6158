/*
 * Holds one page of a member card's records: code and msg give the outcome and datas lists the
 * records in received order, each with a type, a time and an amount.
 */
package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * One page of a member card's records (datas).
 */
public class MemberRecordBean {

    private int code;
    private String msg;
    /**
     * Null until set; check it before iterating.
     */
    private List<DatasBean> datas;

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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record: type 0 is a spend, any other a top-up; its time and amount.
     */
    public static class DatasBean {

        /**
         * Reads 0 when never set, which the type rule then counts as a spend.
         */
        private int type;
        private String createTime;
        /**
         * Text as received; parse it before totaling.
         */
        private String amount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
