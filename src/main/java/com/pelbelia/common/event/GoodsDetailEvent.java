package com.pelbelia.common.event;

/**
 * Asks for a goods detail page: the goods id, the anchor and the promoter (cps) it came through,
 * and any extra data.
 */
public class GoodsDetailEvent<T> {

    private final String id;
    private final String anchorId;
    private final String cpsid;

    public GoodsDetailEvent(String id, String anchorId, String cpsid, T data) {
        this.id = id;
        this.anchorId = anchorId;
        this.cpsid = cpsid;
    }

    public String getId() {
        return id;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getCpsid() {
        return cpsid;
    }
}
