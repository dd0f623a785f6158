/*
 * Declares one no-argument hook, popDismiss, that implementers must provide.
 */
package com.dormeren.weichat.callback;

public interface PopDismissCallback {
    void popDismiss();
}
