package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

/**
 * Reply of index/data: how many goods the user has in the cart.
 */
public class CartQuantityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int cartQuantity;

        public int getCartQuantity() {
            return cartQuantity;
        }

        public void setCartQuantity(int cartQuantity) {
            this.cartQuantity = cartQuantity;
        }
    }
}
