/*
 * Holds the goods-detail reply for a nearby store: code gives the outcome and data holds one
 * product. The product carries flat text fields, a list of picture sources, parameter groups each
 * listing name-value rows, and specification items each listing bare values. Two nested classes
 * are both named EntriesBean, one under each of the latter two, so code outside must name them
 * through their parent, as ParameterValuesBean.EntriesBean.
 */
package com.dormeren.weichat.bean.nearby;

import java.util.List;

/**
 * Reply of product/detail for a nearby store's goods: name, price, pictures and video, the
 * parameter groups, the specification items and the HTML introduction.
 */
public class ShopGoodsDetailsBean {

    private int code;
    /**
     * Null until set, and every list below it is also null until set, so check each level.
     */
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
        private String name;
        /**
         * Price as text; parse it before arithmetic.
         */
        private String price;
        private String thumbnail;
        /**
         * Video address, null when not set, so check it before building a video page.
         */
        private String video;
        /**
         * HTML text as sent; render it in an HTML-capable view rather than as plain text.
         */
        private String introduction;
        /**
         * Pictures in received order, each entry holding one source string.
         */
        private List<ProductImagesBean> productImages;
        /**
         * Parameter groups; to show them, loop over the groups and then over each group's entries.
         */
        private List<ParameterValuesBean> parameterValues;
        /**
         * Selectable specifications, each with a name and a list of values that carry no labels of
         * their own.
         */
        private List<SpecificationItemsBean> specificationItems;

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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public void setProductImages(List<ProductImagesBean> productImages) {
            this.productImages = productImages;
        }

        public List<ParameterValuesBean> getParameterValues() {
            return parameterValues;
        }

        public void setParameterValues(List<ParameterValuesBean> parameterValues) {
            this.parameterValues = parameterValues;
        }

        public List<SpecificationItemsBean> getSpecificationItems() {
            return specificationItems;
        }

        public void setSpecificationItems(List<SpecificationItemsBean> specificationItems) {
            this.specificationItems = specificationItems;
        }

        public static class ProductImagesBean {
            private String source;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }

        /**
         * One parameter group: a group title and its rows.
         */
        public static class ParameterValuesBean {
            private String group;
            private List<EntriesBean> entries;

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public List<EntriesBean> getEntries() {
                return entries;
            }

            public void setEntries(List<EntriesBean> entries) {
                this.entries = entries;
            }

            /**
             * One row, with name and value both as text.
             */
            public static class EntriesBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * One specification: its name and the options offered for it.
         */
        public static class SpecificationItemsBean {
            private String name;
            private List<EntriesBean> entries;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<EntriesBean> getEntries() {
                return entries;
            }

            public void setEntries(List<EntriesBean> entries) {
                this.entries = entries;
            }

            /**
             * One option; unlike a parameter row it has only a value and no name.
             */
            public static class EntriesBean {
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
