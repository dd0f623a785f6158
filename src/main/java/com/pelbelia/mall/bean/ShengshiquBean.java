/*
 * Holds a list of named regions, each with an int value, under a numeric code; getters and setters
 * read and write the fields directly.
 */
package com.pelbelia.mall.bean;

import java.util.List;

/**
 * The regions under one parent (provinces, cities or counties); value is the id of each.
 */
public class ShengshiquBean {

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

    public static class DataBean {
        private String name;
        /**
         * A primitive int, so an unset value reads 0 and can't be told apart from a real 0.
         */
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
