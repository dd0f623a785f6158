/*
 * Nested holders follow the reply: code, then data.dynamic with a title, an image list, a video
 * cover and the posting member. The author's name and avatar sit three levels down, at
 * member.eperAccount. Every link of that chain is null when it was never set, so a read has to
 * check each step.
 */
package com.dormeren.weichat.bean;

import java.util.List;

/**
 * Reply of the market's post (dynamic) detail: title, images or a video cover, and the author.
 */
public class MarketDongtaiBean {

    /**
     * An int, so it reads 0 when it was never set.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DynamicBean dynamic;

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        public static class DynamicBean {
            private String title;
            /**
             * Image addresses are kept as plain strings. Nothing here makes images and videoCover
             * exclude each other, so either, both or neither may be set.
             */
            private List<String> images;
            private String videoCover;
            /**
             * Reaching the author takes member, then getEperAccount, and either of them may be
             * null.
             */
            private MemberBean member;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public static class MemberBean {
                private EperAccountBean eperAccount;

                public EperAccountBean getEperAccount() {
                    return eperAccount;
                }

                public void setEperAccount(EperAccountBean eperAccount) {
                    this.eperAccount = eperAccount;
                }

                public static class EperAccountBean {
                    /**
                     * The name and avatar of the posting account, both kept as raw text.
                     */
                    private String eperUsername;
                    private String eperAvatarImg;

                    public String getEperUsername() {
                        return eperUsername;
                    }

                    public void setEperUsername(String eperUsername) {
                        this.eperUsername = eperUsername;
                    }

                    public String getEperAvatarImg() {
                        return eperAvatarImg;
                    }

                    public void setEperAvatarImg(String eperAvatarImg) {
                        this.eperAvatarImg = eperAvatarImg;
                    }
                }
            }
        }
    }
}
