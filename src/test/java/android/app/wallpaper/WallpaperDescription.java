// Host shim, not part of the app: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
// SDK 35 lacks, so WallpaperManager (behind setWallpaper) fails with NoClassDefFoundError without it.
package android.app.wallpaper;

/**
 * Intentionally empty: only the class's presence is needed.
 */
public class WallpaperDescription {
}
