package com.pelbelia.common.mob;

/**
 * Outcome of a step that may succeed, finish without a result, be cancelled or fail.
 */
public interface MobCallback {

    void onSuccess(Object data);

    void onFinish();

    void onCancel();

    void onError();
}
