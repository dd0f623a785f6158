/*
 * Holds a store's detail reply. The store object and the favourite flag sit directly on the reply
 * object rather than inside a data wrapper as in the paged replies. The store carries a name, a
 * favourite count, a logo, a type and a nested score.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

/**
 * Reply of store/detail: the store (at the top level of the reply) and whether the user has it
 * as a favourite.
 */
public class StoreDetailBean extends BaseBean {

    /**
     * False until set, so a reply that never sets it reads as not a favourite.
     */
    private boolean isCollect;
    private StoreBean store;

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class StoreBean {
        private String name;
        /**
         * An int that reads 0 both when unset and when the store has no favourites, so the two
         * cases cannot be told apart here.
         */
        private int favoriteCount;
        private String logo;
        private String type;
        private ScoreBean score;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public static class ScoreBean {
            /**
             * A double here, so a score such as 4.8 keeps its fraction, while the store list's
             * ScoreBean holds whole-number ints.
             */
            private double score;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
