/*
 * Holds the app's server and web-page addresses as public static final String constants that other
 * code reads by field name. Most fields append an endpoint path to the mall prefix ServerURLMALL,
 * which itself extends ServerURL, so moving the API server means editing one literal; the second
 * web host HTML_URL_MALL and the video share link are separate literals and move on their own.
 * Values ending in '?', 'token=', 'cmfid=' or 'vid=' expect the caller to append a query value.
 * Several fields hold identical strings, so a changed path has to be edited in every copy.
 */
package com.pelbelia.common.config;

/**
 * 网络地址
 */
@SuppressWarnings("all")
public final class HttpConstant {
    /**
     * Root of every derived API and static-page address. It ends in a slash, and each
     * concatenation below appends a segment with no leading slash, so removing this slash would
     * run the host straight into the next segment. Because these fields are compile-time constant
     * expressions, Java inlines their values into the classes that read them. After this literal
     * is edited, every dependent class must be recompiled, or it keeps the old address.
     */
    public static final String ServerURL = "https://api.shop.example/";
    /**
     * Prefix for most endpoint fields. Example: login = ServerURLMALL + "api/login/login" resolves
     * to ServerURL followed by eper-mall/api/login/login. The compiler folds the whole chain into
     * one literal, so no string building happens at run time.
     */
    public static final String ServerURLMALL = ServerURL + "eper-mall/";
    /**
     * Static-page prefix used by RULE_CENTER, NEWS_CENTER and livestore. It spells out the same
     * text as ServerURLMALL + "resources/app/", which is the prefix userAgreement, privacyPolicy,
     * CONSUMER_SERVICES and commission reach through ServerURLMALL. Those pages therefore share
     * one directory even though they are built two ways. Both spellings must change together if
     * that directory moves.
     */
    public static final String HTML_URL = ServerURL + "eper-mall/resources/app/";
    /**
     * Separate web host that is not derived from ServerURL, so changing the API base leaves it
     * untouched. Its dependents goodsDetails, network and complaint append a "#/..." fragment
     * route, so the page path sits after the hash. goodsDetails ends with '?' and the other two
     * with 'token=', so callers concatenate the query text directly onto the constant.
     */
    public static final String HTML_URL_MALL = "https://h5.shop.example/";
    // 首页 公共
//    公告
    public static final String getBulletin = ServerURLMALL + "api/bulletin/getBulletin";
//  获取APP最新版本信息
    public static final String getUpdateInfo = ServerURLMALL + "api/version/getUpdateInfo";
// 首页
    // 获取轮播列表
    public static final String mpList = ServerURLMALL + "api/version/mpList";
    //    控制是否显示piwei群雷达
    public static final String businessEnterCheck = ServerURLMALL + "api/businessEnter/check";
    /**
     * Path lies under api/live/, a prefix shared with getPayOrder, getWxOrder and addaddress,
     * rather than under the api/version/ prefix used by the neighbouring home-page entries.
     */
    public static final String isShow = ServerURLMALL + "api/live/isShow";
    //返回二维码
    public static final String qrForMp = ServerURLMALL + "api/version/qrForMp";
//    圈子首页
    //获取mp
    public static final String mpHome = ServerURLMALL + "api/mpList/list";
    //    圈子分类
    public static final String secondProductCategory = ServerURLMALL + "api/product/category/parent";
    //    首页品牌街商户九宫格
    public static final String appIndexData = ServerURLMALL + "api/market/appIndexData";
    //    跑马灯接口
    public static final String sysConfig = ServerURLMALL + "api/sysConfig/info";
    //    品牌街信息接口
    public static final String marketList = ServerURLMALL + "api/market/indexMarkets";
    //    品牌街详情接口
    public static final String marketProductDetail = ServerURLMALL + "api/market/product/detail";
    //    品牌街文字详情接口
    public static final String marketDynamicDetail = ServerURLMALL + "api/market/dynamic/detail";
//      店铺全部分类
    public static final String storeCategoryList = ServerURLMALL + "api/store/storeCategoryList";
//        apk下载二维码
    public static final String poster = ServerURLMALL + "api/appCommon/poster";
    //    文章详情
    public static final String articleDetail = ServerURLMALL + "api/article/detail";
// 登录
    // 登录
    public static final String login = ServerURLMALL + "api/login/login";
    //忘记密码
    public static final String forgetPassword = ServerURLMALL + "api/userinfo/forgetPassword/v2";
    // 获取验证码
    public static final String sendCode = ServerURLMALL + "api/login/sendCode";
    /**
     * Holds the same string as sendCode, so both names reach one code-sending endpoint. They are
     * separate inlined constants, so a path change must be made to both fields, or callers of the
     * unedited one keep the old address.
     */
    public static final String sendCode1 = ServerURLMALL + "api/login/sendCode";
    // 绑定
    public static final String binding = ServerURLMALL + "api/socialUser/binding";
    // 已注册提示登录
    public static final String bindingLogged = ServerURLMALL + "api/socialUser/bindingLogged";
    // 插件登陆，返回token等信息
    public static final String pluginLogin = ServerURLMALL + "api/socialUser/pluginLogin";
    // 查询用户是否已绑定授权平台
    public static final String bindingList = ServerURLMALL + "api/socialUser/bindingList";
    // 解除绑定
    public static final String unbinding = ServerURLMALL + "api/socialUser/unbinding";
// 用户
    // 根据手机号码查询用户信息
    public static final String findByMobile = ServerURLMALL + "api/user/findByMobile";
//    活动页面
    public static final String activityUrl = ServerURLMALL+ "common/eper/activity-new-user-1000";
    // 手机号修改
    public static final String reviseMobile = ServerURLMALL + "api/userinfo/reviseMobile/v2";
    // 用户信息
    public static final String getUserinfo = ServerURLMALL + "api/userinfo/info";
    // 用户信息修改
    public static final String setUserinfo = ServerURLMALL + "api/userinfo/setinfo";
    // 设置密码
    public static final String settingPW = ServerURLMALL + "api/userinfo/settingPW/v2";
    // 修改密码
    public static final String setPW = ServerURLMALL + "api/userinfo/setPW";
// 易宝
    //首页聚合接口获得Cmfid和Url
    public static final String payCode = ServerURLMALL + "api/pay/payCode";
    //结束直播
    public static final String endLive = ServerURLMALL + "api/room/endLive";
    //获得聚合推流地址
    public static final String getUrl = ServerURLMALL + "api/yop/getUrl";
    
    //v3版本
    //查询店铺列表（能获取是否开播）
    public static final String store = ServerURLMALL + "api/store/list/v3";
    //提现
    public static final String transfer = ServerURLMALL + "api/pay/transfer";
    //    转赠
    public static final String present = ServerURLMALL + "api/present/present";
    //校验支付密码
    public static final String validatePayPW = ServerURLMALL + "api/userinfo/validatePayPW";
    //礼物列表
    public static final String giftList = ServerURLMALL + "api/gift/list";
    //获取商品列表
    public static final String productList = ServerURLMALL + "api/product/list";
    //是否设置支付密码
    public static final String isSetPaymentPwd = ServerURLMALL + "api/userinfo/isSetPaymentPwd";
    //    获取聚合注册接口
    public static final String getCmfidWithPrefixByMobile = ServerURLMALL + "api/jiguang/getCmfidWithPrefixByMobile";
    //    易宝是否注册
    public static final String isRegistered = ServerURLMALL + "api/yop/isRegistered";
//    获取支付订单
    public static final String getPayOrder = ServerURLMALL + "api/live/yeepay/getPayOrder";
//    微信充值成功与否
    public static final String getWxOrder = ServerURLMALL + "api/live/charge/getWxOrder";
//    添加地址
    public static final String addaddress = ServerURLMALL + "api/live/buyer/addAddress";
    //修改eper密码
    public static final String revisePaymentPwd = ServerURLMALL + "api/userinfo/revisePaymentPwd";
    //忘记密码提交
    public static final String forgetPaymentPwd = ServerURLMALL + "api/userinfo/forgetPaymentPwd";

    //易分宝
    public static final String cashEpRechargePay = ServerURLMALL + "api/payment/cashEpRechargePay";
    //预计积分
    public static final String calculate = ServerURLMALL + "api/order/calculate";
// 直播间部分
    // 直播间签名
    public static final String getRoomInfo = ServerURLMALL + "api/room/getRoomInfo";
    //直播间列表
    public static final String getLiveUserList = ServerURLMALL + "api/liveUser/getList";
    //根据房间获取商品列表
    public static final String searchProduct = ServerURLMALL + "api/product/search";
    //查询商家可以使用的优惠券
    public static final String getCouponListByStroeId = ServerURLMALL + "api/coupon/getCouponListByStroeId";
    // 查询直播间个人信息
    public static final String roomUserInfo = ServerURLMALL + "api/liveUser/roomUserInfo";
    /**
     * Shares the api/liveUser/ prefix with roomUserInfo, follow and blacklist. It ends without a
     * query separator, unlike the page links near the end of the class that callers extend with a
     * token or id.
     */
    public static final String showInfo = ServerURLMALL + "api/liveUser/showInfo";
//    关注的直播间列表
    public static final String roomListFollow = ServerURLMALL + "api/room/roomListFollow";
//    关注用户
    public static final String follow = ServerURLMALL + "api/liveUser/follow";
//    主播创建或者更改
    public static final String addOrAlterAnchor = ServerURLMALL + "api/anchor/addOrAlter";
//    获取主播信息
    public static final String getAnchor = ServerURLMALL + "api/anchor/anchorInfo";
    //  表明是否是主播（查询是否有直播间）
    public static final String getRoomList = ServerURLMALL + "api/room/roomList";
    //    创建或者更改直播间
    public static final String addOrAlter = ServerURLMALL + "api/room/addOrAlter";
    /**
     * Same string as addOrAlter, so two names address one create-or-alter room endpoint, and a
     * path change must be applied to each. addOrAlterAnchor is a different endpoint under
     * api/anchor/.
     */
    public static final String addRoomOrAlter = ServerURLMALL + "api/room/addOrAlter";
//    拉入黑名单
    public static final String blacklist = ServerURLMALL + "api/liveUser/blacklist";
//    直播间管理员
    public static final String addOrRemoveManger = ServerURLMALL + "api/room/manager";
//    直播间管理员列表
    public static final String managerList = ServerURLMALL + "api/room/managerList";
//    直播间观众列表
    public static final String audienceList = ServerURLMALL + "api/room/audienceList";
//    直播间建议
    public static final String suggest = ServerURLMALL + "api/room/suggest";
    // 积分倍率算法
    public static final String productDeductionYoupin = ServerURLMALL + "api/productDeduction/list";
    //易宝支付
    public static final String createOrderYop = ServerURLMALL + "api/yop/createOrder/v2";
//    eper账户信息V2
    public static final String findEperAccountV2 = ServerURLMALL + "api/userinfo/findEperAccount/v2";
// 商城部分:
    // 商城首页推荐商品
    public static final String recommend = ServerURLMALL + "api/product/index2";
    // 商城首页榜单选品汇
    public static final String productIndex = ServerURLMALL + "api/product/index2";
    // 商城获取商品分类,一级分类
    public static final String productCategory = ServerURLMALL + "api/product/category/roots";
    // 商城搜索商品
    public static final String productSearch = ServerURLMALL + "api/product/search";
    // ---------- 商品管理 ----------
    // 添加商品
    public static final String addGoods = ServerURLMALL + "api/goods/add";
    // 删除商品
    public static final String deleteGoods = ServerURLMALL + "api/goods/delete";
    // 商品列表
    public static final String goodsList = ServerURLMALL + "api/goods/list";
    // 搜索商品
    public static final String goodsSsearch = ServerURLMALL + "api/goods/search";
    // ---------- 购物车部分 ----------
    // 加入购物车
    public static final String addCart = ServerURLMALL + "api/cart/add";
    // 购物车列表
    public static final String cartCurrent = ServerURLMALL + "api/cart/current";
    // 修改购物车商品数量
    public static final String modifyCart = ServerURLMALL + "api/cart/modify";
    // 购物车列表结算
    public static final String subtotalCart = ServerURLMALL + "api/cart/subtotal";
    // 购物车拼团商品结算
    public static final String stroeProductOrder = ServerURLMALL + "api/store/storeProductOrder";
    // 移除购物车中商品。
    public static final String removeCart = ServerURLMALL + "api/cart/remove";
    // ---------- 收获地址部分 ----------
    // 删除收货地址
    public static final String receiverRemove = ServerURLMALL + "api/receiver/remove";
    // 添加收货地址
    public static final String receiverAdd = ServerURLMALL + "api/receiver/add";
    // 获取收货地址详情
    public static final String receiverDetail = ServerURLMALL + "api/receiver/detail";
    // 收货地址修改
    public static final String receiverUpdata = ServerURLMALL + "api/receiver/update";
    // 获取收货地址列表
    public static final String receiverList = ServerURLMALL + "api/receiver/list";
    // 获取区列表
    public static final String getarea = ServerURLMALL + "api/area/getArea";
    // ---------- 商品收藏 ----------
    // 添加进入收藏
    public static final String productFavoriteAdd = ServerURLMALL + "api/product/favorite/add";
    // 移除收藏的商品
    public static final String productFavoriteRemove = ServerURLMALL + "api/product/favorite/remove";
    // 我的收藏商品列表
    public static final String productFavoriteList = ServerURLMALL + "api/product/favorite/list";
    // 商品详情
    public static final String productDetail = ServerURLMALL + "api/product/detail";

    //    商城eper转换admin
    public static final String shopProductDetail = ServerURLMALL + "api/epProduct/detail";

    //商城商家最新上架
    public static final String storeProduct = ServerURLMALL + "api/epProduct/list";
    // 店铺详情
    public static final String storeDetails = ServerURLMALL + "api/store/storeDetail";
    /**
     * Resolves to api/store/detail, which is a different endpoint from storeDetails
     * (api/store/storeDetail). The two names differ only by case and a trailing 's', so check
     * which path a caller needs before swapping one for the other.
     */
    public static final String storedetail = ServerURLMALL + "api/store/detail";
//    boss全部店铺
    public static final String storeList = ServerURLMALL + "api/store/list";
    // ---------- 店铺收藏 ----------
    // 添加进入收藏
    public static final String storeFavoriteAdd = ServerURLMALL + "api/store/favorite/add";
    // 移除收藏的
    public static final String removeStoreFavorite = ServerURLMALL + "api/store/favorite/remove";
    // 列表
    public static final String storeFavoriteList = ServerURLMALL + "api/store/favorite/list";
    // 添加店铺收藏
    public static final String storeCollection = ServerURLMALL + "api/storeFavorite/add";
    // 删除店铺收藏
    public static final String storeCollectionDelete = ServerURLMALL + "api/storeFavorite/delete";
    // 店铺收藏列表
    public static final String storeCollectionList = ServerURLMALL + "api/storeFavorite/list";
    // 移除店铺收藏
    public static final String storeCollectionRemove = ServerURLMALL + "api/storeFavorite/remove";
    // 客服列表
    public static final String customerService = ServerURLMALL + "api/store/customer_service";
    //    获取店铺公告
    public static final String storeNoticeList = ServerURLMALL + "api/store/storeNoticeList";
    //店铺
    //    添加客服
    public static final String addCSD = ServerURLMALL + "api/store/addCSD";
//    店铺首页
    public static final String storeIndexData = ServerURLMALL + "api/store/indexData";
    // ---------- 浏览历史 ----------
    // 列表
    public static final String browseHistoryList = ServerURLMALL + "api/browse_history/list";
    // 删除浏览历史
    public static final String removeHistoryList = ServerURLMALL + "api/browse_history/remove";
    // ---------- 推广号 ----------
    // 列表
    public static final String cpsUser = ServerURLMALL + "api/cpsUser/getBinding";
    //取消绑定推广号
    public static final String cpsUserUnbind = ServerURLMALL + "api/cpsUser/unbind";
    // ---------- 添加删除订单 ----------
    // 创建
    public static final String createOrder = ServerURLMALL + "api/order/create";
    /**
     * Same path as productDeductionYoupin (api/productDeduction/list) even though it sits in the
     * order group. Both fields must be changed together to keep the order flow and the live-room
     * flow pointing at one endpoint.
     */
    public static final String productDeductionList = ServerURLMALL + "api/productDeduction/list";
    // 取消订单
    public static final String cencleOrder = ServerURLMALL + "api/order/cancel";
    // 收货
    public static final String orderReceive = ServerURLMALL + "api/order/receive";
    // 删除
    public static final String orderDelete = ServerURLMALL + "api/order/delete";
    // 列表
    public static final String orderList = ServerURLMALL + "api/order/list";
    // 数量
    public static final String orderQuantity = ServerURLMALL + "api/order/quantity";
    // 详情
    public static final String orderDetail = ServerURLMALL + "api/order/detail";
    // 结算
    public static final String orderCheckout = ServerURLMALL + "api/order/checkout";
    //积分充值结算
    public static final String createPayOrder = ServerURLMALL + "api/cashEpOrder/create";
    // ---------- 售后 ----------
    // 售后原因
    public static final String afterSalesReasons = ServerURLMALL + "api/aftersales/reasons";
    // 申请售后
    public static final String aftersalesApply = ServerURLMALL + "api/aftersales/apply";
    // 售后详情
    public static final String aftersalesDetail = ServerURLMALL + "api/aftersales/detail";
    // 售后列表
    public static final String aftersalesList = ServerURLMALL + "api/aftersales/list";
    // 取消售后
    public static final String cancelAftersales = ServerURLMALL + "api/aftersales/cancel";
    // 物流公司
    public static final String deliveryCorp = ServerURLMALL + "api/aftersales/delivery_corp";
    // 售后快递
    public static final String express = ServerURLMALL + "api/aftersales/express";
    // 评论
    public static final String reviewList = ServerURLMALL + "api/review/list";
    // 添加评论
    public static final String addReview = ServerURLMALL + "api/review/add";
//     获取可以使用的优惠券
    public static final String userCouponList = ServerURLMALL + "api/coupon/userCouponList";
    /**
     * Coupon detail lookup under api/coupon/, the same prefix used by userCouponList,
     * getCouponListByStroeId and receiveCoupon.
     */
    public static final String getCouponDetail = ServerURLMALL + "api/coupon/getCouponDetail";
    /**
     * Coupon claim endpoint, sharing the api/coupon/ prefix with getCouponDetail. Like the other
     * coupon fields, it carries no query suffix.
     */
    public static final String receiveCoupon = ServerURLMALL + "api/coupon/receiveCoupon";
// 易宝支付
    // 上传文件
    public static final String yopUpload = ServerURLMALL + "api/yop/yopUpload";
    // 支付
    public static final String yopPay = ServerURLMALL + "api/yop/pay";
//    eper账户信息
    public static final String findEperAccount = ServerURLMALL + "api/userinfo/findEperAccount";
    // 查询eper账单
    public static final String getEperBill = ServerURLMALL + "api/eperBill/list";
    // 查询eper账单详情
    public static final String getEperBillDetail = ServerURLMALL + "api/eperBill/detail";
    // 查询eper账单V2
    public static final String getEperBillV2 = ServerURLMALL + "api/transferRecord/list";
    // 查询eper账单详情
    public static final String getEperBillDetail2 = ServerURLMALL + "api/transferRecord/detail";
//  服务条款连接
    public static final String userAgreement = ServerURLMALL + "resources/app/agreement.html";
//  隐私政策连接
    public static final String privacyPolicy = ServerURLMALL + "resources/app/privacy-policy.html";
    //    服务连接
    public static final String CONSUMER_SERVICES = ServerURLMALL + "resources/app/service/index.html";
    //  提现
    public static final String payEpers = ServerURLMALL + "api/pay/epers";
    // 上传
    public static final String uploadFile = ServerURLMALL + "api/file/upload";
    /**
     * Same string as uploadFile (api/file/upload), so both names address one upload endpoint and
     * must be edited together. It is distinct from yopUpload, which targets api/yop/yopUpload.
     */
    public static final String upload = ServerURLMALL + "api/file/upload";
    //    推广号信息
    public static final String commission = ServerURLMALL + "resources/app/cmf/commission.html?cmfid=";
    //    易宝账户
    public static final String getfindEperAccount = ServerURLMALL + "api/userinfo/findEperAccount";
//    获取支付用户信息
    public static final String payPserInfo = ServerURLMALL + "api/pay/userInfo";
//    直播间观众列表
    public static final String roomUserList = ServerURLMALL + "api/room/userList";
    /**
     * Resolves to api/index/data, so callers using this name reach the index data path and not any
     * of the api/cart/ endpoints such as modifyCart or cartCurrent.
     */
    public static final String updateCart = ServerURLMALL + "api/index/data";
    /**
     * Under api/pay/ together with payCode, transfer, payEpers and payPserInfo. A change to that
     * server prefix means updating all five fields.
     */
    public static final String topay = ServerURLMALL + "api/pay/topay";
//    卡列表
    public static final String cardList = ServerURLMALL + "api/card/list";
//    查询所有交易记录
    public static final String tradeRecord = ServerURLMALL + "api/card/tradeRecord";
    // 个人信息修改
    public static final String updateAvatarImg = ServerURLMALL + "api/userinfo/updateAvatarImg";
    // 用户注销
    public static final String cancellation = ServerURLMALL + "api/userinfo/cancellation";
    //投诉集合
    public static final String insertComplaint = ServerURLMALL + "api/complaint/insertComplaint";
//    商品详情页
    public static final String goodsDetails = HTML_URL_MALL + "#/pages/goodsDetails/goodsDetails?";
    //    直播间规则
    public static final String RULE_CENTER = HTML_URL + "ruleCenter/index.html?token=";
    //    资讯中心
    public static final String NEWS_CENTER = HTML_URL + "journalism/index.html";
//    直播间视频分享连接
    public static final String ShareVideoLink = "http://static.shop.example/eper-mall/resources/live/video/index.html?vid=";
//    公会网络
    public static final String network = HTML_URL_MALL + "#/pagesA/pages/network/network?token=";
//    投诉
    public static final String complaint = HTML_URL_MALL + "#/pagesA/pages/complaint/complaint?token=";
//    直播网络
    public static final String livestore = HTML_URL + "livestore/livestoreindex.html?token=";
}
