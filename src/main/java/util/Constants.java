/*
 * Holds the save folder path, built once from the external storage root when the class loads; the
 * path ends in a slash.
 */
package util;

import android.os.Environment;

public final class Constants {
    /** Folder on external storage that downloaded wallpapers are saved into. */
    public static final String SAVE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wallpapers Pro/";

    private Constants() {
    }
}
