/*
 * Keeps the dialog, activity, prefix path and picture url from construction. A click closes the
 * dialog and then starts the crop screen, with the url and prefix path carried as intent extras.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obrarel.wallpaperspro.CropWallActivity;

/**
 * "Crop" of the options dialog: opens the crop screen on the picture at url.
 */
public final class CropWallpaperClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final String prefixPath;
    public final String url;

    public CropWallpaperClickListener(Dialog dialog, Activity activity, String prefixPath, String url) {
        this.dialog = dialog;
        this.activity = activity;
        this.prefixPath = prefixPath;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, CropWallActivity.class);
        // The url travels under image_url and the prefix under prefixPath.
        intent.putExtra("image_url", url);
        intent.putExtra("prefixPath", prefixPath);
        activity.startActivity(intent);
    }
}
