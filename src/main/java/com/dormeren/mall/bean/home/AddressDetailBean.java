/*
 * Holds the receiver/detail reply: an int code and a DataBean with consignee, phone, area name,
 * street address and the default flag. It does not extend BaseBean and declares code itself, which
 * reads 0 when unset.
 */
package com.dormeren.mall.bean.home;

/**
 * Reply of receiver/detail: the receiver picked for an order.
 */
public class AddressDetailBean {

    /**
     * A primitive int, so an absent code cannot be told apart from 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries no id, unlike ConfirmOrderBean's DefaultReceiverBean, so nothing in this reply names
     * which receiver it is.
     */
    public static class DataBean {
        private String consignee;
        private String phone;
        private String areaName;
        private String address;
        private boolean isDefault;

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

        /**
         * A primitive flag that reads false when unset. Its accessor keeps the field name whole.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
