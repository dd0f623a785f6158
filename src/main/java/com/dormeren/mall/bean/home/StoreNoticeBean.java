/*
 * Holds a store's notices as a list placed directly under data, with no paging wrapper; each
 * notice is a title string and a content string.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of store/storeNoticeList: the store's notices, each a title and a content.
 */
public class StoreNoticeBean extends BaseBean {

    /**
     * Null until set, so check for an absent list before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
