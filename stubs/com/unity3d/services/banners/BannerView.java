// Stand-in for the Unity Ads SDK (an ad service, not served): a banner that, once loaded, shows a
// plain grey box marked "Ad" of the banner's size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    public final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(size.height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void load() {
        // Nothing is requested in this stub: it shows "Ad" and reports the banner loaded at once,
        // while the SDK loads it over the network.
        setText("Ad");
        if (UnityBanners.listener != null) {
            UnityBanners.listener.onUnityBannerLoaded(placementId, this);
        }
    }

    public void destroy() {
        setText(null);
    }
}
