/*
 * Holds one parsed reply of the browsing history list: a result code and message, then a data part
 * with the total over all pages and the entries of this page. Each entry pairs a history id with
 * the product shown in its row, and carries two flags kept only on the device, one for manage mode
 * and one for choosing rows to remove. Products carry their prices as text, a sales count and two
 * tag lists of the same tag type.
 */
package com.dormeren.mall.bean.my;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of browse_history/list: one page of the goods the user looked at.
 */
public class MyTracksBean {

    private int code;
    private String msg;
    /**
     * Null until set, since no default is created here, so a caller must check it before reading
     * the page.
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
        /** Number of entries over all pages. */
        private int total;
        /**
         * Starts as an empty list, so a reply without content still gives an empty page; a null
         * passed to setContent replaces it, and the getter then returns null.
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
            /** Id of the history entry (not of the product). */
            private Integer id;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Product this history entry points at; its id is separate from the entry id above.
             */
            private ProductBean product;

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            /** Local: the choose box shows (manage mode). */
            private boolean expansion;
            /** Local: the row is chosen for removal. */
            private boolean choose;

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

            public static class ProductBean {
                /**
                 * Boxed Integer, so a reply without a product id leaves it null rather than 0, and
                 * unboxing it then throws.
                 */
                private Integer id;
                private String name;
                /**
                 * Price and market price are kept as text, so any arithmetic or comparison on them
                 * needs parsing first.
                 */
                private String price;
                private String marketPrice;
                private String thumbnail;
                /**
                 * Sales is held as a long, so counts beyond the int range still fit.
                 */
                private long sales;
                /**
                 * Both tag lists start empty, so a row can loop over them without a null check
                 * unless a setter was called with null.
                 */
                private List<TagBean> validProductTags = new ArrayList<>();
                private List<TagBean> validstoreProductTags = new ArrayList<>();

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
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

                /** A product tag or a store's product tag. */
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
}
