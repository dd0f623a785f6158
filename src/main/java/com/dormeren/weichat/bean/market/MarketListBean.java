/*
 * Holds the nearby-markets reply: code and msg give the outcome, data lists one DataBean per
 * market, and each market carries its id, name, logo and a validProducts list of a few goods with
 * id, name, thumbnail and price. Both lists are null until set, so each level needs a check before
 * iterating.
 */
package com.dormeren.weichat.bean.market;

import java.util.List;

/**
 * Reply of market/indexMarkets: the markets near a place, each with a few of its goods.
 */
public class MarketListBean {

    /**
     * Reads 0 until set, since an int field starts at zero.
     */
    private int code;
    private String msg;
    /**
     * Markets in received order; the setter stores the given list itself, not a copy.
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
         * Market id as text; compare it with equals rather than ==.
         */
        private String id;
        private String name;
        private String logo;
        /**
         * The few goods shown for this market, null until set.
         */
        private List<ValidProductsBean> validProducts;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<ValidProductsBean> getValidProducts() {
            return validProducts;
        }

        public void setValidProducts(List<ValidProductsBean> validProducts) {
            this.validProducts = validProducts;
        }

        public static class ValidProductsBean {
            private String id;
            private String name;
            private String thumbnail;
            /**
             * Price as text as received; parse it before arithmetic.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
