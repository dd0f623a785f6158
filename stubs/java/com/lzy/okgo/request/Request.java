// Stand-in for OkGo (com.lzy.okgo:okgo), which no registry here serves: the request builder base; sends with OkHttp and reports to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** A header left out when its value is null. */
    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return self();
    }

    /** A parameter (query for GET, form field for POST), replacing an earlier one of that key; left out when null. */
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /** Builds the OkHttp request for the resolved URL (shop.server already applied). */
    protected abstract okhttp3.Request.Builder build(HttpUrl resolvedUrl);

    /**
     * Sends the request on OkHttp's dispatcher. On the main thread the callback then gets onSuccess
     * (code below 400 and a converted body) or onError. A request cancelled through OkGo.cancelTag
     * gets nothing after that.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = HttpUtils.getMainHandler();
        Call call;
        try {
            okhttp3.Request.Builder builder = build(OkGo.resolveUrl(url)).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (RuntimeException e) {
            deliver(main, callback, null, new Response<T>(-1, null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, call, new Response<T>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                int code = response.code();
                try {
                    if (code >= 400) {
                        result = new Response<T>(code, null,
                                new IOException("HTTP " + code + " " + response.message()));
                    } else {
                        result = new Response<T>(code, callback.convertResponse(response), null);
                    }
                } catch (Throwable t) {
                    result = new Response<T>(code, null, t);
                } finally {
                    response.close();
                }
                deliver(main, callback, call, result);
            }
        });
    }

    private void deliver(Handler main, final AbsCallback<T> callback, final Call call,
                         final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
