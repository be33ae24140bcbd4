/*
 * Counts started activities in app.activityCount to tell foreground from background. On each
 * start, resume and stop it updates VOAEnglishApp.playCount and, when the auto-play setting is on,
 * calls PlayerActions.showDesk. Start and stop each move the count by one, so it stays right only
 * while every start is paired with a stop.
 */
package com.ixtenia.voaenglish;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final VOAEnglishApp app;

    ActivityLifecycleTracker(VOAEnglishApp voaEnglishApp) {
        this.app = voaEnglishApp;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop that brings the count to 0 means no activity is started: starts and stops going
        // 1, 2, 1, 0 set playCount to 1 only on the last stop.
        app.activityCount--;
        if (app.activityCount == 0) {
            VOAEnglishApp.playCount = 1; // background
            if (SettingsPrefs.getBoolean2(AppConstants.AUTO_PLAY_KEY, false)) {
                PlayerActions.showDesk(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.activityCount++;
        if (app.activityCount >= 1) {
            VOAEnglishApp.playCount = 0;
            if (SettingsPrefs.getBoolean2(AppConstants.AUTO_PLAY_KEY, false)) {
                PlayerActions.showDesk(activity);
            }
        }
    }

    /**
     * Resume leaves the count unchanged and only repeats the foreground update while at least one
     * activity is counted as started.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (app.activityCount >= 1) {
            VOAEnglishApp.playCount = 0;
            if (SettingsPrefs.getBoolean2(AppConstants.AUTO_PLAY_KEY, false)) {
                PlayerActions.showDesk(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // 不执行操作
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // 不执行操作
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 不执行操作
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 不执行操作
    }
}
