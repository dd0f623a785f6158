/*
 * Holds the buyer's addresses as a numeric code and a list of DataBean. Each entry keeps
 * consignee, phone, region name, street address, zip code, a default flag and an AreaBean.
 * DataBean and AreaBean are both Serializable. A DataBean needs this, since Java serialization
 * also writes the AreaBean it holds and throws on a non-Serializable one.
 */
package com.pelbelia.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The buyer's receiving addresses.
 */
public class YoupinAddressBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Boxed, so it is null until set.
         */
        private Long id;
        private String consignee;
        private String phone;
        private String areaName;
        private String address;
        private String zipCode;
        /**
         * Because the field is named isDefault, its accessors are isIsDefault and setIsDefault. By
         * the JavaBeans naming rule, that pair describes a property called isDefault.
         */
        private boolean isDefault;
        private AreaBean area;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }
    }

    /** The county the address lies in. */
    public static class AreaBean implements Serializable {
        /**
         * A primitive int, so it reads 0 until set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
