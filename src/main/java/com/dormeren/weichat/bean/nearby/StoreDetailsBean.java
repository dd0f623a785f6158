/*
 * Holds a decoded store-detail reply as one flat object: status code and msg plus the store's
 * name, address, picture, description, hours, notice, phone and position, all as text. There is no
 * nested class and no logic; a key absent from the reply leaves its field null.
 */
package com.dormeren.weichat.bean.nearby;

/**
 * Reply of store/storeDetail: the store's fields sit beside code and msg, with no data wrapper.
 */
public class StoreDetailsBean {

    private int code;
    private String msg;
    private String name;
    private String address;
    /**
     * Unlike the other fields this one keeps its underscore, and so do getDoor_img and
     * setDoor_img, so it lines up with a key spelled door_img.
     */
    private String door_img;
    private String description;
    private String businessHours;
    private String notice;
    private String mobile;
    /**
     * Latitude and longitude are strings; parse them, e.g. with Double.parseDouble, before placing
     * the store on a map, and expect null when they are absent.
     */
    private String latitude;
    private String longitude;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDoor_img() {
        return door_img;
    }

    public void setDoor_img(String door_img) {
        this.door_img = door_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
