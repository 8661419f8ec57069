/*
 * Checks InterstitialAds as a static holder for one network at a time: it loads an ad, reports it
 * loaded, and shows it when the wait screen's result arrives. A shown ad is detected through the
 * last log line under the AdStandIn tag, which each ad class writes when show uses up a loaded ad.
 * Host.reset clears the static fields before each test, so an ad loaded in an earlier test cannot
 * leak into a later one.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void launch() throws Exception {
        Host.reset();
        controller = Host.launch();
        activity = controller.get();
        Host.settle();
    }

    private static String lastShown() {
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("AdStandIn");
        // An empty string means no ad was shown, so assertions can compare against it directly.
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).msg;
    }

    @Test
    public void eachNetworkLoadsAndShowsItsAdWhenTheWaitScreenReturns() throws Exception {
        for (String network : new String[] {"Facebook", "admob", "ironsource"}) {
            InterstitialAds.resetCount();
            InterstitialAds.setNetwork(network);
            assertFalse(network, InterstitialAds.isLoaded());
            InterstitialAds.load("unit-" + network, activity);
            assertTrue(network, InterstitialAds.isLoaded());

            // Request 789 with RESULT_OK shows the ad. The expected line lowercases the network
            // name, so Facebook matches the facebook log prefix.
            InterstitialAds.onResult(789, Activity.RESULT_OK, new Intent());
            assertEquals(network.toLowerCase() + " interstitial shown: unit-" + network, lastShown());
        }
    }

    @Test
    public void anUnknownNetworkLoadsNothing() {
        InterstitialAds.resetCount();
        InterstitialAds.setNetwork("unity");
        InterstitialAds.load("unit", activity);
        assertFalse(InterstitialAds.isLoaded());
    }

    @Test
    public void onlyAnOkResultToRequest789ShowsTheAdAndNoCountdownShowsItAtOnce() {
        InterstitialAds.setNetwork("admob");
        InterstitialAds.load("unit", activity);
        // A different request code and a cancelled result must each leave the ad unshown and still
        // loaded.
        InterstitialAds.onResult(788, Activity.RESULT_OK, new Intent());
        InterstitialAds.onResult(789, Activity.RESULT_CANCELED, new Intent());
        assertEquals("", lastShown());
        assertTrue(InterstitialAds.isLoaded());

        // A countdown of 0 is expected to show the loaded ad at once, with no wait screen.
        InterstitialAds.showAfterWait(0);
        assertEquals("admob interstitial shown: unit", lastShown());
    }

    @Test
    public void closingTheScreenShowsNoAd() {
        InterstitialAds.setNetwork("ironsource");
        InterstitialAds.load("unit", activity);
        // Destroying the activity before any result arrives is expected to leave the log empty.
        controller.destroy();
        assertEquals("", lastShown());
    }
}
