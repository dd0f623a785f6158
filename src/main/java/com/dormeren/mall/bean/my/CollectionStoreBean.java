/*
 * Holds one page of the user's favourite stores, shaped like the favourite-goods reply. It has its
 * own code and msg, a data block with a total and an entry list, and per-row local flags for
 * manage mode and removal. Each entry wraps a store that holds an id, a logo, a name and a
 * favourite count.
 */
package com.dormeren.mall.bean.my;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of store/favorite/list: one page of the user's favourite stores.
 */
public class CollectionStoreBean {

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
        /** Number of entries over all pages. */
        private int total;
        /**
         * Starts empty, not null. With a total of 12 and 10 entries loaded, content.size() is 10
         * and 2 entries are on later pages.
         */
        private List<ContentBean> content = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * Null until set, and the store's id and name exist only there.
             */
            private StoreBean store;

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            /** Local: the choose box shows (manage mode). */
            private boolean expansion;
            /** Local: the row is chosen for removal. */
            private boolean choose;

            /**
             * Both flags start false on every new row object, so rows built from a reload start
             * outside manage mode and unchosen.
             */
            public boolean isExpansion() {
                return expansion;
            }

            public void setExpansion(boolean expansion) {
                this.expansion = expansion;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public static class StoreBean {
                /**
                 * Integer, so a missing id stays null; guard it before unboxing to int or using it
                 * as a key.
                 */
                private Integer id;
                private String logo;
                private String name;
                /**
                 * An int, so an unset count reads 0.
                 */
                private int favoriteCount;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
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
            }
        }
    }
}
