/*
 * A lazily created single instance holds registered activities in insertion order, so
 * finishAllActivity can close them all together.
 */
package com.brarivio.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that register themselves, so they can all be finished at once.
 */
public class AppManager {
    private static AppManager instance;
    /**
     * References are kept until finishAllActivity runs. Nothing shown removes a single entry, and
     * an activity added twice is finished twice.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every registered activity and forgets them.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is cleared after the loop, not during it, so the iteration never meets a
        // modified list.
        activities.clear();
    }
}
