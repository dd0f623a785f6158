/*
 * Holds the product detail reply as nested classes. data wraps the product (ProductBeanX), a
 * nullable cpsUserId and the favourite flag. The product carries prices, deduction info, media,
 * two tag lists, a store with scores, a SKU list with a default SKU, specification groups with
 * selectable entries, and parameter groups. Specification entries carry the same id/value pair as
 * each SKU's specificationValues. DeductionInfoBean, SpecificationValuesBean, SkusBean,
 * DefaultSkuBean, SpecificationItemsBean and both EntriesBean types implement Serializable.
 * ProductBeanX, StoreBean, ScoreBean, ProductImagesBean, TagBean and ParameterValuesBean do not.
 */
package com.dormeren.mall.bean.home;

import com.pelbelia.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of mall/api/product/detail: the product with its SKUs, specifications, parameters, tags
 * and store, whether the user has it as a favourite, and the distributor id when sharing is open.
 */
public class GoodsDetailMallBean extends BaseBean {

    /**
     * Null until set, like the other replies' data fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ProductBeanX product;
        /**
         * Boxed, so when unset it is null rather than 0, which keeps "no distributor" apart from
         * id 0. Unboxing it into an int while it is null throws a NullPointerException.
         */
        private Integer cpsUserId;
        /**
         * A primitive flag, false when unset, with accessors isIsFavorite and setIsFavorite.
         */
        private boolean isFavorite;

        public ProductBeanX getProduct() {
            return product;
        }

        public void setProduct(ProductBeanX product) {
            this.product = product;
        }

        public Integer getCpsUserId() {
            return cpsUserId;
        }

        public void setCpsUserId(Integer cpsUserId) {
            this.cpsUserId = cpsUserId;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        /**
         * Not Serializable itself. Only its inner types marked Serializable can be written out on
         * their own.
         */
        public static class ProductBeanX {
            private String name;
            /**
             * A plain int that reads 0 when unset. Nothing here checks a chosen quantity against
             * it.
             */
            private int moq;
            private long sales;
            /**
             * price, marketPrice and cpsDiscount are all text and must be parsed before
             * arithmetic, for example before comparing price with marketPrice.
             */
            private String price;
            private String marketPrice;
            private String cpsDiscount;
            /**
             * Text that may be null or empty. This class does not tell the two cases apart.
             */
            private String video;
            private String introduction;
            /**
             * The product-level deduction. Each SkusBean carries its own DeductionInfoBean, and
             * nothing here keeps the two in step.
             */
            private DeductionInfoBean deductionInfo;
            /**
             * isJoinCps, isActive and isMarketable are primitive and read false when unset. Each
             * accessor keeps the field name whole, for example isIsActive.
             */
            private boolean isJoinCps;
            private boolean isActive;
            private boolean isMarketable;
            /**
             * Each image holds only its source text, in list order.
             */
            private List<ProductImagesBean> productImages;
            private List<TagBean> validProductTags;
            private List<TagBean> validstoreProductTags;
            private StoreBean store;
            /**
             * Only these entries carry id and stock. A SKU picked by its specificationValues is
             * found in this list.
             */
            private List<SkusBean> skus;
            /**
             * Has no id and no stock. Those are found by locating the SkusBean whose
             * specificationValues match.
             */
            private DefaultSkuBean defaultSku;
            /**
             * The groups offered for choice. Each entry's select flag holds the current pick in
             * that group.
             */
            private List<SpecificationItemsBean> specificationItems;
            /**
             * Descriptive name/value rows grouped under a heading. They are not used for SKU
             * choice here.
             */
            private List<ParameterValuesBean> parameterValues;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMoq() {
                return moq;
            }

            public void setMoq(int moq) {
                this.moq = moq;
            }

            public long getSales() {
                return sales;
            }

            public void setSales(long sales) {
                this.sales = sales;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getCpsDiscount() {
                return cpsDiscount;
            }

            public void setCpsDiscount(String cpsDiscount) {
                this.cpsDiscount = cpsDiscount;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public DeductionInfoBean getDeductionInfo() {
                return deductionInfo;
            }

            public void setDeductionInfo(DeductionInfoBean deductionInfo) {
                this.deductionInfo = deductionInfo;
            }

            public boolean isIsJoinCps() {
                return isJoinCps;
            }

            public void setIsJoinCps(boolean isJoinCps) {
                this.isJoinCps = isJoinCps;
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

            public List<ProductImagesBean> getProductImages() {
                return productImages;
            }

            public void setProductImages(List<ProductImagesBean> productImages) {
                this.productImages = productImages;
            }

            public List<TagBean> getValidProductTags() {
                return validProductTags;
            }

            public void setValidProductTags(List<TagBean> validProductTags) {
                this.validProductTags = validProductTags;
            }

            public List<TagBean> getValidstoreProductTags() {
                return validstoreProductTags;
            }

            public void setValidstoreProductTags(List<TagBean> validstoreProductTags) {
                this.validstoreProductTags = validstoreProductTags;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            public DefaultSkuBean getDefaultSku() {
                return defaultSku;
            }

            public void setDefaultSku(DefaultSkuBean defaultSku) {
                this.defaultSku = defaultSku;
            }

            public List<SpecificationItemsBean> getSpecificationItems() {
                return specificationItems;
            }

            public void setSpecificationItems(List<SpecificationItemsBean> specificationItems) {
                this.specificationItems = specificationItems;
            }

            public List<ParameterValuesBean> getParameterValues() {
                return parameterValues;
            }

            public void setParameterValues(List<ParameterValuesBean> parameterValues) {
                this.parameterValues = parameterValues;
            }

            /** Price after the deduction and the 剧豆 it takes. */
            public static class DeductionInfoBean implements Serializable {
                /**
                 * Both fields are text, while deductionEp in CalculateBean and ConfirmOrderBean
                 * items is a double. The two must be parsed to compare, for example "5" against
                 * 5.0.
                 */
                private String activityPrice;
                private String deductionEp;

                public String getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(String activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public String getDeductionEp() {
                    return deductionEp;
                }

                public void setDeductionEp(String deductionEp) {
                    this.deductionEp = deductionEp;
                }
            }

            /**
             * Not Serializable, unlike the SKU types.
             */
            public static class ProductImagesBean {
                private String source;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }

            public static class TagBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Store summary with id, name, logo, type text and scores. It is not Serializable.
             */
            public static class StoreBean {
                private int id;
                private String name;
                private String logo;
                private String type;
                /**
                 * May be null when the reply omits scores.
                 */
                private ScoreBean score;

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

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public ScoreBean getScore() {
                    return score;
                }

                public void setScore(ScoreBean score) {
                    this.score = score;
                }

                /**
                 * The three scores are ints, so only whole numbers are held. Each reads 0 when
                 * unset.
                 */
                public static class ScoreBean {
                    private int score;
                    private int serviceScore;
                    private int expressScore;

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public int getServiceScore() {
                        return serviceScore;
                    }

                    public void setServiceScore(int serviceScore) {
                        this.serviceScore = serviceScore;
                    }

                    public int getExpressScore() {
                        return expressScore;
                    }

                    public void setExpressScore(int expressScore) {
                        this.expressScore = expressScore;
                    }
                }
            }

            /**
             * One id/value pair of a SKU. Serialized it reads {"id":..,"value":..}, the same as a
             * GuigeBean, which is how a chosen combination is matched to its SKU.
             */
            public static class SpecificationValuesBean implements Serializable {
                /**
                 * An int id that reads 0 when unset, and a text value. This pair is the only data
                 * a SKU stores about its specifications.
                 */
                private int id;
                private String value;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Static nested with Serializable fields, so a SkusBean can be serialized on its own
             * without ProductBeanX.
             */
            public static class SkusBean implements Serializable {
                private int id;
                private String price;
                /**
                 * stock and availableStock are boxed Longs that are null when unset. A test such
                 * as availableStock > 0 unboxes and throws a NullPointerException on null.
                 */
                private Long stock;
                private Long availableStock;
                private String thumbnail;
                /**
                 * This SKU's own deduction, separate from the product-level deductionInfo.
                 */
                private DeductionInfoBean deductionInfo;
                /**
                 * The id/value pairs that tell this SKU apart from the others in skus.
                 */
                private List<SpecificationValuesBean> specificationValues;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public Long getStock() {
                    return stock;
                }

                public void setStock(Long stock) {
                    this.stock = stock;
                }

                public Long getAvailableStock() {
                    return availableStock;
                }

                public void setAvailableStock(Long availableStock) {
                    this.availableStock = availableStock;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public DeductionInfoBean getDeductionInfo() {
                    return deductionInfo;
                }

                public void setDeductionInfo(DeductionInfoBean deductionInfo) {
                    this.deductionInfo = deductionInfo;
                }

                public List<SpecificationValuesBean> getSpecificationValues() {
                    return specificationValues;
                }

                public void setSpecificationValues(List<SpecificationValuesBean> specificationValues) {
                    this.specificationValues = specificationValues;
                }
            }

            /**
             * Has a price, thumbnail and specification pairs but no id or stock. It is
             * Serializable like SkusBean.
             */
            public static class DefaultSkuBean implements Serializable {
                private String price;
                private String thumbnail;
                private List<SpecificationValuesBean> specificationValues;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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
            }

            /** A specification group (e.g. colour) and its values; select marks the chosen one. */
            public static class SpecificationItemsBean implements Serializable {
                private String name;
                /**
                 * The selectable values of this group. Their id/value pairs line up with
                 * SpecificationValuesBean.
                 */
                private List<EntriesBean> entries;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<EntriesBean> getEntries() {
                    return entries;
                }

                public void setEntries(List<EntriesBean> entries) {
                    this.entries = entries;
                }

                public static class EntriesBean implements Serializable {
                    private int id;
                    private String value;
                    /**
                     * A primitive flag that reads false when unset.
                     */
                    private boolean select;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    /**
                     * Sets only this entry. Other entries in the same group keep their flags
                     * unless the caller clears them.
                     */
                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }

            /**
             * Not Serializable, although its entries are, so only single entries can be
             * serialized.
             */
            public static class ParameterValuesBean {
                private String group;
                private List<EntriesBean> entries;

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public List<EntriesBean> getEntries() {
                    return entries;
                }

                public void setEntries(List<EntriesBean> entries) {
                    this.entries = entries;
                }

                /**
                 * Shares the simple name EntriesBean with the class inside SpecificationItemsBean
                 * but is a different class with name/value fields, so code using both must qualify
                 * the name.
                 */
                public static class EntriesBean implements Serializable {
                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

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
