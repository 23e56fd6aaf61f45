// Stand-in for the ad service's app-open (resume) ad manager (com.nlbn.ads, not served by any
// registry): no resume ad is ever shown, so enabling or disabling it per screen does nothing.
package com.nlbn.ads.util;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }
}
