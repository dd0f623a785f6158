package com.dormeren.weichat.eventbus;

/**
 * EventBus message told apart by its type, e.g. "start" from the receive-money screen.
 */
public class MessageEvent {

    private final String type;

    public MessageEvent(String type, String message) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
