/*
 * Holds the order/checkout reply as a tree of plain getter/setter classes. data carries one
 * default receiver, a list of per-store orders, a total and a list of payment types. Each
 * OrdersBean pairs one OrderBean (store, quantity, freight and line items) with the shipping
 * methods offered for it. The choose flags on shipping methods and payment types hold which one is
 * picked. No method computes anything: values only go in through setters and come out through
 * getters, so callers must check nested objects and lists for null themselves.
 */
package com.dormeren.mall.bean;

import com.pelbelia.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/checkout: the default address, the order to confirm with its items and
 * shipping methods, the total and the payment types on offer.
 */
public class ConfirmOrderBean extends BaseBean {

    /**
     * Stays null until set, so a caller of getData() has to guard before reaching receiver, orders
     * or payment types.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be made and held without any enclosing ConfirmOrderBean.
     */
    public static class DataBean {
        /**
         * May be null when the reply sets none; nothing here supplies a fallback receiver.
         */
        private DefaultReceiverBean defaultReceiver;
        private List<OrdersBean> orders;
        /**
         * Kept as text, not a number. Adding or comparing totals needs parsing first, and the text
         * keeps the form it was given, so "12.50" keeps its trailing zero.
         */
        private String totalAmount;
        /**
         * One entry per payment type, in list order. isShow and choose on each entry decide what
         * is listed and what is picked.
         */
        private List<PaymentTypeBean> paymentType;

        public DefaultReceiverBean getDefaultReceiver() {
            return defaultReceiver;
        }

        public void setDefaultReceiver(DefaultReceiverBean defaultReceiver) {
            this.defaultReceiver = defaultReceiver;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<PaymentTypeBean> getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(List<PaymentTypeBean> paymentType) {
            this.paymentType = paymentType;
        }

        /**
         * Has the same fields as AddressDetailBean.DataBean plus an int id.
         */
        public static class DefaultReceiverBean {
            /**
             * An int, so when unset it reads 0, which cannot be told apart from a real id of 0.
             */
            private int id;
            private String consignee;
            private String phone;
            private String areaName;
            private String address;
            /**
             * A primitive boolean, so an unset flag reads false. Its accessors keep the field name
             * whole, as isIsDefault and setIsDefault.
             */
            private boolean isDefault;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }
        }

        /**
         * One store's part of the checkout: the order itself and the shipping methods the user can
         * choose from for it.
         */
        public static class OrdersBean {
            private OrderBean order;
            /**
             * The choose flag on each method marks the selected one. The list itself holds no
             * index of the selection.
             */
            private List<ShippingMethodsBean> shippingMethods;

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public List<ShippingMethodsBean> getShippingMethods() {
                return shippingMethods;
            }

            public void setShippingMethods(List<ShippingMethodsBean> shippingMethods) {
                this.shippingMethods = shippingMethods;
            }

            /**
             * Store, total quantity, freight and line items for one store.
             */
            public static class OrderBean {
                private StoreBean store;
                /**
                 * Kept apart from the per-item quantities. Nothing here sums items into it, so
                 * with items of 2 and 3 this field holds whatever was set, not necessarily 5.
                 */
                private int quantity;
                /**
                 * Freight as text, like the other amounts in this order, so it must be parsed
                 * before it is added to a total.
                 */
                private String freight;
                private List<OrderItemsBean> orderItems;

                public StoreBean getStore() {
                    return store;
                }

                public void setStore(StoreBean store) {
                    this.store = store;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public String getFreight() {
                    return freight;
                }

                public void setFreight(String freight) {
                    this.freight = freight;
                }

                public List<OrderItemsBean> getOrderItems() {
                    return orderItems;
                }

                public void setOrderItems(List<OrderItemsBean> orderItems) {
                    this.orderItems = orderItems;
                }

                public static class StoreBean {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * One line of the order. price, subtotal and deductionEp are stored as given and
                 * never derived here.
                 */
                public static class OrderItemsBean {
                    private int id;
                    private String name;
                    private String thumbnail;
                    private String price;
                    private int quantity;
                    /**
                     * Not checked against price times quantity. With price "10.00" and quantity 3,
                     * subtotal still holds whatever was set.
                     */
                    private String subtotal;
                    /**
                     * A double that reads 0.0 when unset. It has the same name and type as
                     * deductionEp in CalculateBean's order items.
                     */
                    private double deductionEp;
                    /**
                     * Plain strings with no ids, unlike the id/value pairs on SKUs in
                     * GoodsDetailMallBean.
                     */
                    private List<String> specifications;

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

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public String getSubtotal() {
                        return subtotal;
                    }

                    public void setSubtotal(String subtotal) {
                        this.subtotal = subtotal;
                    }

                    public double getDeductionEp() {
                        return deductionEp;
                    }

                    public void setDeductionEp(double deductionEp) {
                        this.deductionEp = deductionEp;
                    }

                    public List<String> getSpecifications() {
                        return specifications;
                    }

                    public void setSpecifications(List<String> specifications) {
                        this.specifications = specifications;
                    }
                }
            }

            /**
             * Every field is a primitive or a String, so Java serialization of it succeeds.
             * Because it is static nested, serializing it does not pull in the enclosing
             * OrdersBean, which is not Serializable.
             */
            public static class ShippingMethodsBean implements Serializable {
                private int id;
                private String name;
                private boolean choose;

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

                public boolean isChoose() {
                    return choose;
                }

                /**
                 * Only this instance changes. Nothing clears choose on the other methods in the
                 * list, so keeping exactly one chosen is the caller's task.
                 */
                public void setChoose(boolean choose) {
                    this.choose = choose;
                }
            }
        }

        /**
         * A payment option named by its type text. isShow and choose are separate flags, so an
         * entry can be chosen without being shown or shown without being chosen.
         */
        public static class PaymentTypeBean {
            private String type;
            private boolean isShow;
            private boolean choose;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Accessor named from the field isShow as it stands.
             */
            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * As with shipping methods, the other payment types are not unset here.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
