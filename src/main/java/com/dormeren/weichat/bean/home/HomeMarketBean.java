/*
 * Carries a status number and two lists, bulletins and markets, each of a nested row type with
 * plain text fields. Neither list has a default, so either stays null until set. The rows hold
 * only text and the distance comes already formatted, so nothing here computes or converts a
 * number.
 */
package com.dormeren.weichat.bean.home;

import java.util.List;

/**
 * Reply of market/appIndexData: the home tab's bulletins and the markets near the user.
 */
public class HomeMarketBean {

    /**
     * Status number of the reply; this class gives no value a meaning and keeps no message beside
     * it.
     */
    private int code;
    private List<BulletinListBean> bulletinList;
    /**
     * Null until set, like the bulletin list, so an empty list and a missing one differ here.
     */
    private List<MarketListBean> marketList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BulletinListBean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<BulletinListBean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    public List<MarketListBean> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<MarketListBean> marketList) {
        this.marketList = marketList;
    }

    public static class BulletinListBean {
        private String title;
        /** The bulletin's body (HTML). */
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * A market row; its distance is text, so any ordering or arithmetic on it needs the caller to
     * parse it.
     */
    public static class MarketListBean {
        private String name;
        /** The distance as ready text, e.g. "1.2km". */
        private String distanceStr;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public void setDistanceStr(String distanceStr) {
            this.distanceStr = distanceStr;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
