/*
 * CropWallActivity posts this as a delayed retry when UnityAds was not yet initialized. It loads
 * the interstitial placement without checking initialization again.
 */
package listeners;

import com.unity3d.ads.UnityAds;
import com.obrarel.wallpaperspro.CropWallActivity;

public class CropLoadAdRunnable implements Runnable {
    public final CropWallActivity activity;

    public CropLoadAdRunnable(CropWallActivity cropWallActivity) {
        this.activity = cropWallActivity;
    }

    @Override
    public void run() {
        UnityAds.load(this.activity.interstitialPlacementId);
    }
}
