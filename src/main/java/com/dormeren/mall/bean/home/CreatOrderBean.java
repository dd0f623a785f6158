/*
 * Holds the order/create reply: an int code and data.orderSns, the order numbers as strings. It
 * does not extend BaseBean.
 */
package com.dormeren.mall.bean.home;

import java.util.List;

/**
 * Reply of order/create: the numbers of the orders made, one per store.
 */
public class CreatOrderBean {

    private int code;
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
         * May be null or empty when unset. Nothing here checks that there is one number per store.
         */
        private List<String> orderSns;

        public List<String> getOrderSns() {
            return orderSns;
        }

        public void setOrderSns(List<String> orderSns) {
            this.orderSns = orderSns;
        }
    }
}
