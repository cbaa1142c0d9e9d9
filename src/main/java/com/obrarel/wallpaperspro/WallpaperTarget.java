/*
 * Glide target that receives the downloaded image for the download flow and passes it to
 * SaveWallpaperTask. It reaches the preview activity's pager and wallpaper list through
 * PreviewClickListener.activity.
 */
package com.obrarel.wallpaperspro;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import helpers.SaveWallpaperTask;

public class WallpaperTarget extends CustomTarget<Object> {
    public final PagerPreviewActivity.PreviewClickListener previewListener;
    // The page shown when the download was asked for, not the one shown when the bitmap arrives
    public final int index;

    public WallpaperTarget(PagerPreviewActivity.PreviewClickListener previewListener) {
        this.previewListener = previewListener;
        // Read at construction, so viewPager must already be set by PagerPreviewActivity.onCreate.
        this.index = previewListener.activity.viewPager.getCurrentItem();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The request must produce a Bitmap; any other resource type throws ClassCastException
        // here.
        Bitmap resourceBitmap = (Bitmap) resource;
        final PagerPreviewActivity activity = previewListener.activity;

        // Save the loaded image.
        final String name = activity.wallpapers.get(index).url;
        // The wallpaper's URL is passed as the save name, looked up by the page index captured
        // earlier.
        new SaveWallpaperTask(activity, resourceBitmap, name).execute();
    }
}
