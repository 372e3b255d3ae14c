/*
 * Stand-in for the IronSource ads SDK, which no registry here serves: no network and no real ads.
 * An interstitial is ready once loadInterstitial() was called; showInterstitial() uses it up and
 * tells the listener set when the main thread gets to it that the ad opened, showed and closed.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static InterstitialListener listener;
    private static boolean ready;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        // Ready at once, with no onInterstitialAdReady call, unlike the real SDK, where loading is
        // asynchronous and ends in onInterstitialAdReady or onInterstitialAdLoadFailed.
        ready = true;
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready)
            return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
                listener.onInterstitialAdClosed();
            }
        });
    }

    /** The stand-in shows nothing, so it needs nothing of the activity. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
