/*
 * Ends a splash flow by calling the config's callback onAdClosed, then onNextAction; does nothing
 * when the callback is null.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.config.AdSplashConfig;

public final class ConfigCloseRunnable implements Runnable {
    public final AdSplashConfig config;

    public ConfigCloseRunnable(final AdSplashConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        if (this.config.callback != null) {
            this.config.callback.onAdClosed();
            this.config.callback.onNextAction();
        }
    }
}
