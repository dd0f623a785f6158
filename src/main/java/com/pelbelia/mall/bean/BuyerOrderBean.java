package com.pelbelia.mall.bean;

/**
 * One order row of the buyer order adapters.
 */
public class BuyerOrderBean {
}
