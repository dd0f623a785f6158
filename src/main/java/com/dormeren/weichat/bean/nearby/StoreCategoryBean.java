/*
 * Holds the decoded category reply: status code and msg beside a flat list of DatasBean entries,
 * each just a categoryId and a display name. No logic runs here; absent keys leave fields null and
 * code 0.
 */
package com.dormeren.weichat.bean.nearby;

import java.util.List;

/**
 * Reply of store/storeCategoryList: the store categories, under "datas".
 */
public class StoreCategoryBean {

    private int code;
    private String msg;
    private List<DatasBean> datas;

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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * Kept as a String, so ids compare with equals, not ==.
         */
        private String categoryId;
        private String name;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
