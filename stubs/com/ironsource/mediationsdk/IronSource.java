// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt). Loading makes the
// interstitial ready; showing a ready one uses it up and logs one line naming the network and app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSource.listener = listener;
    }

    /**
     * Always ready at once here, while the SDK loads asynchronously and may call
     * onInterstitialAdLoadFailed.
     */
    public static void loadInterstitial() {
        ready = true;
        if (listener != null) {
            listener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("AdStandIn", "ironsource interstitial shown: " + appKey);
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        }
    }
}
