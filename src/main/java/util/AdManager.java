/*
 * Holds only static state, so the counters and the list of live banners are shared by every screen
 * for the life of the process. prepareAds must run before any show or banner call. showAd gates
 * each show on clickCount and on readiness, destroyBanner prunes the banner list, and destroy
 * empties it.
 */
package util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's ads, on the Unity ads SDK: one banner at a time, the interstitial and the video ad.
 */
public final class AdManager {
    public static final String GAME_ID = "YOUR_UNITY_GAME_ID";
    public static final String BANNER = "Banner_Android";
    public static final String INTERSTITIAL = "Interstitial_Android";
    public static final String VIDEO = "Video_Android";
    /**
     * Static, so the counts carry over from one screen to the next; showAd reads clickCount, but
     * nothing here changes either count.
     */
    public static int backPressCount;
    public static int clickCount;
    public static final List<BannerView> banners = new ArrayList<>();

    private AdManager() {
    }

    /** Starts the SDK and loads the full-screen ads. */
    public static void prepareAds(Activity activity) {
        // The third argument, false, runs the SDK outside test mode.
        UnityAds.initialize(activity, GAME_ID, false);
        UnityAds.load(INTERSTITIAL);
        UnityAds.load(VIDEO);
    }

    public static void showInterstitial(Activity activity, String placementId, int frequency) {
        showAd(activity, placementId == null ? INTERSTITIAL : placementId, frequency);
    }

    /**
     * Shows the ad (the video ad when placementId is null) if it is ready and clickCount is a
     * multiple of frequency; a frequency of 0 shows it every time.
     */
    public static void showAd(Activity activity, String placementId, int frequency) {
        String id = placementId == null ? VIDEO : placementId;
        // frequency 0 is checked first, so the modulo never divides by zero; with frequency 3,
        // clickCount 6 shows the ad and 7 does not.
        if ((frequency == 0 || clickCount % frequency == 0) && UnityAds.isReady(id)) {
            UnityAds.show(activity, id);
            // Loads the placement again so that a later show finds it ready.
            UnityAds.load(id);
        }
    }

    /** Puts a new banner into the container. */
    public static void loadBanner(Activity activity, LinearLayout container) {
        BannerView banner = new BannerView(activity, BANNER, new UnityBannerSize(320, 50));
        banner.load();
        container.addView(banner);
        banners.add(banner);
    }

    /** Releases the banners that have left the screen. */
    public static void destroyBanner() {
        // Removing through the iterator keeps the loop valid while the list shrinks.
        for (Iterator<BannerView> it = banners.iterator(); it.hasNext(); ) {
            BannerView banner = it.next();
            if (!banner.isAttachedToWindow()) {
                banner.destroy();
                it.remove();
            }
        }
    }

    public static void destroy() {
        for (BannerView banner : banners) {
            banner.destroy();
        }
        banners.clear();
        UnityBanners.destroy();
    }
}
