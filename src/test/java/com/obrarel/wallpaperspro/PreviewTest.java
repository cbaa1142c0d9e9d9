/*
 * Robolectric tests for the full-screen preview, its depth page transformer and the crop screen.
 * preview() launches PagerPreviewActivity with three local asset pictures starting at position 2,
 * so the shown picture is always grey. Download and set-as tests go through the same permission
 * and connectivity checks. saved() counts files in Constants.SAVE_FOLDER, and systemWallpaper()
 * reads what the WallpaperManager shadow received. grantPermissions must run before preview()
 * wherever a save or set is expected.
 */
package com.obrarel.wallpaperspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import helpers.DepthPageTransformer;

import model.Wallpaper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.AdManager;
import util.Constants;

import java.io.File;
import java.util.ArrayList;

public class PreviewTest extends AppTest {
    /**
     * The order fixes the file names: index 2, the start position, is grey, which later checks
     * expect as the saved file and the crop URL.
     */
    private static final String[] PICTURES = {"green", "teal", "grey"};

    private PagerPreviewActivity preview() {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        for (int i = 0; i < PICTURES.length; i++) {
            // Ids run 1 to 3, all in category Nature and not favourite; the asset URLs need no
            // network.
            wallpapers.add(new Wallpaper(i + 1, "Nature", "file:///android_asset/walls/" + PICTURES[i] + ".png", "no"));
        }
        return launch(PagerPreviewActivity.class, new Intent(app, PagerPreviewActivity.class)
                .putParcelableArrayListExtra("wallpapers", wallpapers).putExtra("position", 2).putExtra("isDelete", "no"));
    }

    private static Bitmap systemWallpaper() {
        return shadowOf(WallpaperManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private static int saved() {
        String[] files = new File(Constants.SAVE_FOLDER).list();
        // File.list gives null when the folder does not exist yet, which counts as no saved files.
        return files == null ? 0 : files.length;
    }

    /**
     * Clicks the download icon and requires the confirmation dialog to be showing. It then presses
     * the given button and idles so work posted by the button finishes before the caller checks
     * files.
     */
    private Dialog download(PagerPreviewActivity activity, int button) {
        activity.findViewById(R.id.downloadIV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void previewShowsEveryPictureFromThePositionAndBackSlidesDown() {
        PagerPreviewActivity activity = preview();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Only pages the pager has attached as children are checked, and each must already show a
        // drawable.
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            assertNotNull(((ImageView) activity.viewPager.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }
        assertTrue(((LinearLayout) activity.findViewById(R.id.bannerAd)).getChildAt(0) instanceof BannerView);

        // The back icon must show the interstitial placement first, then finish with the
        // slide-down exit animation. The system back is checked on a fresh launch, for its enter
        // animation.
        activity.findViewById(R.id.backIV).performClick();
        assertEquals(AdManager.INTERSTITIAL, UnityAds.shown.get(0));
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.animate_slide_down_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        activity = preview();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.animate_slide_down_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void depthTransformerSinksThePageLeavingRight() {
        View page = new View(app);
        // The view is 200 wide, so position 0.5 expects translationX -100, minus half a width,
        // with alpha 0.5 and scale 0.875. At -0.5 the page keeps alpha 1 and scale 1.
        page.layout(0, 0, 200, 100);
        new DepthPageTransformer().transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        assertEquals(0.875f, page.getScaleX(), 0.001f);
        new DepthPageTransformer().transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        assertEquals(1f, page.getScaleX(), 0.001f);
    }

    @Test
    public void downloadSavesTheShownPicture() {
        grantPermissions();
        PagerPreviewActivity activity = preview();
        // Answering no closes the dialog and saves nothing.
        assertFalse(download(activity, R.id.noBtn).isShowing());
        assertEquals(0, saved());

        // The rewarded placement is loaded first, so yes shows that ad before saving grey.png.
        // Result code 10 is what MainScreenTest treats as a reload, and MyWallActivity then lists
        // the one saved file.
        UnityAds.load(activity.rewardedPlacementId);
        assertFalse(download(activity, R.id.yesBtn).isShowing());
        assertEquals(activity.rewardedPlacementId, UnityAds.shown.get(0));
        assertTrue(new File(Constants.SAVE_FOLDER, "grey.png").length() > 0);
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals(1, launch(MyWallActivity.class, new Intent(app, MyWallActivity.class)).wallList.getAdapter().getItemCount());
    }

    @Test
    public void downloadWithoutPermissionsRequestsThem() {
        PagerPreviewActivity activity = preview();
        // Without permissions the yes button only requests them.
        download(activity, R.id.yesBtn);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, saved());
    }

    @Test
    public void downloadOfflineOnlyShowsToast() {
        grantPermissions();
        PagerPreviewActivity activity = preview();
        // Going offline after launch keeps the pictures already loaded; the download then stops at
        // the toast.
        goOffline();
        download(activity, R.id.yesBtn);
        assertEquals("No Internet Connections!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved());
    }

    @Test
    public void setAsWithoutPermissionsRequestsThem() {
        PagerPreviewActivity activity = preview();
        activity.findViewById(R.id.setAsIV).performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // No options dialog may appear before permissions are granted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void setAsAppliesOrCropsTheShownPicture() {
        grantPermissions();
        PagerPreviewActivity activity = preview();
        activity.findViewById(R.id.setAsIV).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // applyNow sets the shown picture as system wallpaper and closes the options; the check
        // reads the width of the bitmap the manager received.
        options.findViewById(R.id.applyNow).performClick();
        idle();
        assertFalse(options.isShowing());
        assertEquals(36, systemWallpaper().getWidth());

        activity.findViewById(R.id.setAsIV).performClick();
        // cropWallpaper instead starts CropWallActivity with the shown picture's URL, grey at
        // position 2.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cropWallpaper).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropWallActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("file:///android_asset/walls/grey.png", crop.getStringExtra("image_url"));
    }

    @Test
    public void cropSetsTheCroppedPicture() {
        grantPermissions();
        CropWallActivity activity = launch(CropWallActivity.class,
                new Intent(app, CropWallActivity.class).putExtra("image_url", "file:///android_asset/walls/teal.png"));
        // The crop view must hold a cropped image 64 high. Setting it passes a bitmap of the same
        // height to the system wallpaper, and back then finishes the screen.
        assertEquals(64, activity.cropView.getCroppedImage().getHeight());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof BannerView);
        activity.findViewById(R.id.setAsIV).performClick();
        assertEquals(64, systemWallpaper().getHeight());
        activity.findViewById(R.id.backIV).performClick();
        assertTrue(activity.isFinishing());
    }
}
