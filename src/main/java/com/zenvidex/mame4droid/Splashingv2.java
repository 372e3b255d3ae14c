package com.zenvidex.mame4droid;

/** Holds the ads switch read by the back key of Categories. */
public class Splashingv2 {

    /** Ads are on unless something turns them off. */
    public static boolean ADS = true;
}
