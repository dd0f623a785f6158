// Stand-in for OkGo (com.lzy.okgo:okgo), which no registry here serves: the callback base; converts the body off the main thread, the rest runs on it.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Runs on OkHttp's thread with a successful response; the result goes to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread, with the converted body. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread, on an HTTP code of 400 or more, a failed connection or a failed conversion. */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }
}
