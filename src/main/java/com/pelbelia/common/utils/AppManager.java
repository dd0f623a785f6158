package com.pelbelia.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the mall's open activities. They are held weakly, so a finished activity is not kept
 * alive by this list.
 */
public class AppManager {

    private static AppManager sInstance;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity kept = it.next().get();
            if (kept == null || kept.isFinishing()) {
                it.remove();
            }
        }
        mActivities.add(new WeakReference<>(activity));
    }
}
