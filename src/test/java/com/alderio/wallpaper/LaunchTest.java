package com.alderio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launchShowsGalleryWithEveryThumbnailAndAWallpaperInThePreview() throws Exception {
        societies activity = (societies) Host.launch();
        Gallery gallery = activity.findViewById(R.id.overnight);
        ImageView preview = activity.findViewById(R.id.reforms);
        Host.settle(() -> preview.getDrawable() != null);

        assertEquals(activity.getResources().getStringArray(R.array.normal).length,
                gallery.getAdapter().getCount());
        assertNotNull(preview.getDrawable());
    }
}
