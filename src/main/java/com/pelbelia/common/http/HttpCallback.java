package com.pelbelia.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.utils.L;

/**
 * Reads a reply of the live server, {"ret":200,"data":{"code":0,"msg":"","info":[...]}}, and hands
 * code, msg and info to onSuccess; each info element comes as text (a JSON object as its JSON). A
 * reply whose ret is not 200, a reply that cannot be read and a failed request go to onError.
 * Both run on the main thread.
 */
public abstract class HttpCallback extends StringCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    /** The request failed or the reply was no valid answer; nothing by default. */
    public void onError() {
    }

    @Override
    public final void onSuccess(Response<String> response) {
        JSONObject data = null;
        try {
            JSONObject obj = JSON.parseObject(response.body());
            if (obj != null && obj.getIntValue("ret") == 200) {
                data = obj.getJSONObject("data");
            } else {
                L.e("live reply refused: " + response.body());
            }
        } catch (RuntimeException e) {
            L.e("live reply unreadable: " + e.getMessage());
        }
        if (data == null) {
            onError();
            return;
        }
        Object infoValue = data.get("info");
        String[] info;
        if (infoValue instanceof JSONArray) {
            JSONArray array = (JSONArray) infoValue;
            info = new String[array.size()];
            for (int i = 0; i < info.length; i++) {
                info[i] = array.getString(i);
            }
        } else if (infoValue != null) {
            info = new String[]{infoValue instanceof String ? (String) infoValue : JSON.toJSONString(infoValue)};
        } else {
            info = new String[0];
        }
        onSuccess(data.getIntValue("code"), data.getString("msg"), info);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        onError();
    }
}
