// Stand-in for the Unity Ads SDK (an ad service, not served): the banners' listener.
package com.unity3d.services.banners;

public final class UnityBanners {
    public static IUnityBannerListener listener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void destroy() {
        // This stub only drops the listener, while the SDK also destroys the shown banner.
        listener = null;
    }
}
