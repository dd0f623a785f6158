package com.pelbelia.common.bean;

/**
 * Reply telling whether the live entry is shown.
 */
public class IsShowLiveBean {

    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
