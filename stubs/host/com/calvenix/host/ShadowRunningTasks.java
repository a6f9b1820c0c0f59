/*
 * Host piece for Robolectric (not app code): on a device, ActivityManager.getRunningTasks reports
 * the app's own task (since API 21 only the caller's tasks), whose top activity is the one on
 * screen, or the one just started over it; Robolectric reports no task unless a test sets them.
 * This shadow reports the app's task as a device does: its top is the activity started last and
 * not yet opened, else the newest resumed one that isn't finishing. Registered in
 * robolectric.properties.
 */
package com.calvenix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;

@Implements(ActivityManager.class)
public class ShadowRunningTasks extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        ComponentName top = null;
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            top = started.getComponent();
        } else {
            // In the order the activities were created.
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (!activity.isFinishing()) {
                    top = activity.getComponentName();
                }
            }
        }
        if (top != null && maxNum > 0) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top;
            tasks.add(task);
        }
        return tasks;
    }
}
