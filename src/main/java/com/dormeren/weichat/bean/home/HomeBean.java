package com.dormeren.weichat.bean.home;

/**
 * The home page's data of nearby stores; its store rows are what the nearby-shops list binds.
 */
public class HomeBean {

    public static class StoreListBean {
        private String name;
        /** The distance as ready text. */
        private String distance;
        private String doorImg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDoorImg() {
            return doorImg;
        }

        public void setDoorImg(String doorImg) {
            this.doorImg = doorImg;
        }
    }
}
