/*
 * Holds the reply for one order: a code plus a DataBean with the order's number, status, receiver,
 * money, store, goods lines and log entries. Money is held as BigDecimal, so decimal amounts stay
 * exact instead of being rounded as binary floating point. Ids and quantity are boxed and stay
 * null when the reply leaves them out, while hasExpired defaults to false. Only the goods line and
 * its after-sales and product beans are Serializable, so they can travel in an Intent or Bundle;
 * the order, store and log beans cannot.
 */
package com.pelbelia.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One order in full: receiver, store, goods, amounts, payment and its log.
 */
public class OrderDetailBean {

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
         * A Long that is null when absent; unboxing it to long without a check throws
         * NullPointerException.
         */
        private Long id;
        /**
         * The order number is held as a string, separate from the numeric id.
         */
        private String sn;
        /**
         * The raw status code string; this class does not map it to display text.
         */
        private String status;
        /**
         * A primitive, so a reply without this key reads as not expired.
         */
        private boolean hasExpired;
        private String paymentType;
        private String consignee;
        private String phone;
        private String areaName;
        private String address;
        /**
         * price, freight and amountPaid are each null when absent. Compare them with compareTo,
         * not equals, because equals also compares scale: 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal price;
        private BigDecimal freight;
        private BigDecimal amountPaid;
        /**
         * Null when the reply has no store, so getStore().getName() needs a null check first.
         */
        private StoreBean store;
        /**
         * Both lists are null, not empty, when the reply leaves them out.
         */
        private List<OrderItemsBean> orderItems;
        private List<OrderLogsBean> orderLogs;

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

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getFreight() {
            return freight;
        }

        public void setFreight(BigDecimal freight) {
            this.freight = freight;
        }

        public BigDecimal getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(BigDecimal amountPaid) {
            this.amountPaid = amountPaid;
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

        public List<OrderLogsBean> getOrderLogs() {
            return orderLogs;
        }

        public void setOrderLogs(List<OrderLogsBean> orderLogs) {
            this.orderLogs = orderLogs;
        }

        /**
         * Only the store's id and name are kept from the reply.
         */
        public static class StoreBean {
            private Long id;
            private String name;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /** One goods line; aftersales is null when none was filed. */
        public static class OrderItemsBean implements Serializable {
            private Long id;
            private String thumbnail;
            private String name;
            private BigDecimal price;
            /**
             * Boxed, so a missing quantity is null; in string concatenation a value of 2 reads
             * "2", while null reads "null".
             */
            private Integer quantity;
            /**
             * Specifications are plain strings with no key or structure.
             */
            private List<String> specifications;
            /**
             * Null when no after-sales request was filed for this line.
             */
            private AftersalesBean aftersales;
            /**
             * Carries only the product's id.
             */
            private ProductBean product;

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

            public List<String> getSpecifications() {
                return specifications;
            }

            public void setSpecifications(List<String> specifications) {
                this.specifications = specifications;
            }

            public AftersalesBean getAftersales() {
                return aftersales;
            }

            public void setAftersales(AftersalesBean aftersales) {
                this.aftersales = aftersales;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            /**
             * The after-sales request filed for this line: its id and its raw status code.
             */
            public static class AftersalesBean implements Serializable {
                private Long id;
                private String status;

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Only the product id is kept, enough to refer back to the product.
             */
            public static class ProductBean implements Serializable {
                private Long id;

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }
            }
        }

        /** One step of the order's history and when it happened. */
        public static class OrderLogsBean {
            /**
             * The step's name and its time, kept as the string received and never parsed into a
             * date.
             */
            private String name;
            private String createdDate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }
    }
}
