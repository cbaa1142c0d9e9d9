/*
 * Handles the download button of a dialog on PagerPreviewActivity. It closes the dialog and shows
 * the rewarded ad if one is ready. It then checks permissions and connectivity, in that order,
 * before downloading the current page's wallpaper through Glide into a WallpaperTarget.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.unity3d.ads.UnityAds;
import com.obrarel.wallpaperspro.PagerPreviewActivity;
import com.obrarel.wallpaperspro.PagerPreviewActivity.PreviewClickListener;
import com.obrarel.wallpaperspro.WallpaperTarget;

import util.WallpaperUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PreviewClickListener listener;

    public final void onClick(View view) {
        PreviewClickListener previewClickListener = this.listener;
        this.dialog.dismiss();
        // The ad is shown without waiting for its outcome, so the download steps below run on the
        // same tap whether or not an ad played.
        if (UnityAds.isReady(previewClickListener.activity.rewardedPlacementId)) {
            UnityAds.show(previewClickListener.activity, previewClickListener.activity.rewardedPlacementId);
        }
        if (WallpaperUtils.lacksPermissions(previewClickListener.activity, WallpaperUtils.PERMISSIONS)) {
            // Missing permissions are requested with request code 1 and nothing is downloaded on
            // this tap, so the user has to tap again after granting them.
            ActivityCompat.requestPermissions(previewClickListener.activity, WallpaperUtils.PERMISSIONS, 1);
        } else if (WallpaperUtils.isOnline(previewClickListener.activity)) {
            RequestBuilder<Bitmap> builder = Glide.with(previewClickListener.activity).asBitmap();
            PagerPreviewActivity pagerPreviewActivity = previewClickListener.activity;
            // The wallpaper is chosen by the ViewPager's current item, so it matches the page that
            // was visible when the button was tapped.
            RequestBuilder request = builder.load(pagerPreviewActivity.wallpapers.get(pagerPreviewActivity.viewPager.getCurrentItem()).url);
            request.into(new WallpaperTarget(previewClickListener));
            Intent data = new Intent();
            // Result code 10 is set as soon as the download starts, not when it finishes.
            previewClickListener.activity.setResult(10, data);
        } else {
            Toast.makeText(previewClickListener.activity, "No Internet Connections!!!", Toast.LENGTH_SHORT).show();
        }
    }

    public DownloadClickListener(PreviewClickListener previewClickListener, Dialog dialog) {
        this.listener = previewClickListener;
        this.dialog = dialog;
    }
}
