/*
 * Holds one page of the buyer's order list: a code plus data, whose content list holds the orders.
 * Each ContentBean is a lighter form of the order in OrderDetailBean: a single amount instead of
 * price, freight and amount paid, a store with only its name, and goods lines without price,
 * specifications or product. In those goods lines the after-sales data is reduced to its status.
 * OrderItemsBean is the element type OrderItemGoodsAdapter binds, and only it and its after-sales
 * bean are Serializable.
 */
package com.pelbelia.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the buyer's orders.
 */
public class OrderItemBean {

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
         * content is null when the reply leaves it out, which is a different case from an empty
         * page.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /** One order: its store, goods, amount and status. */
        public static class ContentBean {
            /**
             * Null when absent; unboxing it without a check throws NullPointerException.
             */
            private Long id;
            private String sn;
            private String paymentType;
            /**
             * The order's single total as an exact decimal; compare with compareTo, because equals
             * treats 5.0 and 5.00 as different.
             */
            private BigDecimal amount;
            /**
             * Raw status code string, not mapped to text here.
             */
            private String status;
            /**
             * A primitive, so it reads false when the reply omits it.
             */
            private boolean hasExpired;
            /**
             * Null when the reply has no store object.
             */
            private StoreBean store;
            private List<OrderItemsBean> orderItems;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHasExpired() {
                return hasExpired;
            }

            public void setHasExpired(boolean hasExpired) {
                this.hasExpired = hasExpired;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public void setOrderItems(List<OrderItemsBean> orderItems) {
                this.orderItems = orderItems;
            }

            /**
             * Only the store name is kept, not its id as in OrderDetailBean.
             */
            public static class StoreBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /** One goods line of the order; aftersales is null when none was filed. */
            public static class OrderItemsBean implements Serializable {
                private Long id;
                /**
                 * The picture address OrderItemGoodsAdapter loads, falling back to the shop_item
                 * drawable when loading fails.
                 */
                private String thumbnail;
                private String name;
                /**
                 * Boxed, so it can be null; OrderItemGoodsAdapter shows a quantity of 2 as "x2".
                 */
                private Integer quantity;
                private AftersalesBean aftersales;

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Integer getQuantity() {
                    return quantity;
                }

                public void setQuantity(Integer quantity) {
                    this.quantity = quantity;
                }

                public AftersalesBean getAftersales() {
                    return aftersales;
                }

                public void setAftersales(AftersalesBean aftersales) {
                    this.aftersales = aftersales;
                }

                /**
                 * Unlike the after-sales bean in OrderDetailBean, this one carries no id, only the
                 * raw status code.
                 */
                public static class AftersalesBean implements Serializable {
                    private String status;

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
