package com.pelbelia.common.event;

/**
 * Tells the mall screens that the shopping cart has changed.
 */
public class ModifyCartEvent {
}
