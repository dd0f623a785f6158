package com.pelbelia.common.interfaces;

/**
 * Hands one result back to the caller; a request that fails hands back null.
 */
public interface CommonCallback<T> {

    void callback(T bean);
}
