package util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

/**
 * The app's ads, on the Unity ads SDK: one banner at a time, the interstitial and the video ad.
 */
public final class AdManager {
    public static final String GAME_ID = "YOUR_UNITY_GAME_ID";
    public static final String BANNER = "Banner_Android";
    public static final String INTERSTITIAL = "Interstitial_Android";
    public static final String VIDEO = "Video_Android";
    public static int backPressCount;
    public static int clickCount;
    public static BannerView banner;

    private AdManager() {
    }

    /** Starts the SDK and loads the full-screen ads. */
    public static void prepareAds(Activity activity) {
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
        if ((frequency == 0 || clickCount % frequency == 0) && UnityAds.isReady(id)) {
            UnityAds.show(activity, id);
            UnityAds.load(id);
        }
    }

    /** Puts a new banner into the container; destroyBanner() releases the last one loaded. */
    public static void loadBanner(Activity activity, LinearLayout container) {
        banner = new BannerView(activity, BANNER, new UnityBannerSize(320, 50));
        banner.load();
        container.addView(banner);
    }

    public static void destroyBanner() {
        if (banner != null) {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            banner.destroy();
            banner = null;
        }
    }

    public static void destroy() {
        destroyBanner();
        UnityBanners.destroy();
    }
}
