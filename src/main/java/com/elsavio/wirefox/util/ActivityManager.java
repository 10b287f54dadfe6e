/*
 * Tracks the most recently created or resumed activity through lifecycle callbacks, which the
 * constructor registers. getActivity returns that reference, and the destroy callback clears it
 * only when the destroyed activity is the one held.
 */
package com.elsavio.wirefox.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity that is currently on screen, so code without a context of its own can reach
 * it. Registered on the Application when it is built.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private Activity activity;

    public ActivityManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null before the first activity is created and after the last one is destroyed.
     */
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on resume as well as create, so returning to an earlier activity makes it current
        // again.
        this.activity = activity;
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
        // An older activity destroyed after a newer one resumed leaves the newer one in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
