/*
 * Lets the user crop an image and set it as the wallpaper. onCreate sets up Unity Ads with a
 * 320x50 banner and an interstitial load, and picks window flags from the status bar height. It
 * then loads the image_url extra into the CropImageView twice: through the view's own async URI
 * loader and through Glide. The set-as icon hands the cropped bitmap on through
 * SetAsClickListener, and the back icon goes through CropBackClickListener. The placement fields
 * are public so CropLoadAdRunnable can reuse the interstitial ID when it retries a load.
 */
package com.obrarel.wallpaperspro;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.d_2;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

import base.BaseActivity;

import listeners.CropBackClickListener;
import listeners.CropLoadAdRunnable;
import listeners.SetAsClickListener;

import java.util.Objects;

public class CropWallActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public CropImageView cropView;
    public LinearLayout bannerContainer;
    public String imageUrl;
    /**
     * These are the IDs passed to UnityAds.initialize, the banner view and UnityAds.load
     * respectively.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String bannerPlacementId = "Banner_Android";
    public String interstitialPlacementId = "Interstitial_Android";

    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code returns right after super has handled it.
        if (requestCode != 203) {
            return;
        }
        d_2 result = null;
        if (data != null) {
            result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        }
        // Results other than RESULT_OK and 204 are ignored. Both require the result extra to be
        // present.
        if (resultCode != RESULT_OK) {
            if (resultCode == 204) {
                Objects.requireNonNull(result);
                return;
            }
            return;
        }
        Objects.requireNonNull(result);
    }

    @Override 
    public void onBackPressed() {
        // There is no back-press ad counting here, unlike CatListActivity; the press goes straight
        // to the dispatcher.
        backPressedDispatcher.handleBackPress();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crop_wall_activity);
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        UnityAds.initialize(this, this.unityGameId, false);
        // The banner is loaded before it is added to banner_container.
        BannerView bannerView = new BannerView(this, this.bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.load();
        this.bannerContainer.addView(bannerView);
        // If the SDK is already initialized, the interstitial loads now. Otherwise
        // CropLoadAdRunnable retries the load once after 5 seconds.
        if (UnityAds.isInitialized()) {
            UnityAds.load(this.interstitialPlacementId);
        } else {
            new Handler().postDelayed(new CropLoadAdRunnable(this), 5000L);
        }
        // Both listeners set below have empty callbacks, so ad events change nothing on this
        // screen.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerClick(String str) {
            }

            @Override
            public void onUnityBannerError(String str) {
            }

            @Override
            public void onUnityBannerHide(String str) {
            }

            @Override
            public void onUnityBannerLoaded(String str, View view) {
            }

            @Override
            public void onUnityBannerShow(String str) {
            }

            @Override
            public void onUnityBannerUnloaded(String str) {
            }
        });
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String str) {
            }

            @Override
            public void onUnityAdsStart(String str) {
            }

            @Override
            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
            }
        });
        // The interstitial load is requested again, whichever branch ran above.
        UnityAds.load(this.interstitialPlacementId);
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Compares the system status bar height with 24dp in pixels. At 480 dpi that is 480/160*24
        // = 72 px. A taller bar gets FLAG_LAYOUT_NO_LIMITS and any other FLAG_FULLSCREEN. A missing
        // dimen counts as 0 and so takes the FLAG_FULLSCREEN branch.
        if ((identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0) > Math.round((Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f) * 24.0f)) {
            // setFlags takes the flags and a mask. Passing the same constant for both turns on
            // that one flag and leaves the others as they are.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Intent intent = getIntent();
        // An image_url extra is required, because the same string is parsed as a URI for the crop
        // view and also given to Glide as the load source.
        this.imageUrl = intent.getStringExtra("image_url");
        intent.getStringExtra("prefixPath");
        this.cropView = (CropImageView) findViewById(R.id.CropImageView);
        this.cropView.setImageUriAsync(Uri.parse(this.imageUrl));
        // When the Glide download is ready, its bitmap replaces the crop view's image.
        // onLoadCleared does nothing, so that bitmap stays set.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(this.imageUrl);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                CropWallActivity.this.cropView.setImageBitmap(bitmap);
            }
        });

        ((ImageView) findViewById(R.id.setAsIV)).setOnClickListener(new SetAsClickListener(this));
        ((ImageView) findViewById(R.id.backIV)).setOnClickListener(new CropBackClickListener(this));
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
