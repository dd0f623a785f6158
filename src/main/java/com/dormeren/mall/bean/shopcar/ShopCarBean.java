/*
 * Holds the parsed cart reply: a result code and message, then one entry per store, each with its
 * cart items. Every item carries its quantity, its price as text, two status flags from the reply
 * and its sku, whose specification values describe the chosen variant. Stores and items also carry
 * choose and select flags that live only on the device, so the screen can track checkout choices;
 * these start false after each parse.
 */
package com.dormeren.mall.bean.shopcar;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of cart/current: the cart, one entry per store with its cart items.
 */
public class ShopCarBean {

    private int code;
    private String msg;
    /**
     * Starts empty, so a reply without stores gives an empty cart; setData with null replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A store of the cart. */
    public static class DataBean {
        /**
         * Store id is a primitive int, so a missing id reads as 0.
         */
        private int id;
        private String name;
        private List<CartItemListBean> cartItemList = new ArrayList<>();
        /** Local: every item of the store is chosen. */
        private boolean choose;
        /** Local: at least one item of the store is chosen for checkout. */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CartItemListBean> getCartItemList() {
            return cartItemList;
        }

        public void setCartItemList(List<CartItemListBean> cartItemList) {
            this.cartItemList = cartItemList;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class CartItemListBean {
            private int id;
            /**
             * Quantity is an int, so it is 0 when the reply leaves it out.
             */
            private int quantity;
            /**
             * Price kept as text; any total needs it parsed first.
             */
            private String price;
            /**
             * The field names carry the is prefix, so the bean-style accessors become isIsActive
             * and setIsActive; renaming either side changes the property name that bean-based
             * mapping derives from them.
             */
            private boolean isActive;
            private boolean isMarketable;
            /**
             * Null until set; it holds the product id and thumbnail of the item.
             */
            private SkuBean sku;
            /** Local: the item is chosen. */
            private boolean choose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isIsActive() {
                return isActive;
            }

            public void setIsActive(boolean isActive) {
                this.isActive = isActive;
            }

            public boolean isIsMarketable() {
                return isMarketable;
            }

            public void setIsMarketable(boolean isMarketable) {
                this.isMarketable = isMarketable;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            /**
             * One sku per cart item: the variant, with its own id, name and thumbnail.
             */
            public static class SkuBean {
                private int id;
                /**
                 * Id of the product this sku belongs to, separate from the sku id above and from
                 * the cart item id.
                 */
                private int productId;
                private String name;
                private String thumbnail;
                /**
                 * Starts empty, so a sku without specification values gives an empty list rather
                 * than null.
                 */
                private List<SpecificationValuesBean> specificationValues = new ArrayList<>();

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public List<SpecificationValuesBean> getSpecificationValues() {
                    return specificationValues;
                }

                public void setSpecificationValues(List<SpecificationValuesBean> specificationValues) {
                    this.specificationValues = specificationValues;
                }

                public static class SpecificationValuesBean {
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
