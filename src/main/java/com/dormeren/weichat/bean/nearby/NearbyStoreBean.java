/*
 * Holds one page of nearby stores: code gives the outcome and datas lists one DatasBean per store
 * with its id, name, door picture, distance, label and phone. No msg is kept, so code alone marks
 * failure.
 */
package com.dormeren.weichat.bean.nearby;

import java.util.List;

/**
 * Reply of store/list/v3: one page of stores near a place, under "datas".
 */
public class NearbyStoreBean {

    private int code;
    /**
     * Null until set; a missing list and an empty page both need handling.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String storeId;
        private String name;
        private String doorImg;
        /**
         * Distance as text; parse it before sorting or comparing.
         */
        private String distance;
        private String label;
        /**
         * Phone as text, so leading zeros and a plus sign survive.
         */
        private String mobile;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDoorImg() {
            return doorImg;
        }

        public void setDoorImg(String doorImg) {
            this.doorImg = doorImg;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
