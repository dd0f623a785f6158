/*
 * Nested holders follow the reply's shape: code at the top, then data.product with a name, a
 * price, an image list and the deduction info. Callers reach values by walking that chain. Any
 * link is null when it was never set, so every level needs a null check before it is read.
 */
package com.dormeren.weichat.bean;

import java.util.List;

/**
 * Reply of the mall's product detail: the product's name, images and price, with an activity
 * price when the product is on a deduction activity.
 */
public class GoodsDetailsBean {

    /**
     * An int, so it reads 0 when it was never set.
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
             * Kept as text, so it has to be parsed before any arithmetic or comparison.
             */
            private String price;
            /**
             * May be null or empty. Each entry carries its picture in source, not a bare string.
             */
            private List<ProductImagesBean> productImages;
            /** null when the product is on no activity. */
            private DeductionInfoBean deductionInfo;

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

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            public void setProductImages(List<ProductImagesBean> productImages) {
                this.productImages = productImages;
            }

            public DeductionInfoBean getDeductionInfo() {
                return deductionInfo;
            }

            public void setDeductionInfo(DeductionInfoBean deductionInfo) {
                this.deductionInfo = deductionInfo;
            }

            public static class ProductImagesBean {
                /**
                 * Unlike the market product, which lists plain strings, each image here is wrapped
                 * in an object.
                 */
                private String source;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }

            public static class DeductionInfoBean {
                /**
                 * Text like price. Read it only after checking that deductionInfo is not null.
                 */
                private String activityPrice;

                public String getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(String activityPrice) {
                    this.activityPrice = activityPrice;
                }
            }
        }
    }
}
