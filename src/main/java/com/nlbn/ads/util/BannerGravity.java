package com.nlbn.ads.util;

/**
 * Defines the position options for banner ads.
 */
public class BannerGravity {
    /**
     * Position banner at the top
     */
    public static String top = "top";

    /**
     * Position banner at the bottom
     */
    public static String bottom = "bottom";
}
