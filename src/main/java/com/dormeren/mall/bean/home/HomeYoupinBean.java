/*
 * Holds one page of home-page recommendations as plain objects. The reply's data wraps a content
 * list, and each entry carries a product's id, name, thumbnail, price, sales count and an optional
 * nested deduction block. Nothing here parses, converts or checks values: every accessor only
 * reads or writes its field, so a getter returns exactly what its setter was given.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of product/index2: one page of the goods recommended on the mall's home page.
 */
public class HomeYoupinBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData().getContent() needs a null check on data
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setContent runs, unlike a list that starts empty, so an empty page and an
         * absent list are different states.
         */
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
            private String thumbnail;
            /**
             * The price is kept as text, so "59.90" stays exactly as set, with no rounding or
             * number parsing here.
             */
            private String price;
            /**
             * A long, so counts above the int limit of 2147483647 still fit; it reads 0 when never
             * set.
             */
            private long sales;
            /**
             * Null for an entry that was never given a deduction block, so check it before reading
             * the activity price or the 剧豆 count.
             */
            private DeductionInfoBean deductionInfo;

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

            public long getSales() {
                return sales;
            }

            public void setSales(long sales) {
                this.sales = sales;
            }

            public DeductionInfoBean getDeductionInfo() {
                return deductionInfo;
            }

            public void setDeductionInfo(DeductionInfoBean deductionInfo) {
                this.deductionInfo = deductionInfo;
            }

            /** Price after the deduction and the 剧豆 it takes. */
            public static class DeductionInfoBean {
                private String activityPrice;
                private String deductionEp;

                public String getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(String activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public String getDeductionEp() {
                    return deductionEp;
                }

                public void setDeductionEp(String deductionEp) {
                    this.deductionEp = deductionEp;
                }
            }
        }
    }
}
