package com.pelbelia.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dormeren.weichat.base.BaseApplication;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the phone is with the system's location service and saves it in the shop's
 * preferences: "latitude" and "longitude", and, when the system can name the place, "cityName"
 * and "address". Call it once the location permission is granted.
 */
public class LocationUtil {

    private static LocationUtil sInstance;

    private boolean mLocating;

    private LocationListener mListener;

    private LocationUtil() {
    }

    public static synchronized LocationUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtil();
        }
        return sInstance;
    }

    /**
     * Saves the last known position at once, if there is one, then asks for one fresh fix. A call
     * while a fix is pending replaces the pending request with a new one.
     */
    public void startLocation() {
        startLocation(null);
    }

    /**
     * As startLocation(), and whenDone then runs on the main thread: once the fresh fix and its
     * place name are saved, or at once when no fix can be asked for.
     */
    public void startLocation(final Runnable whenDone) {
        final Context context = BaseApplication.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            done(whenDone);
            return;
        }
        if (mLocating && mListener != null) {
            manager.removeUpdates(mListener);
        }
        String provider = null;
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            done(whenDone);
            return;
        }
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                save(context, last, null);
            }
            mLocating = true;
            mListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLocating = false;
                    save(context, location, whenDone);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    mLocating = false;
                    done(whenDone);
                }
            };
            manager.requestSingleUpdate(provider, mListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            mLocating = false;
            L.e("no location permission: " + e.getMessage());
            done(whenDone);
        }
    }

    private static void done(Runnable whenDone) {
        if (whenDone != null) {
            new Handler(Looper.getMainLooper()).post(whenDone);
        }
    }

    private void save(final Context context, final Location location, final Runnable whenDone) {
        SharePrefUtil.saveString(context, "latitude", String.valueOf(location.getLatitude()));
        SharePrefUtil.saveString(context, "longitude", String.valueOf(location.getLongitude()));
        if (!Geocoder.isPresent()) {
            done(whenDone);
            return;
        }
        // The place name may need the network, so it is looked up off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    Address address = list.get(0);
                    if (address.getLocality() != null) {
                        SharePrefUtil.saveString(context, "cityName", address.getLocality());
                    }
                    if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
                        SharePrefUtil.saveString(context, "address", address.getAddressLine(0));
                    }
                } catch (Exception e) {
                    L.e("no place name: " + e.getMessage());
                } finally {
                    done(whenDone);
                }
            }
        }).start();
    }
}
