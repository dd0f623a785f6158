/*
 * Holds one parsed page of a product's reviews, with the result fields inherited from BaseBean and
 * a data part holding the reviews. Each review nests the reviewer as member, then eperAccount,
 * which carries the avatar image and user name. Next to the reviewer sit the creation date as
 * text, the review text and a list of image strings. No list or nested object is created by
 * default, so each level is null until the reply sets it.
 */
package com.dormeren.mall.bean.shopcar;

import com.pelbelia.common.bean.BaseBean;

import java.util.List;

/**
 * Reply of review/list: one page of a product's reviews with the reviewer's account, the date,
 * the text and the images.
 */
public class ProductCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply omits it, so a caller must check it before counting or looping.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private MemberBean member;
            /**
             * Date kept as the text the reply sends; it is not parsed here.
             */
            private String createdDate;
            private String content;
            /**
             * A list of strings, null when the reply leaves it out.
             */
            private List<String> images;

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public static class MemberBean {
                /**
                 * Reaching the avatar or the name takes two steps, member and then eperAccount,
                 * and either step may be null.
                 */
                private EperAccountBean eperAccount;

                public EperAccountBean getEperAccount() {
                    return eperAccount;
                }

                public void setEperAccount(EperAccountBean eperAccount) {
                    this.eperAccount = eperAccount;
                }

                public static class EperAccountBean {
                    private String eperAvatarImg;
                    private String eperUsername;

                    public String getEperAvatarImg() {
                        return eperAvatarImg;
                    }

                    public void setEperAvatarImg(String eperAvatarImg) {
                        this.eperAvatarImg = eperAvatarImg;
                    }

                    public String getEperUsername() {
                        return eperUsername;
                    }

                    public void setEperUsername(String eperUsername) {
                        this.eperUsername = eperUsername;
                    }
                }
            }
        }
    }
}
