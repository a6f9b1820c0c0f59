package com.calvenix.common_library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in start order; the base activity adds and removes itself.
 */
public class AppActivityTaskManager {
    private static final AppActivityTaskManager instance = new AppActivityTaskManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityTaskManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity started last, or null when none is open.
     */
    public synchronized Activity getTaskTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(instance.activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
