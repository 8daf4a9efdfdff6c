package com.belnevo.haohuo.belnevo.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities, in creation order. BaseActivity adds each one in onCreate and removes it in
 * onDestroy.
 */
public class ActivityManager {
    public static List<Activity> activitys = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        activitys.remove(activity);
    }

    /**
     * The open activity whose simple class name is name, or null.
     */
    public static Activity getActivityForName(String name) {
        for (Activity activity : activitys) {
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }
}
