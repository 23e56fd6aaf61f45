// Stand-in for the ad service's banner plugin (com.nlbn.ads, not served by any registry): only the
// config the app fills in before asking Admob for a banner.
package com.nlbn.ads.banner;

public class BannerPlugin {

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
    }

    public enum BannerType {
        Adaptive
    }
}
