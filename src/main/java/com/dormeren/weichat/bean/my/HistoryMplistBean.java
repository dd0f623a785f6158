package com.dormeren.weichat.bean.my;

/**
 * One mini program the user has opened, as kept in the local history (Hawk "mpHistoryList"),
 * newest first.
 */
public class HistoryMplistBean {

    private String mpId;
    private String name;
    private String logo;
    private String downloadUrl;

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
}
