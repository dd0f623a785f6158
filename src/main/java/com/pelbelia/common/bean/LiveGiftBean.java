/*
 * Holds one gift of the live room's gift panel, with a checked flag for the panel's pick. id,
 * playUrl and isEperGift have setters only, so nothing in this class reads them back.
 */
package com.pelbelia.common.bean;

/**
 * One gift in a live room's gift panel.
 */
public class LiveGiftBean {

    private int id;
    private int type;
    private String name;
    private String icon;
    /**
     * The price is kept as text, exactly as given.
     */
    private String price;
    private String playUrl;
    private boolean isEperGift;
    /**
     * Starts false, so a new gift is unpicked until setChecked(true) is called.
     */
    private boolean checked;

    public void setId(int id) {
        this.id = id;
    }

    /** 0 for a plain gift, 1 for one that plays an animation (playUrl). */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setIsEperGift(boolean isEperGift) {
        this.isEperGift = isEperGift;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
