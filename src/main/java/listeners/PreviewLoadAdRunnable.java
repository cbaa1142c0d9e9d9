/*
 * When run, requests a load of PagerPreviewActivity's interstitial placement, so that load can be
 * posted to a Handler for later.
 */
package listeners;

import com.unity3d.ads.UnityAds;
import com.obrarel.wallpaperspro.PagerPreviewActivity;

public class PreviewLoadAdRunnable implements Runnable {
    public final PagerPreviewActivity activity;

    public PreviewLoadAdRunnable(PagerPreviewActivity pagerPreviewActivity) {
        this.activity = pagerPreviewActivity;
    }

    @Override
    public void run() {
        UnityAds.load(this.activity.interstitialPlacementId);
    }
}
