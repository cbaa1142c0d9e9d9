package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper manager shadow names this API 36 class, which the SDK 35 jar lacks;
 * without it, WallpaperManager can't be used under SDK 35.
 */
public final class WallpaperDescription {
}
