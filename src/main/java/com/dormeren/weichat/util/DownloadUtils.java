/*
 * Downloads a URL into a file under the app base path that DCUniMPSDK reports. An instance keeps
 * the file name, context and callback, and donwload hands them to the static downLoadFile on a new
 * thread. downLoadFile streams the response body to disk in 1024-byte chunks and calls
 * finishedDownload once the copy completes. The thread reads mCallback only when it runs, so
 * setCallback belongs before donwload. The callback then fires on that worker thread, not on the
 * caller's thread.
 */
package com.dormeren.weichat.util;

import android.content.Context;

import com.dormeren.weichat.callback.DownloadCallback;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadUtils {
    public static File file;
    private String fileName;
    private DownloadCallback mCallback;
    private Context context;

    public DownloadUtils(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    public void setCallback(DownloadCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 开始下载
     *
     * @param httpUrl 下载链接地址
     */
    public void donwload(final String httpUrl) {
        // Each call starts its own unmanaged thread, with no way to cancel or join it, so two
        // calls with the same file name write to the same path at once.
        new Thread(new Runnable() {

            @Override
            public void run() {
                downLoadFile(httpUrl,mCallback,fileName,context);
            }
        }).start();
    }

    /**
     * 下载，建议通过{@link #donwload(String)}来下载
     *
     * @param path     下载连接地址
     * @param callback 下载完成回调
     * @param fileName 保存的文件名
     * @param context  上下文
     * @return 下载的目标文件
     */
    public static File downLoadFile(String path, DownloadCallback callback, String fileName, Context context) {
        // mkdir creates only the last directory level, so the parent of this path must already
        // exist for it to succeed.
        String basePath = DCUniMPSDK.getInstance().getAppBasePath(context);
        File fileP = new File(basePath);
        if (!fileP.exists()) {
            fileP.mkdir();
        }
        // The path is built by plain string concatenation with no separator added, so fileName is
        // appended straight onto whatever string the SDK returned.
        File file = new File(DCUniMPSDK.getInstance().getAppBasePath(context) + fileName);
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            // A malformed URL returns the File without touching the disk and without invoking the
            // callback.
            return file;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            int length;
            byte[] buf = new byte[1024];
            conn.connect();
            int code = conn.getResponseCode();
            // Copying and the callback happen only for response codes below 400.
            if (code < 400) {
                if (is != null) {
                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = is.read(buf)) > 0) {
                        fos.write(buf, 0, length);
                    }
                    if (callback != null) {
                        // Reached only after the whole body has been written, so the callback
                        // signals a finished copy and never a failure.
                        callback.finishedDownload();
                    }
                }
            }
            conn.disconnect();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A transfer that fails part way leaves no partial file behind.
            if (fos != null) {
                file.delete();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The File is returned whether or not anything was written, so callers must rely on the
        // callback or check the file themselves.
        return file;
    }

}
