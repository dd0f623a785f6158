package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * One page of the mini-program list: data holds the page's mini programs.
 */
public class MpListBean {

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

    /**
     * A mini program: its uni-app id, name, logo, package URL, and whether its
     * promotion mark shows in the list.
     */
    public static class DataBean {

        private String mpId;
        private String name;
        private String logo;
        private String downloadUrl;
        private boolean listShow;

        public String getMpId() {
            return mpId;
        }

        public void setMpId(String mpId) {
            this.mpId = mpId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public boolean isListShow() {
            return listShow;
        }

        public void setListShow(boolean listShow) {
            this.listShow = listShow;
        }
    }
}
