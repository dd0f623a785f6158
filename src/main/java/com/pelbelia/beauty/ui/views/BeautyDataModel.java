package com.pelbelia.beauty.ui.views;

import android.util.SparseIntArray;

/**
 * Holds the beauty filter's default values from the live config, by their place in the config's
 * list.
 */
public class BeautyDataModel {

    private static BeautyDataModel sInstance;

    private final SparseIntArray mBeautyDataMap = new SparseIntArray();

    private BeautyDataModel() {
    }

    public static synchronized BeautyDataModel getInstance() {
        if (sInstance == null) {
            sInstance = new BeautyDataModel();
        }
        return sInstance;
    }

    /** Replaces the kept values with these (none for null). */
    public void setBeautyDataMap(int[] data) {
        mBeautyDataMap.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            mBeautyDataMap.put(i, data[i]);
        }
    }
}
