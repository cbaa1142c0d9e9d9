/*
 * On a click it asks Glide for the picture at url as a bitmap and closes the dialog at once,
 * without waiting. When the bitmap arrives on the main thread, it goes to the API 24 setter or the
 * older one in WallpaperUtils, and that setter applies it and shows a toast.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.WallpaperUtils;

/**
 * "Apply now" of the options dialog: loads the picture at url and sets it as the wallpaper.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final String url;

    public SetWallpaperClickListener(Dialog dialog, Activity activity, String url) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so a load still running
        // when the activity is destroyed is cleared and never delivered; CustomTarget's
        // no-argument constructor asks for the original size.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperUtils.setWallpaperNougat(activity, bitmap);
                } else {
                    WallpaperUtils.setWallpaperLegacy(activity, bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        dialog.dismiss();
    }
}
