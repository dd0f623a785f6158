/*
 * Carries a status number, a message and a page of goods nested as data, then list, then rows with
 * id, name, price, image and status. Data and list have no defaults and stay null until set, while
 * the int fields of a row start at 0.
 */
package com.dormeren.weichat.bean.live;

import java.util.List;

/**
 * Reply to the goods search of a live room: one page of goods, each marked added (status 1) or not (0).
 */
public class AllGoodsBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check it before iterating the page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Numeric id, so a row never set reads 0 rather than null.
             */
            private int id;
            private String name;
            /**
             * Price kept as text; any sum needs the caller to parse it.
             */
            private String price;
            private String image;
            /**
             * Starts at 0, the not-added value, so a row whose status was never set reads as not
             * added.
             */
            private int status;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
