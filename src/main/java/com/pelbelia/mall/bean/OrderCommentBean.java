/*
 * Carries one order item's review: a nullable item id, an image path string, item, delivery and
 * service ratings, and the review text. Values are filled either all at once through the full
 * constructor or one by one through the plain getters and setters.
 */
package com.pelbelia.mall.bean;

public class OrderCommentBean {
    /**
     * Boxed Long, so it stays null until set, while the int ratings default to zero.
     */
    private Long OrderItemId;
    private String imgPathStr;
    private int count;//宝贝评分
    private int sendCount;//物流评分
    private int serviceCount;//服务评分
    private String contentStr;

    public OrderCommentBean() {
    }

    public OrderCommentBean(Long orderItemId, String imgPathStr, int count, int sendCount, int serviceCount, String contentStr) {
        // The field starts with a capital O and the parameter with a lowercase o, so the bare name
        // here already refers to the field without a this prefix.
        OrderItemId = orderItemId;
        this.imgPathStr = imgPathStr;
        this.count = count;
        this.sendCount = sendCount;
        this.serviceCount = serviceCount;
        this.contentStr = contentStr;
    }

    public Long getOrderItemId() {
        return OrderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        OrderItemId = orderItemId;
    }

    public String getImgPathStr() {
        return imgPathStr;
    }

    public void setImgPathStr(String imgPathStr) {
        this.imgPathStr = imgPathStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
