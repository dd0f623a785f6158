/*
 * Adds to BaseBean a list of live rooms nested as roomList, then list, then rows of title, name,
 * audience count, description, image, anchor photo and status. Both roomList and list start null
 * and stay so until set, while the int fields of a row start at 0.
 */
package com.dormeren.weichat.bean.live;

import com.dormeren.weichat.base.BaseBean;

import java.util.List;

/**
 * Reply to a list of live rooms: status 0 not started, 1 live, 2 booked.
 */
public class LiveRoomListBean extends BaseBean {

    /**
     * Null until set; it is the only path to the rooms.
     */
    private RoomListBean roomList;

    public RoomListBean getRoomList() {
        return roomList;
    }

    public void setRoomList(RoomListBean roomList) {
        this.roomList = roomList;
    }

    public static class RoomListBean {

        /**
         * Null until set, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            private String name;
            /**
             * Audience count as an int, so a row never set reads 0.
             */
            private int audience;
            private String description;
            private String image;
            /**
             * Kept as text beside the room image, with no check of either form.
             */
            private String anchorPhoto;
            /**
             * Starts at 0, the not-started value, so a row whose status was never set reads as not
             * started.
             */
            private int status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAudience() {
                return audience;
            }

            public void setAudience(int audience) {
                this.audience = audience;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAnchorPhoto() {
                return anchorPhoto;
            }

            public void setAnchorPhoto(String anchorPhoto) {
                this.anchorPhoto = anchorPhoto;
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
