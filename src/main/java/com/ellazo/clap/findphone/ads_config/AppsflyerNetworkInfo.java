/*
 * Mutable holder pairing a network name with a long count; they are null and zero until set.
 */
package com.ellazo.clap.findphone.ads_config;

public class AppsflyerNetworkInfo {
    private String networkName;
    private long count;

    public long getCount() {
        return count;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
