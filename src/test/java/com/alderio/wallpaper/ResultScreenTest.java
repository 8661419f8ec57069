/*
 * Checks the result screen, a firefox activity, under different preference states. resultScreen
 * launches the gallery, writes the state, clicks set wallpaper and builds the activity that click
 * started, so the state is in place before the result screen reads it. A test may call
 * resultScreen several times; Host.reset runs only before each test, so values written by earlier
 * calls in the same test are not cleared by resultScreen. Outcomes are read from the rating
 * image's resource, visibilities, layout rules, preference counts, started intents and whether the
 * screen is finishing.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.sql.Date;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @Before
    public void reset() throws Exception {
        Host.reset();
    }

    /** Launches the gallery, writes the given state, sets a wallpaper and opens the result screen. */
    private static ActivityController<firefox> resultScreen(Consumer<SharedPreferences.Editor> state)
            throws Exception {
        societies gallery = (societies) Host.launch().get();
        Host.settle();
        SharedPreferences.Editor editor = Host.prefs().edit();
        // commit writes synchronously, so the values are stored before the click reads them.
        state.accept(editor);
        editor.commit();
        gallery.findViewById(R.id.formed).performClick();
        return Host.follow(gallery);
    }

    private static int ratingImage(firefox screen) {
        ImageView image = screen.findViewById(R.id.rate_5star_img);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the test
        // compares resource ids rather than pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingImageAndForcedRateBranchFollowTheCounts() throws Exception {
        // With no providers count, the image is expected to be comedy; with providers 1, it is
        // expected to be citations.
        assertEquals(R.drawable.comedy, ratingImage(resultScreen(editor -> { }).get()));
        assertEquals(R.drawable.citations, ratingImage(resultScreen(editor -> editor.putLong("providers", 1)).get()));

        // The state is bending 0 with reprint RATE. In it, puts is hidden, piles shows, fury is
        // centred in its parent and tested rises to 1.
        firefox forced = resultScreen(editor -> editor.putLong("bending", 0).putString("reprint", "RATE")).get();
        assertEquals(View.GONE, forced.findViewById(R.id.puts).getVisibility());
        assertEquals(View.VISIBLE, forced.findViewById(R.id.piles).getVisibility());
        RelativeLayout.LayoutParams open = (RelativeLayout.LayoutParams) forced.findViewById(R.id.fury).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, open.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, Host.prefs().getLong("tested", 0));
    }

    @Test
    public void openShowsTheStorePageThenTheDeveloperPageThenTheGallery() throws Exception {
        firefox unrated = resultScreen(editor -> { }).get();
        // With enabled unset, fury is expected to open the app's own store page, raise enabled to
        // 1 and finish.
        unrated.findViewById(R.id.fury).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.alderio.wallpaper",
                shadowOf(unrated).getNextStartedActivity().getDataString());
        assertEquals(1, Host.prefs().getLong("enabled", 0));
        assertTrue(unrated.isFinishing());

        // Once enabled is 1, setting millions to publisher sends fury to the developer page
        // instead.
        firefox publisher = resultScreen(editor -> editor.putLong("enabled", 1).putString("millions", "publisher")).get();
        publisher.findViewById(R.id.fury).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Wallpapers",
                shadowOf(publisher).getNextStartedActivity().getDataString());
        assertTrue(publisher.isFinishing());

        firefox both = resultScreen(editor -> editor.putLong("enabled", 1).putLong("wallace", 1)).get();
        both.findViewById(R.id.fury).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Wallpapers",
                shadowOf(both).getNextStartedActivity().getDataString());

        // With enabled 1, fury is expected to return to the gallery activity and finish.
        firefox inApp = resultScreen(editor -> editor.putLong("enabled", 1)).get();
        inApp.findViewById(R.id.fury).performClick();
        assertEquals(societies.class.getName(),
                shadowOf(inApp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(inApp.isFinishing());
    }

    @Test
    public void notNowStartsTheUnlockAdWithTheSecondCountdown() throws Exception {
        // Here vineyard is 1000,3000, and puts is expected to pass the second value, 3000, to the
        // wait screen, unlike the gallery ad, which uses the first.
        firefox screen = resultScreen(editor -> editor.putString("vineyard", "1000,3000")).get();
        screen.findViewById(R.id.puts).performClick();

        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(jalbhushan.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(3000, wait.intent.getLongExtra("concluding", 0));
        // providers is expected to rise to 1, and the screen stays open for the wait screen's
        // result.
        assertEquals(1, Host.prefs().getLong("providers", 0));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void notNowJustClosesAfterThreeAdClicksTodayOrOnceRated() throws Exception {
        // java.sql.Date prints yyyy-mm-dd, so removing the dashes leaves eight digits after
        // bulgaria. Storing 3 under that key in nights makes puts start nothing and just finish.
        String today = "bulgaria" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        SharedPreferences nights =
                RuntimeEnvironment.getApplication().getSharedPreferences("nights", Context.MODE_PRIVATE);
        nights.edit().putLong(today, 3).commit();
        firefox clicked = resultScreen(editor -> { }).get();
        clicked.findViewById(R.id.puts).performClick();
        assertNull(shadowOf(clicked).getNextStartedActivity());
        assertTrue(clicked.isFinishing());

        // Clearing nights removes the count of 3, so the second case turns only on enabled 1.
        nights.edit().clear().commit();
        firefox rated = resultScreen(editor -> editor.putLong("enabled", 1)).get();
        rated.findViewById(R.id.puts).performClick();
        assertNull(shadowOf(rated).getNextStartedActivity());
        assertTrue(rated.isFinishing());
    }

    @Test
    public void closeFinishesTheScreen() throws Exception {
        firefox screen = resultScreen(editor -> { }).get();
        screen.findViewById(R.id.piles).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesItselfOnTheSecondResumeOrTheThirdAfterAnUnlockAd() throws Exception {
        ActivityController<firefox> plain = resultScreen(editor -> { });
        // One pause and resume after setup is expected to finish a screen that started no unlock
        // ad.
        plain.pause().resume();
        assertTrue(plain.get().isFinishing());

        ActivityController<firefox> unlocked = resultScreen(editor -> { });
        // After puts starts the unlock wait screen, the first return is expected to keep the
        // screen open and only the second to finish it.
        unlocked.get().findViewById(R.id.puts).performClick();
        unlocked.pause().resume();
        assertFalse(unlocked.get().isFinishing());
        unlocked.pause().resume();
        assertTrue(unlocked.get().isFinishing());
    }
}
