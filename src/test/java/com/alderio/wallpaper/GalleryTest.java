/*
 * Drives the launcher activity, cast to societies, through its gallery: selecting a thumbnail,
 * setting and downloading a wallpaper, and browsing until an ad starts. Before each test,
 * Host.reset clears ad and database state, and a fresh activity is launched and settled, so the
 * views looked up in launch belong to a newly set-up screen. Host.settle after an action lets the
 * main looper and the AsyncTask pool finish before the assertions read pixels, preferences or
 * started activities. Images are compared by their top-left pixel, not by drawable identity.
 */
package com.alderio.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Kept as a field so the ad test can pause and resume the same activity.
     */
    private ActivityController<societies> controller;
    private societies activity;
    private Gallery gallery;
    private ImageView preview;

    @Before
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Host.reset();
        // Host.launch returns a wildcard controller, and this cast holds only while the manifest's
        // launcher activity is societies.
        controller = (ActivityController<societies>) Host.launch();
        activity = controller.get();
        gallery = activity.findViewById(R.id.overnight);
        preview = activity.findViewById(R.id.reforms);
        // Settling here lets the first wallpaper load into the preview before any test reads it.
        Host.settle();
    }

    @Test
    public void selectingAThumbnailLoadsItsWallpaperIntoThePreview() throws Exception {
        // The expected pixel comes from the resource before selecting, so it does not depend on
        // what the preview shows; position 2 is the third thumbnail.
        int third = Host.pixel(R.drawable.wallpaper_3);
        gallery.setSelection(2);
        Host.settle();

        assertEquals(third, Host.pixel(preview));
    }

    @Test
    public void setWallpaperMakesTheSelectedOneTheDeviceWallpaperAndOpensTheResultScreen() throws Exception {
        // No selection has been made, so the selected wallpaper is still the first, and the device
        // wallpaper is expected to match wallpaper_1.
        activity.findViewById(R.id.formed).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertEquals(Host.pixel(R.drawable.wallpaper_1),
                shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(1, Host.prefs().getLong("introduces", 0));
        firefox result = Host.<firefox>follow(activity).get();
        assertEquals("Your wallpaper is set successfully.",
                ((TextView) result.findViewById(R.id.dakota)).getText().toString());
    }

    @Test
    public void downloadCopiesTheWallpaperIntoDownloadsAndRegistersIt() throws Exception {
        activity.findViewById(R.id.pigeon).performClick();

        // The copy is expected under Downloads/Wallpapers, keeping the resource's entry name as
        // the file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Wallpapers/wallpaper_1.jpg");
        try (InputStream original = activity.getResources().openRawResource(R.drawable.wallpaper_1)) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // Only the first insert is checked, and it must name the saved file's absolute path in its
        // DATA column.
        ContentValues inserted = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues();
        assertEquals(saved.getAbsolutePath(), inserted.getAsString(MediaStore.Images.Media.DATA));
        firefox result = Host.<firefox>follow(activity).get();
        assertEquals("Your wallpaper is downloaded at Download/Wallpapers.",
                ((TextView) result.findViewById(R.id.dakota)).getText().toString());
    }

    @Test
    public void aDownloadThatCannotBeWrittenReportsNoSuccess() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Wallpapers");
        folder.getParentFile().mkdirs();
        // A plain file named Wallpapers takes the folder's place, so the download cannot create
        // the folder or write into it.
        folder.createNewFile();
        activity.findViewById(R.id.pigeon).performClick();

        // After the failed write, no result screen is expected to start and the wallace count is
        // expected to stay at 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, Host.prefs().getLong("wallace", 0));
    }

    @Test
    public void everyRidersViewsAGalleryAdLocksThePreviewUntilBendingAdsWereShown() throws Exception {
        // vineyard holds two countdowns in milliseconds, separated by a comma; the gallery ad is
        // expected to pass the first, 1000, to the wait screen.
        Host.prefs().edit().putString("vineyard", "1000,3000").commit();
        ShadowActivity.IntentForResult wait = browseUntilAnAdStarts();

        assertNotNull(wait);
        assertEquals(789, wait.requestCode);
        assertEquals(jalbhushan.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1000, wait.intent.getLongExtra("concluding", 0));
        assertEquals(1, Host.prefs().getLong("airplane", 0));
        // While the wait screen is pending, moving to the next position is expected to leave the
        // preview unchanged; the modulo wraps from the last thumbnail to the first.
        int shown = Host.pixel(preview);
        gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount());
        Host.settle();
        assertEquals(shown, Host.pixel(preview));

        // After a pause and resume, another 60 selections are expected to start no activity for a
        // result.
        controller.pause().resume();
        assertNull(browseUntilAnAdStarts());
    }

    /** Scrolls through the thumbnails, which the gallery views anew, until an ad starts. */
    private ShadowActivity.IntentForResult browseUntilAnAdStarts() throws Exception {
        // 60 selections cycle through the thumbnails with modulo, so with fewer than 60 thumbnails
        // each is viewed more than once; each check consumes the recorded start, and null means
        // none started.
        for (int i = 0; i < 60; i++) {
            gallery.setSelection(i % gallery.getCount());
            Host.settle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started;
            }
        }
        return null;
    }
}
