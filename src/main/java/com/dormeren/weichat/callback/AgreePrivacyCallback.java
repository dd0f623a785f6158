/*
 * Declares one no-argument hook, chooseAgreeReason, that implementers must provide.
 */
package com.dormeren.weichat.callback;

public interface AgreePrivacyCallback {
    void chooseAgreeReason();
}
