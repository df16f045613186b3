package com.winks.utils.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities (BaseActivity joins in onCreate and leaves in onDestroy).
 */
public class ActivityCollector {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    static void add(Activity activity) {
        ACTIVITIES.add(activity);
    }

    static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * Finishes every open activity whose class is in classes.
     */
    public static void finishActivities(List<Class> classes) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (classes.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
