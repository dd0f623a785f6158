/*
 * Holds one decoded goods-list reply in three levels: the status pair code and msg at the top, a
 * DataBean wrapper, and a list of ContentBean goods items inside it. Every class is a plain getter
 * and setter holder with no checks or logic, so a key missing from the reply leaves its field
 * null, or 0 for code.
 */
package com.dormeren.weichat.bean.nearby;

import java.util.List;

/**
 * Reply of epProduct/list: one page of a store's goods, under "data.content".
 */
public class ShopGoodsListBean {

    private int code;
    private String msg;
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
         * Null when the reply carries no content key, so check it before iterating.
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
            private String thumbnail;
            /**
             * The price stays as the text that was sent; parse it before any sums or comparisons.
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
