/*
 * Holds the reply that lists the after-sales reasons: a result code and the reasons, each with an
 * id and its text. DataBean is Serializable, so a reason can be put into an Intent or Bundle.
 * ReturnReasonAdapter draws its check box from choose.
 */
package com.pelbelia.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons an after-sales request can give. choose marks the one picked on this device.
 */
public class AfterSalesReasonsBean {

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
        private String id;
        private String reason;
        /**
         * As a primitive, choose reads false after parsing unless the reply sets it.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
