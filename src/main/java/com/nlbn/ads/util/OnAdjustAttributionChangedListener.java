package com.nlbn.ads.util;

/**
 * Listener for Adjust attribution data changes.
 */
public interface OnAdjustAttributionChangedListener {
    /**
     * Called when a new attribution is received.
     * 
     * @param attribution The AdjustAttribution object containing the attribution data
     */
    void onAttributionChanged(AdjustAttribution attribution);
}
