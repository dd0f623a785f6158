/*
 * Carries a status number, a message and a list of accounts, each row holding an id, a name and a
 * balance, all as text. The outer object only carries the list, and nothing is computed from the
 * rows.
 */
package com.dormeren.weichat.bean.home;

import java.util.List;

/**
 * Reply of pay/epers: the user's accounts of beans (豆) that a transfer can be paid from.
 */
public class EPListBean {

    private int code;
    private String msg;
    /**
     * Has no default, so it stays null until set; callers must check it before iterating.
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

    public static class DataBean {
        /**
         * Text id of the account; the balance is also text, so any sum or comparison needs the
         * caller to parse it.
         */
        private String accountId;
        private String name;
        /** The balance, as the server writes it. */
        private String amount;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
