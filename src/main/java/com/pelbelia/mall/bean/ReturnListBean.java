/*
 * Holds one page of after-sales requests as a plain data object: a numeric code and a list of
 * DataBean. Each DataBean has a status, a type, a store that carries only a name, and goods lines
 * that carry only name, thumbnail and quantity. Unlike the detail bean, it has no reasons, images,
 * prices or ids, so a row built from it has only these to show. Getters and setters read and write
 * the fields directly.
 */
package com.pelbelia.mall.bean;

import java.util.List;

/**
 * One page of the buyer's after-sales requests.
 */
public class ReturnListBean {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int code;
    /**
     * Null until set, which a caller must treat apart from an empty page.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One request: its status, type, store and goods. */
    public static class DataBean {
        private String status;
        private String type;
        private StoreBean store;
        private List<OrderItemsBean> orderItems;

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

        public static class StoreBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class OrderItemsBean {
            private String name;
            private String thumbnail;
            /**
             * Boxed, so it may be null; unboxing it without a check throws NullPointerException.
             */
            private Integer quantity;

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

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }
        }
    }
}
