package com.nlbn.ads.util;

/**
 * Holds a network name and a count for that network.
 */
public class AdjustNetworkInfo {
    private long count;
    private String networkName;

    /**
     * Gets the count for this network.
     *
     * @return The count
     */
    public long getCount() {
        // Defaults to 0 until setCount is called.
        return count;
    }

    /**
     * Gets the network name.
     *
     * @return The network name
     */
    public String getNetworkName() {
        // Null until setNetworkName is called.
        return networkName;
    }

    /**
     * Sets the count for this network.
     *
     * @param count The count
     */
    public void setCount(long count) {
        // Any long is stored, including negative values. No check is made.
        this.count = count;
    }

    /**
     * Sets the network name.
     *
     * @param networkName The network name
     */
    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
