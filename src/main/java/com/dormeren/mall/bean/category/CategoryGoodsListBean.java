/*
 * Holds one page of the product/list reply as data.content, a list of ContentBean rows. Each row
 * carries id, name, prices, thumbnail, sales count and two tag lists. The page holds only content,
 * with no totals or page numbers, so whether more pages follow cannot be read from this class.
 * Only getters and setters are present.
 */
package com.dormeren.mall.bean.category;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of product/list: one page of the goods of a category.
 */
public class CategoryGoodsListBean extends BaseBean {

    /**
     * Null until set; getData().getContent() needs a guard at both steps.
     */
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
            private int id;
            private String name;
            /**
             * Price as text. marketPrice below is also text, so they must be parsed before any
             * comparison.
             */
            private String price;
            private String marketPrice;
            private String thumbnail;
            /**
             * A long, so very large sales counts fit. It reads 0 when unset.
             */
            private long sales;
            /**
             * Product tags and store tags share the TagBean type but are kept in two separate
             * lists.
             */
            private List<TagBean> validProductTags;
            private List<TagBean> validstoreProductTags;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public long getSales() {
                return sales;
            }

            public void setSales(long sales) {
                this.sales = sales;
            }

            public List<TagBean> getValidProductTags() {
                return validProductTags;
            }

            public void setValidProductTags(List<TagBean> validProductTags) {
                this.validProductTags = validProductTags;
            }

            public List<TagBean> getValidstoreProductTags() {
                return validstoreProductTags;
            }

            public void setValidstoreProductTags(List<TagBean> validstoreProductTags) {
                this.validstoreProductTags = validstoreProductTags;
            }

            /**
             * A tag carries only its display name.
             */
            public static class TagBean {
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
