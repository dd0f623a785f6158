/*
 * Declares one hook, sureReason, which passes a reason string to implementers.
 */
package com.dormeren.weichat.callback;

public interface SureCallback {
    void sureReason(String reason);
}
