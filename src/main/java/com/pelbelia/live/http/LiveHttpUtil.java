package com.pelbelia.live.http;

import com.lzy.okgo.OkGo;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;

/**
 * Requests of the live room to the live server, sent as the logged-in live user (uid, token).
 */
public class LiveHttpUtil {

    /** The users in the room of host liveUid on stream; info[0] holds them under "userlist". */
    public static void getUserList(String liveUid, String stream, HttpCallback callback) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        OkGo.<String>post(CommonHttpUtil.LIVE_URL + "getUserLists")
                .tag(LiveHttpUtil.class)
                .params("uid", config.getUid())
                .params("token", config.getToken())
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /** The profile of user toUid as seen in the room of host liveUid; info[0] holds it. */
    public static void getLiveUser(String toUid, String liveUid, HttpCallback callback) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        OkGo.<String>post(CommonHttpUtil.LIVE_URL + "getLiveUser")
                .tag(LiveHttpUtil.class)
                .params("uid", config.getUid())
                .params("token", config.getToken())
                .params("touid", toUid)
                .params("liveuid", liveUid)
                .execute(callback);
    }
}
