/*
 * Keeps a static reference to the Application, handed out as the app-wide Context, and a list of
 * live activities kept up to date by lifecycle callbacks that init registers. init must run before
 * getApplicationContext is used, or callers get null. The list is guarded by locking on itself:
 * onActivityCreated adds to it, onActivityDestroyed removes from it, and finishActivities works on
 * a copy.
 */
package com.data.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and keeps a record of the open activities.
 */
public class AppModel {

    private static Application sApplication;

    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * Called once by the application at start.
     */
    public static void init(Application application) {
        // Calling init again with the same application returns here, so the callbacks are not
        // registered a second time; a different application replaces the reference and empties the
        // list.
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        synchronized (sActivities) {
            sActivities.clear();
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (sActivities) {
                    sActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (sActivities) {
                    sActivities.remove(activity);
                }
            }
        });
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    /**
     * Finishes every open activity that is not an instance of the given class (generated
     * subclasses count as instances).
     */
    public static void finishActivities(Class<?> keep) {
        List<Activity> activities;
        synchronized (sActivities) {
            // The copy is taken under the lock and walked outside it, so no lock is held while
            // finish() runs, and callbacks that change the list on other threads cannot disturb
            // the loop.
            activities = new ArrayList<>(sActivities);
        }
        for (Activity activity : activities) {
            // Activities already finishing are skipped, so finish() is not asked for twice.
            if (!keep.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
