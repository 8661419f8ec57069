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
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).msg;
    }

    @Test
    public void eachNetworkLoadsAndShowsItsAdWhenTheWaitScreenReturns() throws Exception {
        for (String network : new String[] {"Facebook", "admob", "ironsource"}) {
            bizkit.resetCount();
            bizkit.setNetwork(network);
            assertFalse(network, bizkit.isLoaded());
            bizkit.load("unit-" + network, activity);
            assertTrue(network, bizkit.isLoaded());

            bizkit.onResult(789, Activity.RESULT_OK, new Intent());
            assertEquals(network.toLowerCase() + " interstitial shown: unit-" + network, lastShown());
        }
    }

    @Test
    public void anUnknownNetworkLoadsNothing() {
        bizkit.resetCount();
        bizkit.setNetwork("unity");
        bizkit.load("unit", activity);
        assertFalse(bizkit.isLoaded());
    }

    @Test
    public void onlyAnOkResultToRequest789ShowsTheAdAndNoCountdownShowsItAtOnce() {
        bizkit.setNetwork("admob");
        bizkit.load("unit", activity);
        bizkit.onResult(788, Activity.RESULT_OK, new Intent());
        bizkit.onResult(789, Activity.RESULT_CANCELED, new Intent());
        assertEquals("", lastShown());
        assertTrue(bizkit.isLoaded());

        bizkit.showWithClicks(0);
        assertEquals("admob interstitial shown: unit", lastShown());
    }

    @Test
    public void closingTheScreenShowsNoAd() {
        bizkit.setNetwork("ironsource");
        bizkit.load("unit", activity);
        controller.destroy();
        assertEquals("", lastShown());
    }
}
