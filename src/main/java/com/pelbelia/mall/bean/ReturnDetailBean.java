/*
 * Holds one after-sales request as a plain data object. The outer class carries a numeric code, a
 * message and the request itself in DataBean. DataBean in turn nests its reason, its store and its
 * goods lines. Every member is a private field with a getter and setter that read or write it
 * directly, with no checks, copying or defaults beyond Java's own. The nested classes are static,
 * so each can be created and filled on its own, without an instance of the class around it.
 */
package com.pelbelia.mall.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One after-sales request: its status and type, reason, goods, evidence photos and store.
 */
public class ReturnDetailBean {

    /**
     * A primitive, so it reads 0 until set; a code that was never set can't be told apart from a
     * real 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the request.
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

    public static class DataBean {
        /**
         * status and type are kept as raw strings; nothing here limits them to a fixed set of
         * values.
         */
        private String status;
        private String type;
        /**
         * A free-text reason, held apart from aftersalesReason.reason below; the bean keeps both
         * and prefers neither.
         */
        private String reason;
        /**
         * Kept as the text it was set with; no date parsing or time zone is applied here.
         */
        private String lastModifiedDate;
        /**
         * The getter hands back this same list, not a copy, so changes made through it change the
         * bean.
         */
        private List<String> images;
        private AftersalesReasonBean aftersalesReason;
        private List<OrderItemsBean> orderItems;
        private StoreBean store;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public AftersalesReasonBean getAftersalesReason() {
            return aftersalesReason;
        }

        public void setAftersalesReason(AftersalesReasonBean aftersalesReason) {
            this.aftersalesReason = aftersalesReason;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public static class AftersalesReasonBean {
            private String reason;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }

        public static class StoreBean {
            /**
             * Boxed, so it may be null; unboxing it to a long without a check throws
             * NullPointerException.
             */
            private Long id;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }
        }

        /** A goods line of the request, with what it refunds (subtotal) and the beans returned. */
        public static class OrderItemsBean {
            private Long id;
            private String sn;
            private String name;
            private String thumbnail;
            /**
             * Money amounts are BigDecimal, so a value such as 10.00 is kept exactly, without
             * binary rounding.
             */
            private BigDecimal price;
            /**
             * Boxed, so it may be null; arithmetic on it must check first, or unboxing throws
             * NullPointerException.
             */
            private Integer quantity;
            /**
             * Stored as given; nothing here derives it from price and quantity, so the three are
             * not kept consistent.
             */
            private BigDecimal subtotal;
            private BigDecimal deductionEp;
            /**
             * Held by reference, like images, so the getter's list is the bean's own.
             */
            private List<String> specifications;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public BigDecimal getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(BigDecimal subtotal) {
                this.subtotal = subtotal;
            }

            public BigDecimal getDeductionEp() {
                return deductionEp;
            }

            public void setDeductionEp(BigDecimal deductionEp) {
                this.deductionEp = deductionEp;
            }

            public List<String> getSpecifications() {
                return specifications;
            }

            public void setSpecifications(List<String> specifications) {
                this.specifications = specifications;
            }
        }
    }
}
