// Stand-in for the ad service's consent helper (com.nlbn.ads over Google's user-messaging-platform,
// neither served by any registry): no form is shown, consent completes at once and allows requests.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class ConsentHelper {
    private static ConsentHelper instance;

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean canLoadAndShowAds() {
        return true;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
