package com.dormeren.weichat.live.gift;

/**
 * A gift of the gift grid: name, price in gift beans, picture, and choose 1 when picked.
 */
public class Gift {

    private String giftName;
    private int giftDou;
    private String giftRes;
    private int choose;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftDou() {
        return giftDou;
    }

    public void setGiftDou(int giftDou) {
        this.giftDou = giftDou;
    }

    public String getGiftRes() {
        return giftRes;
    }

    public void setGiftRes(String giftRes) {
        this.giftRes = giftRes;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }
}
