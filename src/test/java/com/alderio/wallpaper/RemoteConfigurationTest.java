/*
 * Checks how launch reads the configuration object under the VCwallpaper key of the database file.
 * With no file, the app's own values are expected to be written there; with a stored object, its
 * values are expected in the preferences and its network loaded. store writes the whole file
 * before launch, and Host.reset deletes it before each test, so one test's configuration cannot
 * reach the next.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigurationTest {

    @Before
    public void reset() throws Exception {
        Host.reset();
    }

    private static void store(String network, String unit, long calculus) throws Exception {
        // Only network, unit and melodies vary; every other field is fixed, and the assertions
        // expect opinions 500,700 to reach vineyard.
        String json = "{\"VCwallpaper\":{\"ninety\":\"" + network + "\",\"brass\":\"" + unit
                + "\",\"melodies\":" + calculus + ",\"september\":2,\"find\":5,\"raksha\":3,\"exit\":0,"
                + "\"satyajit\":\"AD\",\"bracelet\":\"both\",\"opinions\":\"500,700\",\"bride\":\"Studio\"}}";
        Files.write(Host.database().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void anEmptyDatabaseTakesTheAppsOwnConfiguration() throws Exception {
        Host.launch();
        Host.settle();

        // DatabaseReference.setValue writes the object under its path as a top-level key, so the
        // file is read back as a JSON object holding VCwallpaper.
        JsonObject stored = JsonParser.parseString(Files.readString(Host.database().toPath()))
                .getAsJsonObject().getAsJsonObject("VCwallpaper");
        assertEquals("admob", stored.get("ninety").getAsString());
        assertEquals("wallpaper-interstitial", stored.get("brass").getAsString());
        assertEquals("2000,2000", stored.get("opinions").getAsString());
    }

    @Test
    public void aStoredConfigurationReplacesTheOwnAndLoadsItsNetwork() throws Exception {
        store("facebook", "remote-unit", 100);
        Host.launch();
        Host.settle();

        SharedPreferences prefs = Host.prefs();
        assertEquals("facebook", prefs.getString("witness", null));
        assertEquals("remote-unit", prefs.getString("mayor", null));
        assertEquals(2, prefs.getLong("bending", 0));
        assertEquals("500,700", prefs.getString("vineyard", null));
        // Launch is expected to have loaded the stored network, so a countdown of 0 shows its ad
        // at once and the first AdStandIn line names facebook and remote-unit.
        assertTrue(InterstitialAds.isLoaded());
        InterstitialAds.showAfterWait(0);
        assertEquals("facebook interstitial shown: remote-unit", ShadowLog.getLogsForTag("AdStandIn").get(0).msg);
    }

    @Test
    public void aRollAboveItsCalculusClearsBendingAndMail() throws Exception {
        // With melodies 0 the test expects bending and mail to be cleared to 0. The -1 defaults
        // make a missing key fail the assertion instead of passing as 0.
        store("facebook", "remote-unit", 0);
        Host.launch();
        Host.settle();

        assertEquals(0, Host.prefs().getLong("bending", -1));
        assertEquals(0, Host.prefs().getLong("mail", -1));
        assertEquals(5, Host.prefs().getLong("riders", 0));
    }
}
