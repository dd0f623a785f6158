package com.pelbelia.mall.bean;

import com.pelbelia.common.bean.BaseBean;

/**
 * Reply of jiguang/getCmfidWithPrefixByMobile: the service agent's chat id, avatar and nickname,
 * at the top level of the reply.
 */
public class KefuInfoBean extends BaseBean {

    private String cmfidWithPrefix;
    private String photo;
    private String nickname;

    public String getCmfidWithPrefix() {
        return cmfidWithPrefix;
    }

    public void setCmfidWithPrefix(String cmfidWithPrefix) {
        this.cmfidWithPrefix = cmfidWithPrefix;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
