// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: runs no mini program, keeps what it is given.
//
// What a run can read on DCUniMPSDK.getInstance():
//   initConfig     the DCSDKInitConfig passed to initialize (null before), inited whether initialize was called;
//   eventCallBack  the IOnUniMPEventCallBack last set (a run may call it to play a mini program's event);
//   releasedWgts   app id -> wgt file path, for each wgt released from an existing file;
//   openRequests   one OpenRequest (appid, redirectPath, splashClass) per openUniMP call, in order.
package io.dcloud.feature.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    /** Code given to a release callback when the wgt was taken; any other code means it was not. */
    private static final int RELEASE_OK = 1;
    private static final int RELEASE_FAILED = -1;

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public volatile DCSDKInitConfig initConfig;
    public volatile boolean inited;
    public volatile IOnUniMPEventCallBack eventCallBack;
    public final Map<String, String> releasedWgts = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    public final List<OpenRequest> openRequests = Collections.synchronizedList(new ArrayList<OpenRequest>());

    /** One openUniMP call as it was asked for. */
    public static final class OpenRequest {
        public final String appid;
        public final String redirectPath;
        public final Class<? extends IDCUniMPAppSplashView> splashClass;

        OpenRequest(String appid, String redirectPath, Class<? extends IDCUniMPAppSplashView> splashClass) {
            this.appid = appid;
            this.redirectPath = redirectPath;
            this.splashClass = splashClass;
        }
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Keeps the config; the bookkeeping is then ready, so the callback hears true. */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        initConfig = config;
        inited = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** The folder mini-program packages are kept in, ending with a separator: files/unimp/ of the app. */
    public String getAppBasePath(Context context) {
        return new File(context.getFilesDir(), "unimp").getAbsolutePath() + File.separator;
    }

    /** Takes the wgt at path for appid if the file exists, then calls back with 1 (taken) or -1. */
    public void releaseWgtToRunPathFromePath(String appid, String path, ICallBack callBack) {
        boolean ok = appid != null && path != null && new File(path).isFile();
        if (ok) {
            releasedWgts.put(appid, path);
        }
        if (callBack != null) {
            callBack.onCallBack(ok ? RELEASE_OK : RELEASE_FAILED, ok ? path : "no wgt file at " + path);
        }
    }

    public boolean isExistsApp(String appid) {
        return releasedWgts.containsKey(appid);
    }

    /**
     * The "version" object ({"name", "code"}) of the manifest.json inside the released wgt, or null
     * when nothing was released for appid or the wgt holds no readable version.
     */
    public JSONObject getAppVersionInfo(String appid) {
        String path = releasedWgts.get(appid);
        if (path == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry("manifest.json");
            if (entry == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = zip.getInputStream(entry)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return new JSONObject(out.toString("UTF-8")).optJSONObject("version");
        } catch (Exception e) {
            return null;
        }
    }

    /** Records the request; no mini program is run. */
    public void openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) {
        openRequests.add(new OpenRequest(appid,
                configuration == null ? null : configuration.redirectPath,
                configuration == null ? null : configuration.splashClass));
    }
}
