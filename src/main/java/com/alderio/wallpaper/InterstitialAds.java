/*
 * Wraps one interstitial ad at a time behind a static facade, choosing Facebook Audience Network,
 * AdMob or ironSource by the lowercase network string given to setNetwork. Callers set the
 * network, call load with a unit id and the current activity, then check isLoaded and call
 * showAfterWait. A non-zero wait starts the jalbhushan activity, and its result comes back through
 * onResult to showAd. All state is static, so the latest load call owns the stored activity,
 * context and ad objects. Facebook and AdMob clicks add one to a per-day counter in the "nights"
 * preferences, which getDailyClicks reads back.
 */
package com.alderio.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;

public class InterstitialAds {
    /**
     * Lowercased network key that every switch below matches against; destroy checks it for null
     * before switching.
     */
    private static String network;
    private static InterstitialAd admobInterstitial;
    /**
     * Built once for the first AdMob load and rebuilt before each reload after a close.
     */
    private static AdRequest adRequest;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Overwritten on every load; showAfterWait starts its activity for result from here, so the
     * result returns to the most recently loading screen.
     */
    private static Activity activity;
    /**
     * Context the listeners use for toasts and the click-counter preferences.
     */
    private static Context appContext;
    /**
     * Number of load calls since the last resetCount; isLoaded answers false at zero, and
     * ironSource setup runs only when it is exactly 1.
     */
    private static int loadCount;

    public static void setNetwork(String network) {
        // Lowercasing lets "AdMob" or "ADMOB" match the "admob" case.
        InterstitialAds.network = network.toLowerCase();
    }

    public static void resetCount() {
        // After a reset, isLoaded reports false until the next load, and the next ironsource load
        // runs init and sets the listener again.
        loadCount = 0;
    }

    public static long getDailyClicks(Activity activity) {
        // Key is "bulgaria" followed by java.sql.Date's yyyy-mm-dd text for the current day with
        // the dashes removed, so each calendar day in the default time zone gets its own key.
        String dateKey  = "bulgaria" + new Date(System.currentTimeMillis()).toString().replace("-","");
        SharedPreferences prefs = activity.getSharedPreferences("nights", Context.MODE_PRIVATE);
        // Returns 0 when nothing was recorded under today's key, so a new day starts from zero
        // without clearing older keys.
        return prefs.getLong(dateKey,0);
    }

    /**
     * Increments loadCount before choosing a network, so even a load that throws still counts for
     * isLoaded and the ironSource first-call check; every exception is caught and only printed.
     */
    public static void load(String unitId, Activity activity) {
        try {
            InterstitialAds.activity = activity;
            appContext = activity;
            loadCount ++;

            switch (network) {
                case "facebook":

                    // Each call creates a new Facebook ad object bound to the current activity and
                    // unit id.
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, unitId);
                    // Set listeners for the Interstitial Ad
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            facebookInterstitial.loadAd();
                        }

                        // Load and display errors appear as a long toast, made from a fixed prefix
                        // and the SDK's message, shown with the stored context.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            Toast.makeText(
                                    appContext,
                                    "marital: " + adError.getErrorMessage(),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        // Adds one to today's click counter. apply writes to disk in the
                        // background but updates the in-memory preferences at once, so a
                        // getDailyClicks call right afterward already sees the new count.
                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            String dateKey  = "bulgaria" + new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences prefs = appContext.getSharedPreferences("nights", Context.MODE_PRIVATE);

                            long clicks = prefs.getLong(dateKey,0);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putLong(dateKey,clicks+1);
                            edit.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });

                    facebookInterstitial.loadAd();

                    break;
                case "admob":
                    admobInterstitial = new InterstitialAd(activity);
                    admobInterstitial.setAdUnitId(unitId);
                    adRequest = new AdRequest.Builder().build();
                    admobInterstitial.setAdListener(new AdListener() {
                        // Called when an ad click leaves the application; counts it as a click for today.
                        @Override
                        public void onAdLeftApplication() {
                            // Must build exactly the same key as getDailyClicks; otherwise clicks
                            // would be stored under a key that is never read.
                            String dateKey  = "bulgaria" + new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences prefs = appContext.getSharedPreferences("nights", Context.MODE_PRIVATE);

                            long clicks = prefs.getLong(dateKey,0);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putLong(dateKey,clicks+1);
                            edit.apply();
                        }

                        // Called when the ad is closed; loads the next one.
                        @Override
                        public void onAdClosed() {
                            // Each reload after a close gets a fresh request object.
                            adRequest = new AdRequest.Builder().build();
                            admobInterstitial.loadAd(adRequest);
                        }
                        // Called when an ad request failed.
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }
                        // Called when an ad is loaded.
                        @Override
                        public void onAdLoaded() {
                        }
                        // Called when the ad is opened.
                        @Override
                        public void onAdOpened() {
                        }
                    });
                    admobInterstitial.loadAd(adRequest);
                    break;
                case "ironsource":

                    // init and the listener run only on the first load since resetCount. Later
                    // loads only request another interstitial, so a different unitId has no effect
                    // until resetCount is called.
                    if (loadCount == 1) {
                        IronSource.init(activity, unitId);

                        IronSource.setInterstitialListener(new InterstitialListener() {
                            /**
                             * Invoked when Interstitial Ad is ready to be shown after load function was called.
                             */
                            @Override
                            public void onInterstitialAdReady() {}

                            /**
                             * invoked when there is no Interstitial Ad available after calling load function.
                             * @param error - A IronSourceError object which represents the reason of load failure.
                             */
                            @Override
                            public void onInterstitialAdLoadFailed(IronSourceError error) {}

                            /**
                             * Invoked when the Interstitial Ad Unit is opened.
                             */
                            @Override
                            public void onInterstitialAdOpened() {}

                            /**
                             * Invoked when the Interstitial is Closed.
                             */
                            @Override
                            public void onInterstitialAdClosed() {
                                // Queues the next interstitial once the user closes the current
                                // one.
                                IronSource.loadInterstitial();
                            }

                            /**
                             * Invoked when Interstitial Ad is shown on device's screen.
                             */
                            @Override
                            public void onInterstitialAdShowSucceeded() {}

                            /**
                             * invoked when Interstitial Ad failed to show.
                             * @param error - A IronSourceError object which represents the reason of showInterstitial failure.
                             */
                            @Override
                            public void onInterstitialAdShowFailed(IronSourceError error) {}

                            /**
                             * Invoked when the user clicks the Interstitial Ad
                             */
                            @Override
                            public void onInterstitialAdClicked() {}
                        });
                    }
                    // Runs on every ironsource load, including the first, right after init.
                    IronSource.loadInterstitial();

                    break;
                default:
                    // Reached when network holds a value other than the three supported names.
                    System.out.println("walls bizkit TYPE. CHECK IF bizkit TYPE IS SET BY setADType");
                    break;
            }

        } catch (Exception e) {
            // Any failure during setup or loading ends up here and is only printed.
            System.out.println("vaio occurred");
        }
    }

    /**
     * Returns true only if the current network reports a ready ad. It returns false before any
     * load, for an unknown network, and when any exception is thrown.
     */
    public static boolean isLoaded () {
        try {
            // Nothing has been loaded yet
            if (loadCount == 0) {
                return false;
            }
            switch (network) {
                case "facebook":
                    // Asks the ad object created by the most recent Facebook load.
                    return facebookInterstitial.isAdLoaded();
                case "admob":
                    return admobInterstitial.isLoaded();

                case "ironsource":
                    return IronSource.isInterstitialReady();
                default:
                    System.out.println("walls bizkit TYPE. CHECK IF bizkit TYPE IS SET BY setADType");
                    break;
            }
        } catch (Exception e) {
            System.out.println("vaio occurred");

        }
        return false;
    }


    /**
     * With a non-zero wait, the ad is not shown here. jalbhushan is started for result with the
     * wait in the "concluding" extra, and onResult shows the ad if it returns RESULT_OK. A wait of
     * 0 shows the ad immediately.
     */
    public static void showAfterWait (long waitMillis) {
        try {
            if (waitMillis != 0) {
                Intent intent = new Intent(appContext, jalbhushan.class);
                intent.putExtra("concluding", waitMillis );
                // The hosting activity must forward onActivityResult to onResult; 789 is the
                // request code onResult matches.
                activity.startActivityForResult(intent,789);
            } else {
                showAd();
            }
        } catch (Exception e) {
            System.out.println("vaio occurred");
        }
    }

    /**
     * Only the Facebook ad object is released here; the AdMob and ironSource cases do nothing.
     */
    public static void destroy() {
        if (network != null) {
            switch (network) {
                case "facebook":
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    break;

                case "admob":
                    break;

                case "ironsource":
                    break;

                default:
                    System.out.println("duration bizkit TYPE. CHECK IF bizkit TYPE IS SET BY setADType");
                    break;
            }
        }
    }

    /**
     * Ignores results from other request codes, and also a cancelled or non-OK result from the
     * wait activity, so no ad is shown in those cases.
     */
    static void onResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 789) {
            if (resultCode == Activity.RESULT_OK) {

                showAd();

            }
        }
    }

    /**
     * The Facebook and AdMob branches skip a null ad object, while ironSource is asked to show
     * directly; this method has no try block of its own.
     */
    static void showAd() {
        switch (network) {
            case "facebook":
                if (facebookInterstitial != null) {
                    facebookInterstitial.show();
                }
                break;

            case "admob":
                if (admobInterstitial != null) {
                    admobInterstitial.show();
                }
                break;

            case "ironsource":
                IronSource.showInterstitial();
                break;

            default:
                System.out.println("walls bizkit TYPE. CHECK IF bizkit TYPE IS SET BY setADType");
                break;
        }
    }
}
