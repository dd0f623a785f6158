/*
 * Holds the order/calculate reply: an int code and data with a new total and, per order, a list of
 * items. It copies the orders and orderItems nesting of ConfirmOrderBean but keeps only
 * deductionEp per item. It does not extend BaseBean.
 */
package com.dormeren.mall.bean.home;

import java.util.List;

/**
 * Reply of order/calculate: the order priced again for the chosen receiver and shipping method.
 */
public class CalculateBean {

    /**
     * Declared here rather than inherited, and reads 0 when unset.
     */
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
         * Text, like ConfirmOrderBean's totalAmount, so it can be shown as given or parsed for
         * arithmetic.
         */
        private String totalAmount;
        /**
         * Neither orders nor items here carry ids. The only link back to ConfirmOrderBean's orders
         * and items is their position in each list.
         */
        private List<OrdersBean> orders;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public static class OrdersBean {
            private List<OrderItemsBean> orderItems;

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public void setOrderItems(List<OrderItemsBean> orderItems) {
                this.orderItems = orderItems;
            }

            /**
             * A single-field item holding only the recalculated deduction.
             */
            public static class OrderItemsBean {
                /** Beans (剧豆) the item may be paid with; 0 when it takes no deduction. */
                private double deductionEp;

                public double getDeductionEp() {
                    return deductionEp;
                }

                public void setDeductionEp(double deductionEp) {
                    this.deductionEp = deductionEp;
                }
            }
        }
    }
}
