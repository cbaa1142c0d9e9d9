/*
 * Handles the set-as button in CropWallActivity. It takes the crop view's current cropped bitmap
 * and passes it to WallpaperUtils. It uses the Nougat method on API 24 and above and the legacy
 * method below that.
 */
package listeners;

import android.os.Build;
import android.view.View;

import com.obrarel.wallpaperspro.CropWallActivity;

import util.WallpaperUtils;

public final class SetAsClickListener implements View.OnClickListener {
    public final CropWallActivity activity;

    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WallpaperUtils.setWallpaperNougat(this.activity, this.activity.cropView.getCroppedImage());
        } else {
            WallpaperUtils.setWallpaperLegacy(this.activity, this.activity.cropView.getCroppedImage());
        }
    }

    public SetAsClickListener(CropWallActivity activity) {
        this.activity = activity;
    }
}
