/*
 * The reply nests a list under data.content. Each entry pairs the beans deducted, deductionEp,
 * with a product summary: id, name, price and thumbnail. Every value is kept as a String, and any
 * level may be null when it was never set, so readers check each step on the way down.
 */
package com.dormeren.weichat.bean.home;

import java.util.List;

/**
 * Reply of productDeduction/list: goods on the bean (豆) deduction activity, each with the beans it
 * takes off.
 */
public class ActivityGoodsBean {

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
         * May be null or empty when nothing is listed.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * Kept as text, so parse it before adding it up or comparing it.
             */
            private String deductionEp;
            /**
             * May be null, so check it before reading any product field.
             */
            private ProductBean product;

            public String getDeductionEp() {
                return deductionEp;
            }

            public void setDeductionEp(String deductionEp) {
                this.deductionEp = deductionEp;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public static class ProductBean {
                /**
                 * A string, like the other values, so compare ids with equals and not with ==.
                 */
                private String id;
                private String name;
                /**
                 * Kept as text, so parse it before any arithmetic.
                 */
                private String price;
                private String thumbnail;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }
            }
        }
    }
}
