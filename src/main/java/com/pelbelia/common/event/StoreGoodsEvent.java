package com.pelbelia.common.event;

/**
 * Asks the main screen to open a store ("store") or a goods ("goods") page for the given id.
 */
public class StoreGoodsEvent {

    private final String id;
    private final String type;

    public StoreGoodsEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
