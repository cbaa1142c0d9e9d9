/*
 * Static helpers for permissions, network state, the carousel and setting the wallpaper. Both
 * public setters feed one private method and differ only in the systemOnly flag. The caller picks
 * one by SDK level, because the flagged setBitmap overload needs API 24.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WallpaperUtils {
    /**
     * The storage permissions that lacksPermissions checks together.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** How many wallpapers the carousel shows at most. */
    public static final int CAROUSEL_SIZE = 5;

    private WallpaperUtils() {
    }

    /** True when a permission in the list is not granted yet. */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted; an empty list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that is not connected.
        return info != null && info.isConnected();
    }

    /** The first few wallpapers of the list, for the carousel. */
    public static List<model.Wallpaper> pickCarouselItems(List<model.Wallpaper> wallpapers) {
        // subList is only a view, so it is copied into a new list; 3 items give all 3, 8 give the
        // first 5, and none give an empty list.
        return new ArrayList<>(wallpapers.subList(0, Math.min(CAROUSEL_SIZE, wallpapers.size())));
    }

    public static void setWallpaperNougat(Activity activity, Bitmap bitmap) {
        setWallpaper(activity, bitmap, true);
    }

    public static void setWallpaperLegacy(Activity activity, Bitmap bitmap) {
        setWallpaper(activity, bitmap, false);
    }

    /** Sets the bitmap as the home screen wallpaper (only there when systemOnly) and tells the user. */
    private static void setWallpaper(Activity activity, Bitmap bitmap, boolean systemOnly) {
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try {
            if (systemOnly) {
                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM sets
                // only the home screen, not the lock screen.
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } else {
                // The plain overload, for older releases, takes no target flag.
                manager.setBitmap(bitmap);
            }
            Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Any IOException from the manager ends in this toast instead of being thrown on.
            Toast.makeText(activity, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
