/*
 * Holds one page of a store's goods, with the list on the reply object itself rather than under
 * data.content as in the search and home replies. Each entry has the same fields as a
 * search-result entry, so code that reads one can be mirrored for the other. The two are still
 * distinct types.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of store/storeProductOrder: one page of the store's goods (at the top level of the
 * reply).
 */
public class StoreDetailGoodsBean extends BaseBean {

    /**
     * Null until set, so an empty store page and a missing list are different states to a caller.
     */
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {
        private int id;
        private String name;
        /**
         * Prices stay as the text that was set, e.g. "25.50", with no parsing or formatting here.
         */
        private String price;
        private String marketPrice;
        private String thumbnail;
        /**
         * A long, so large sales counts fit; it reads 0 when never set.
         */
        private long sales;
        /**
         * Both tag lists start null rather than empty, unlike the favourite-goods product, whose
         * lists start as new ArrayLists.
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
