/*
 * Holds the parsed reply to the EP gift list: a code, two account balances and the gifts. Each
 * GiftListBean keeps every field as text, including id, type and expend, so any numeric use needs
 * a conversion. All fields start at Java defaults (0 or null) until their setters are called.
 */
package com.pelbelia.common.bean;

import java.util.List;

/**
 * Reply to the EP gift list: the gifts and the two EP account balances.
 */
public class EperGiftBean {

    private int code;
    /**
     * Both balances are long, so values beyond the int range still fit.
     */
    private long accont10000;
    private long accont10001;
    /**
     * Null when the reply has no gift list; the getter returns the same list that was set.
     */
    private List<GiftListBean> giftList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getAccont10000() {
        return accont10000;
    }

    public void setAccont10000(long accont10000) {
        this.accont10000 = accont10000;
    }

    public long getAccont10001() {
        return accont10001;
    }

    public void setAccont10001(long accont10001) {
        this.accont10001 = accont10001;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * One gift as the reply sends it; unlike LiveGiftBean, its id and type are strings.
     */
    public static class GiftListBean {

        private String id;
        private String icon;
        private String name;
        private String expend;
        private String type;
        private String playUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpend() {
            return expend;
        }

        public void setExpend(String expend) {
            this.expend = expend;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }
}
