/*
 * Carries a status number, a message and a page of goods nested three levels deep: the reply holds
 * data, data holds content, and each content row is one good. Prices, sales and the thumbnail are
 * text, so any arithmetic or ordering needs the caller to parse them. Each row's two tag lists
 * start empty, while data and content start null, so readers must check the outer two but can
 * iterate the tag lists at once.
 */
package com.dormeren.weichat.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of product/search: one page of goods matching the keyword.
 */
public class SearchResultBean {

    private int code;
    private String msg;
    /**
     * Null until set; every path to the goods passes through it, so check it first.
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
         * Null until set, unlike the tag lists of each row.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private String id;
            private String name;
            private String price;
            private String marketPrice;
            private String sales;
            private String thumbnail;
            /** Tags of the platform and of the store; none when the reply leaves them out. */
            private List<TagBean> validProductTags = new ArrayList<>();
            /**
             * Starts empty like the list above, so a row built without tags still yields an empty
             * list rather than null.
             */
            private List<TagBean> validstoreProductTags = new ArrayList<>();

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

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            /**
             * Returns the held list itself, so adding to it changes this row's tags.
             */
            public List<TagBean> getValidProductTags() {
                return validProductTags;
            }

            /**
             * Replaces the list outright, so passing null here undoes the empty default, and
             * getValidProductTags then returns null.
             */
            public void setValidProductTags(List<TagBean> validProductTags) {
                this.validProductTags = validProductTags;
            }

            public List<TagBean> getValidstoreProductTags() {
                return validstoreProductTags;
            }

            /**
             * Works like the setter above: a null argument leaves this getter returning null.
             */
            public void setValidstoreProductTags(List<TagBean> validstoreProductTags) {
                this.validstoreProductTags = validstoreProductTags;
            }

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
