/*
 * Created on the main thread with the activity, bitmap and name, it writes the file in
 * doInBackground and returns the file, or null on an IOException. onPostExecute then runs on the
 * main thread and shows a toast that reports which happened.
 */
package helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a downloaded wallpaper into Constants.SAVE_FOLDER, under the last part of its name, off
 * the main thread.
 */
public class SaveWallpaperTask extends AsyncTask<Void, Void, File> {
    public final Activity activity;
    public final Bitmap bitmap;
    public final String name;

    public SaveWallpaperTask(Activity activity, Bitmap bitmap, String name) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public File doInBackground(Void... params) {
        File folder = new File(Constants.SAVE_FOLDER);
        // Its result is ignored, so a folder that already exists is fine.
        folder.mkdirs();
        // Only the last segment names the file, so a/b/sea.jpg is saved as sea.jpg and replaces
        // any earlier file of that name.
        File file = new File(folder, Uri.parse(name).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .png name is written as PNG; any other name, including .jpg or one with no
            // extension, is written as JPEG at quality 100.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is closed before the file is returned.
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(File file) {
        Toast.makeText(activity, file != null ? "Wallpaper saved" : "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
    }
}
