package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

/**
 * Reply of appCommon/poster: data is the path of the rendered poster on the server.
 */
public class PosterDataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
