/*
 * Base of the screen tests. Each test gets the application, a paused AsyncTask executor and a
 * Glide instance on direct executors, and the ad records, back counter and saved files are reset.
 * The helpers then launch screens and drive both queues: idle drains them in turns, finishLoads
 * also moves the clock forward, and follow launches the screen that an activity just started.
 */
package com.obrarel.wallpaperspro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.DirectGlideExecutor;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.unity3d.ads.UnityAds;

import util.AdManager;
import util.Constants;
import util.DatabaseHelper;
import util.WallpaperUtils;

import java.io.File;
import java.time.Duration;

/** Launching and idling the app's screens: AsyncTasks and Glide run when the test lets them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application app;
    /**
     * Holds AsyncTask work until idle runs it, so a test can check a screen before its background
     * task finishes.
     */
    public PausedExecutorService background;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        GlideExecutor direct = DirectGlideExecutor.create();
        // Glide is built anew for every test and torn down after it, so no cached load or executor
        // carries over between tests.
        Glide.init(app, new GlideBuilder().setSourceExecutor(direct).setDiskCacheExecutor(direct).setAnimationExecutor(direct));
        // Clears the ads recorded as shown, so index 0 in a test is that test's own first show.
        UnityAds.shown.clear();
        AdManager.backPressCount = 0;
        // SAVE_FOLDER is fixed when first read, as on a device: external storage stays where it was then
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.SAVE_FOLDER).getParentFile().toPath());
        // Empties the save folder before each test; a missing folder lists as null and nothing is
        // deleted.
        File[] saved = new File(Constants.SAVE_FOLDER).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
    }

    public void grantPermissions() {
        shadowOf(app).grantPermissions(WallpaperUtils.PERMISSIONS);
    }

    public void goOffline() {
        // A null active network makes WallpaperUtils.isOnline return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The favourite column of row id, read with a new query. */
    public String favourite(int id) {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.openDatabase();
        // The cursor closes with the try and the helper in finally, even when the read fails.
        try (Cursor cursor = helper.db.rawQuery("SELECT favourite FROM wallpaper_table WHERE id=?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            helper.close();
        }
    }

    @After
    public void tearDownApp() {
        Glide.tearDown();
    }

    /** Runs the background tasks and the main looper until neither has work left. */
    public void idle() {
        // Main-looper work may queue new background tasks, so the two queues run in turns until no
        // task is left queued.
        do {
            background.runAll();
            shadowOf(getMainLooper()).idle();
        } while (background.hasQueuedTasks());
    }

    /** Lets the loads finish and their two-second loader delay pass. */
    public void finishLoads() {
        idle();
        // idleFor moves the paused clock forward so that delayed posts run; the next idle then
        // drains whatever those posts start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        idle();
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before the loads are
        // finished.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        finishLoads();
        return activity;
    }

    /** The next activity that the screen started, launched in its turn. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reading the next started intent consumes it, so a second follow from the same screen
        // gets the intent after it; the assert fails if a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }
}
