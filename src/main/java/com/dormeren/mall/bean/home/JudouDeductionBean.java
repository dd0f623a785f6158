/*
 * Models one page of 剧豆 deduction offers. Unlike the home-page list, the deduction figures sit on
 * the entry itself, and the product's id, name and thumbnail sit in a nested product object. Data
 * runs from the reply to data, then to the content list, each entry and its product. Each level is
 * a plain holder whose reference fields stay null until set.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of productDeduction/list: one page of goods that can be bought partly with 剧豆, each
 * with its price after the deduction and the 剧豆 it takes.
 */
public class JudouDeductionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * Both deduction values are text, so a price like "39.00" and a 剧豆 count like "200"
             * are kept exactly as set, and nothing here checks how they relate to each other.
             */
            private String activityPrice;
            private String deductionEp;
            /**
             * Null until set, and the entry's id, name and thumbnail are reachable only through
             * it, so an entry without a product has none of them.
             */
            private ProductBean product;

            public String getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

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
                private int id;
                private String name;
                private String thumbnail;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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
            }
        }
    }
}
