/*
 * Launches the app as a user does and checks its first screen. The gallery should list one
 * thumbnail per entry of the normal string array, and the preview should show wallpaper_1. The
 * preferences should hold the app's own ad configuration, because Host.reset deletes the database
 * file before the test.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Before
    public void reset() throws Exception {
        Host.reset();
    }

    @Test
    public void launchShowsGalleryWithEveryThumbnailAndAWallpaperInThePreview() throws Exception {
        societies activity = (societies) Host.launch().get();
        Gallery gallery = activity.findViewById(R.id.overnight);
        ImageView preview = activity.findViewById(R.id.reforms);
        // Settling after the view lookups lets the first wallpaper and the configuration finish
        // loading before they are checked.
        Host.settle();

        assertEquals(activity.getResources().getStringArray(R.array.normal).length,
                gallery.getAdapter().getCount());
        assertEquals(Host.pixel(R.drawable.wallpaper_1), Host.pixel(preview));
        SharedPreferences prefs = Host.prefs();
        assertEquals("admob", prefs.getString("witness", null));
        assertEquals("wallpaper-interstitial", prefs.getString("mayor", null));
        assertEquals(20, prefs.getLong("riders", 0));
        assertEquals(1, prefs.getLong("bending", 0));
        assertEquals("2000,2000", prefs.getString("vineyard", null));
    }
}
