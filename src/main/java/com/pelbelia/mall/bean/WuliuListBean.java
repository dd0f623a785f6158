/*
 * Holds the list of delivery companies under a numeric code. Each DataBean carries an id, a name
 * and a choose flag, and is Serializable, so it can be written with Java serialization, as Intent
 * and Bundle extras allow.
 */
package com.pelbelia.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The delivery companies a return can be sent with. choose marks the one picked on this device.
 */
public class WuliuListBean {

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
        private Long id;
        private String name;
        /**
         * Starts false and changes only through setChoose; nothing here keeps it true on a single
         * entry, so a caller that picks one must clear the others itself.
         */
        private boolean choose;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
