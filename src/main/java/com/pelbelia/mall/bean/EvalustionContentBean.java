/*
 * Groups an image string, three integer scores and an order item id.
 */
package com.pelbelia.mall.bean;

public class EvalustionContentBean {
    private String images;
    private int expressScore;
    private int serviceScore;
    private int score;
    private int orderItemId;

}
