package com.dormeren.weichat.bean.my;

import java.util.List;

/**
 * One page of the user's member cards (isStore). Code 235 means the session has expired.
 */
public class MemberCardBean {

    private int code;
    private String msg;
    private List<IsStoreBean> isStore;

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

    public List<IsStoreBean> getIsStore() {
        return isStore;
    }

    public void setIsStore(List<IsStoreBean> isStore) {
        this.isStore = isStore;
    }

    /**
     * A member card: the card id, the store it belongs to and its balance.
     */
    public static class IsStoreBean {

        private String cardId;
        private String storeName;
        private String balance;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
