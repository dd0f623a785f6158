/*
 * Holds one page of the store list, where data wraps content. Each entry describes a store with an
 * id, logo, name, favourite count, type, a three-part score and a list of product thumbnails for a
 * preview. Every nested type is a plain holder: nothing is computed or checked, and each reference
 * field stays null until its setter runs.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of store/list: one page of stores, each with its scores and a few of its products.
 */
public class YoupinStoreBean extends BaseBean {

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
            private String logo;
            private String name;
            /**
             * An int that reads 0 when never set, the same as for a store nobody has made a
             * favourite.
             */
            private int favoriteCount;
            /**
             * Free text, and nothing here restricts its values.
             */
            private String type;
            /**
             * Null until set, so check it before calling getScore(), getServiceScore() or
             * getExpressScore() to avoid a NullPointerException.
             */
            private ScoreBean score;
            /**
             * A list of product holders that carry only a thumbnail, with no id or name, so these
             * entries cannot identify their products by themselves.
             */
            private List<ProductBean> product;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(int favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public void setProduct(List<ProductBean> product) {
                this.product = product;
            }

            public static class ScoreBean {
                /**
                 * All three scores are ints, so a value like 4.7 cannot be held here; the store
                 * detail reply's ScoreBean uses a double instead.
                 */
                private int score;
                private int serviceScore;
                private int expressScore;

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getServiceScore() {
                    return serviceScore;
                }

                public void setServiceScore(int serviceScore) {
                    this.serviceScore = serviceScore;
                }

                public int getExpressScore() {
                    return expressScore;
                }

                public void setExpressScore(int expressScore) {
                    this.expressScore = expressScore;
                }
            }

            public static class ProductBean {
                private String thumbnail;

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
