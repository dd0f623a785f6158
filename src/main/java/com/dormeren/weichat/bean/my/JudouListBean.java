package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * The user's asset accounts (data): one per kind of 豆.
 */
public class JudouListBean {

    private int code;
    private String msg;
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
     * An account: eperId tells the kind (10000 剧豆, 10001 剧豆现金), amount its balance.
     */
    public static class DataBean {

        private int eperId;
        private String amount;

        public int getEperId() {
            return eperId;
        }

        public void setEperId(int eperId) {
            this.eperId = eperId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
