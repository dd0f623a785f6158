/*
 * Holds a choice flag (int, default 0) and two amounts kept as strings; the fields are
 * package-private, so same-package code can bypass the accessors.
 */
package com.dormeren.weichat.bean.live;

public class RechargeBean {
    int isChoose;
    String judou;
    String amount;

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getJudou() {
        return judou;
    }

    public void setJudou(String judou) {
        this.judou = judou;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
