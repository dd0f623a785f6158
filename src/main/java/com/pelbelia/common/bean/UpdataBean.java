/*
 * Holds the parsed update-check reply; DataBean carries the package's download address and version
 * number.
 */
package com.pelbelia.common.bean;

/**
 * Reply to a mini program update check: data is null when no newer package exists.
 */
public class UpdataBean {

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

    public static class DataBean {

        private String downloadUrl;
        /**
         * Stays 0 when the reply omits it.
         */
        private int versionCode;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
