/*
 * Shows a swipeable full-screen preview of the wallpapers passed in the intent, with back,
 * download and set-as buttons and Unity banner and interstitial ads. onCreate fills wallpapers and
 * viewPager from the intent extras "wallpapers" and "position", and every click listener reads
 * both at click time. So no click can be handled before onCreate has run. The set-as flow checks
 * permissions, then opens an options dialog that applies or crops the current page's image. The
 * download flow opens a confirm dialog and hands PreviewClickListener to DownloadClickListener.
 * Through that listener's activity field, WallpaperTarget can later reach the same pager and list.
 */
package com.obrarel.wallpaperspro;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import listeners.DialogDismissClickListener;
import listeners.DownloadClickListener;
import listeners.PreviewLoadAdRunnable;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

import app.wallpapers.ui.PreviewPagerAdapter;

import model.Wallpaper;

import util.AdManager;
import helpers.CropWallpaperClickListener;
import util.DatabaseHelper;
import helpers.DepthPageTransformer;
import helpers.SetWallpaperClickListener;
import util.WallpaperUtils;

import animation.AnimationHelper;

import java.util.ArrayList;

public class PagerPreviewActivity extends AppCompatActivity {

    /**
     * Receives the BannerView built in onCreate.
     */
    public LinearLayout bannerContainer;
    public Button setAsButton;
    /**
     * Game and placement IDs shared by UnityAds.initialize, the BannerView and the interstitial
     * load and show calls.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String bannerPlacementId = "Banner_Android";
    public String interstitialPlacementId = "Interstitial_Android";
    public String rewardedPlacementId = "Rewarded_Android";
    public ViewPager viewPager;
    /**
     * Read from the intent in onCreate; it is null when the intent has no "wallpapers" extra.
     * Indexed by the pager's current item.
     */
    public ArrayList<Wallpaper> wallpapers;
    /**
     * Page shown first; 0 when the intent has no "position" extra.
     */
    public int startPosition;

    /**
     * Attached only to the set-as button. It counts the click for AdManager, then either asks for
     * permissions or opens the apply/crop dialog.
     */
    public View.OnClickListener setAsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against reuse on another view, since the listener is a public field.
            if (v.getId() == R.id.setAsIV) {

                AdManager.clickCount++;
                AdManager.showAd(PagerPreviewActivity.this,null, 0);


                // Requests the permissions when lacksPermissions returns true, and opens the options
                // dialog only when it returns false.
                if (WallpaperUtils.lacksPermissions(PagerPreviewActivity.this,WallpaperUtils.PERMISSIONS)){
                    // This branch only asks, with request code 1. The dialog opens on a later tap
                    // that finds the permissions granted.
                    ActivityCompat.requestPermissions(PagerPreviewActivity.this,WallpaperUtils.PERMISSIONS,1);
                } else {
                    // Taken from the page showing at tap time, so swiping after the dialog opens
                    // does not change which image is applied or cropped.
                    final String imageUrl = wallpapers.get(viewPager.getCurrentItem()).url;

                    View dialogView = LayoutInflater.from(PagerPreviewActivity.this).inflate(R.layout.dialog_options_wall, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PagerPreviewActivity.this);
                    builder.setView(dialogView);

                    CardView alertLay = (CardView) dialogView.findViewById(R.id.alertLay);
                    LinearLayout applyNow = (LinearLayout) dialogView.findViewById(R.id.applyNow);
                    LinearLayout cropWallpaper = (LinearLayout) dialogView.findViewById(R.id.cropWallpaper);

                    // Created before the two listeners are built because each listener is handed
                    // this dialog.
                    AlertDialog dialog = builder.create();
                    applyNow.setOnClickListener(new SetWallpaperClickListener(dialog, PagerPreviewActivity.this, imageUrl));
                    cropWallpaper.setOnClickListener(new CropWallpaperClickListener(dialog, PagerPreviewActivity.this, null, imageUrl));
                    // A transparent window background means only the inflated card is drawn, not
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Shown before the reveal animation starts, so the animation plays on the
                    // visible card.
                    dialog.show();

                    // Animate the options dialog layout.
                    AnimatorSet set = AnimationHelper.createRevealAnimator(alertLay);
                    // 400 ms reveal with ease-in and ease-out, the same as the download dialog
                    // below.
                    set.setDuration(400);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.start();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-down pair replaces the default exit
        // transition.
        PagerPreviewActivity.this.overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);

        bannerContainer = findViewById(R.id.bannerAd);
        // The third argument is the test-mode flag, set to false here.
        UnityAds.initialize(this, unityGameId, false);

        // Fixed 320 by 50 banner, loaded and then added to the container.
        BannerView bannerView = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.load();
        bannerContainer.addView(bannerView);

        // If the SDK is already initialized, the interstitial is requested now. Otherwise
        // PreviewLoadAdRunnable is posted to run 5000 ms later.
        if (UnityAds.isInitialized()) {
            UnityAds.load(interstitialPlacementId);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new PreviewLoadAdRunnable(this), 5000);
        }

        // Every banner and ad callback below is empty, so load, show and error events are received
        // but ignored.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
            }

            @Override
            public void onUnityBannerShow(String placementId) {
            }

            @Override
            public void onUnityBannerClick(String placementId) {
            }

            @Override
            public void onUnityBannerHide(String placementId) {
            }

            @Override
            public void onUnityBannerError(String message) {
            }
        });

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });

        UnityAds.load(interstitialPlacementId);

        // The database is opened and closed straight away. A SQLException is rethrown, so onCreate
        // fails instead of showing the pager.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            databaseHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        databaseHelper.close();
        ImageView backIV = findViewById(R.id.backIV);

        viewPager =  (ViewPager) findViewById(R.id.viewPager);
        Button downloadIV = findViewById(R.id.downloadIV);
        setAsButton = findViewById(R.id.setAsIV);

        // Both extras are read before the adapter is built; a null list goes to the adapter as is.
        wallpapers = getIntent().getParcelableArrayListExtra("wallpapers");
        startPosition = getIntent().getIntExtra("position",0);

        PreviewPagerAdapter viewPagerAdapter = new PreviewPagerAdapter(this,wallpapers,null);

        viewPager.setAdapter(viewPagerAdapter);
        // Set after setAdapter so the position refers to the adapter's pages.
        viewPager.setCurrentItem(startPosition);
        // true draws pages in reverse order while DepthPageTransformer runs.
        viewPager.setPageTransformer(true,new DepthPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is shown only if it is ready. The activity still goes back
                // either way, without waiting for the ad.
                if (UnityAds.isReady(interstitialPlacementId)) {
                    UnityAds.show(PagerPreviewActivity.this, interstitialPlacementId);
                }
                PagerPreviewActivity.this.onBackPressed();
                // Sets the same slide-down pair again after onBackPressed has already set it.
                PagerPreviewActivity.this.overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
            }
        });
        findViewById(R.id.downloadIV).setOnClickListener(new PreviewClickListener());

        setAsButton.setOnClickListener(setAsClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onDestroy() {
        // Banner resources are released before super.onDestroy.
        UnityBanners.destroy();
        super.onDestroy();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back behaviour, including the slide-down transition; returning
        // true marks the event as handled.
        onBackPressed(); // Handle back button press
        return true;
    }

    /**
     * Download button flow: it asks for permissions, then shows a yes/no dialog whose yes button
     * starts DownloadClickListener with this listener.
     */
    public class PreviewClickListener implements View.OnClickListener {
        // Outer activity, read by WallpaperTarget once the image is loaded.
        public final PagerPreviewActivity activity = PagerPreviewActivity.this;

        @Override
        public void onClick(View v) {
            WallpaperUtils.lacksPermissions(PagerPreviewActivity.this,WallpaperUtils.PERMISSIONS);
            // The dialog below opens right away, without waiting for the permission result.
            ActivityCompat.requestPermissions(PagerPreviewActivity.this,WallpaperUtils.PERMISSIONS,1);

            final Dialog dialog = new Dialog(PagerPreviewActivity.this);
            dialog.setContentView(R.layout.download_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final LinearLayout alertLay = dialog.findViewById(R.id.alertLay);

            TextView tvNo = dialog.findViewById(R.id.noBtn);
            TextView tvYes = dialog.findViewById(R.id.yesBtn);

            tvNo.setOnClickListener(new DialogDismissClickListener(dialog));
            // DownloadClickListener gets this listener, not the activity, so later steps can reach
            // the activity through the activity field.
            tvYes.setOnClickListener(new DownloadClickListener(this,dialog));

            dialog.show();
            // Animate the alert dialog layout.
            AnimatorSet set = AnimationHelper.createRevealAnimator(alertLay);
            set.setDuration(400);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        }
    }


}
