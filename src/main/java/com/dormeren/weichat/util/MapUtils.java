/*
 * Starts driving directions to lat/lng in a map app by sending an ACTION_VIEW intent built on that
 * app's URI scheme. The coordinates are pasted into the URI as given.
 */
package com.dormeren.weichat.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Driving directions to a point in the Baidu or Amap (Gaode) app. Coordinates are GCJ-02, as the
 * shop data gives them.
 */
public class MapUtils {

    public static void startNaviBaidu(Activity activity, String lat, String lng) {
        open(activity, "baidumap://map/direction?destination=" + lat + "," + lng
                + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName(), "请先安装百度地图");
    }

    public static void startNaviGaode(Activity activity, String lat, String lng) {
        open(activity, "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dev=0&t=0&sourceApplication=" + activity.getPackageName(), "请先安装高德地图");
    }

    /**
     * When no installed app handles the URI, startActivity throws ActivityNotFoundException. The
     * toast with notInstalled replaces that crash.
     */
    private static void open(Activity activity, String uri, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(notInstalled);
        }
    }
}
