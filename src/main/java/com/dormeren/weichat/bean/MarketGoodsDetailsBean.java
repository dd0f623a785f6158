/*
 * The payload sits under the JSON key "data", but the Java field and accessors are named date. The
 * @JSONField annotations tie them together for fastjson. Below that, data.product holds a name, a
 * price, plain image strings and the markets it is sold in.
 */
package com.dormeren.weichat.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Reply of the market's product detail. The payload comes under "data" like every other reply;
 * the popup reads it through getDate().
 */
public class MarketGoodsDetailsBean {

    private int code;
    /**
     * The same name is given on the field, the getter and the setter. Renaming or dropping one of
     * them would let fastjson take that accessor's property name from its method name instead.
     */
    @JSONField(name = "data")
    private DataBean date;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @JSONField(name = "data")
    public DataBean getDate() {
        return date;
    }

    @JSONField(name = "data")
    public void setDate(DataBean date) {
        this.date = date;
    }

    public static class DataBean {
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class ProductBean {
            private String name;
            /**
             * Kept as text, so parse it before any arithmetic.
             */
            private String price;
            /**
             * Plain strings here, where the mall product wraps each image in an object.
             */
            private List<String> images;
            /**
             * May be null or empty. Each market only carries a name.
             */
            private List<MarketsBean> markets;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<MarketsBean> getMarkets() {
                return markets;
            }

            public void setMarkets(List<MarketsBean> markets) {
                this.markets = markets;
            }

            /** A market the product is sold in. */
            public static class MarketsBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
