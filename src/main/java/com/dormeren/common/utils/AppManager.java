package com.dormeren.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of open activities. Every base activity joins the stack; the screens of one flow
 * (login, pay password, transfer) also join the list, so the whole flow can be closed at once.
 * Activities are held weakly, so a destroyed one is simply dropped.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private static final List<WeakReference<Activity>> activityList = new ArrayList<>();

    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        add(activityStack, activity);
    }

    public static void addActivityList(Activity activity) {
        add(activityList, activity);
    }

    /**
     * Finishes every activity of the flow that is still open and empties the list.
     */
    public static void finishActivityList() {
        List<WeakReference<Activity>> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (WeakReference<Activity> ref : copy) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static void add(List<WeakReference<Activity>> list, Activity activity) {
        Iterator<WeakReference<Activity>> it = list.iterator();
        while (it.hasNext()) {
            Activity held = it.next().get();
            if (held == null || held == activity) {
                it.remove();
            }
        }
        list.add(new WeakReference<>(activity));
    }
}
