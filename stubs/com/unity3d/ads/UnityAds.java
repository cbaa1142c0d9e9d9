// Stand-in for the Unity Ads SDK (an ad service, not served). It fetches and shows no ads: a placement
// is ready once loaded after initialize, and show() uses it up and records it in shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public static final List<String> shown = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean initialized;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    /**
     * This stub only sets the flag, while the Unity Ads SDK contacts its service and can fail to
     * initialize.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void load(String placementId) {
        if (!initialized) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, placementId);
            }
            return;
        }
        ready.add(placementId);
        if (listener != null) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
            }
            return;
        }
        // Nothing plays in this stub: start and COMPLETED arrive at once, while in the SDK they
        // follow playback.
        shown.add(placementId);
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
