/*
 * Declares one no-argument hook, chooseCancelReason, that implementers must provide.
 */
package com.dormeren.weichat.callback;

public interface CancelPrivacyCallback {
    void chooseCancelReason();
}
