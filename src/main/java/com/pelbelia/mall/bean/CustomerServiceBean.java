package com.pelbelia.mall.bean;

import com.pelbelia.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of store/customer_service: the store's service staff, each a name and the account
 * (a mobile number) used both to dial and to look up the chat peer.
 */
public class CustomerServiceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String account;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
