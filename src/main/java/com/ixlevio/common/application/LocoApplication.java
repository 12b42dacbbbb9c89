package com.ixlevio.common.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.datetimepicker.AppDetailsRequester;
import java.util.Locale;

public class LocoApplication extends Application implements AppDetailsRequester {

    private static LocoApplication instance;

    public static boolean isAppReady = false;

    private Activity currentActivity;
    private int resumedActivities = 0;

    public static LocoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppComponentHolder.getInstance().initComponent(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivities++;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedActivities--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Locale getLocale() {
        return getResources().getConfiguration().getLocales().get(0);
    }

    @Override
    public String getUserTimezone() {
        return TimeUtils.getUserTimeZone();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public boolean isActivityResumed() {
        return resumedActivities > 0;
    }
}
