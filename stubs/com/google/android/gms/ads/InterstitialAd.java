// Stand-in for Google Mobile Ads (an ad service, not rebuilt). Loading makes the ad ready; showing a
// ready ad uses it up and logs one line naming the network and ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always ready at once here, while the SDK loads asynchronously and may call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdStandIn", "admob interstitial shown: " + adUnitId);
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
