/*
 * Builds the jalbhushan wait screen directly with a concluding extra of 1500 ms. It then advances
 * the paused main looper's clock to check that the screen finishes with RESULT_OK exactly when the
 * countdown ends and not a millisecond before.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WaitScreenTest {

    @Test
    public void finishesWithOkOnceTheCountdownHasPassed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jalbhushan.class)
                .putExtra("concluding", 1500L);
        long started = SystemClock.uptimeMillis();
        jalbhushan screen = Robolectric.buildActivity(jalbhushan.class, intent).setup().get();

        // The idle time is measured from the uptime taken before setup, so time spent in setup
        // counts toward the countdown; stopping at started + 1499 is exactly one millisecond short
        // of 1500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 1499 - SystemClock.uptimeMillis()));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
