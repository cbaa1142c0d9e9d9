/*
 * Drives the category list and My Wallpapers screens through the AppTest helpers, against the
 * shipped database and the save folder. The tests check loading and filtering, tile taps with and
 * without a network, and the interstitial on the back counter. They also check that saved files
 * are listed, opened for deleting, refreshed on a result and shared through a content uri.
 */
package com.obrarel.wallpaperspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;

import model.Wallpaper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import util.AdManager;
import util.Constants;

import java.io.File;
import java.util.ArrayList;

public class ListScreensTest extends AppTest {
    private CatListActivity category(String folder) {
        return launch(CatListActivity.class, new Intent(app, CatListActivity.class).putExtra("folder", folder));
    }

    private static View tile(RecyclerView grid, int position, int id) {
        // Throws a NullPointerException when the tile is not laid out yet, so callers let the main
        // looper idle first.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File save(String name) throws Exception {
        File file = new File(Constants.SAVE_FOLDER, name);
        file.getParentFile().mkdirs();
        // Fails if the file already exists; setUpApp has emptied the folder, so each name is new.
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void categoryListShowsOnlyItsRowsAfterTheLoader() {
        // Built without finishLoads, so the loader is still on screen for the next check.
        CatListActivity activity = Robolectric.buildActivity(CatListActivity.class,
                new Intent(app, CatListActivity.class).putExtra("folder", "Nature")).setup().get();
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.topTxt)).getText().toString());
        assertEquals(View.VISIBLE, activity.loaderLayout.getVisibility());
        finishLoads();
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
        // The shipped database is expected to hold exactly two Nature rows.
        assertEquals(2, activity.wallList.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) activity.wallList.getLayoutManager()).getSpanCount());
        for (Wallpaper wallpaper : activity.wallpapers) {
            assertEquals("Nature", wallpaper.category);
        }

        tile(activity.wallList, 1, R.id.catIV).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<Wallpaper> shown = preview.getParcelableArrayListExtra("wallpapers");
        // The position extra indexes into the passed list, so it must land on the url of the
        // tapped tile.
        assertEquals(activity.wallpapers.get(1).url, shown.get(preview.getIntExtra("position", -1)).url);
        // Category lists open previews with no for isDelete; saved files get yes, as checked
        // below.
        assertEquals("no", preview.getStringExtra("isDelete"));
    }

    @Test
    public void categoryTileTapOfflineOnlyShowsToast() {
        CatListActivity activity = category("City");
        goOffline();
        tile(activity.wallList, 0, R.id.catIV).performClick();
        assertEquals("No Internet Connections!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tenthBackPressShowsTheInterstitialAndStays() {
        CatListActivity activity = category("City");
        // Starts at 8: the first press makes it 9 and the screen leaves, and the press on a new
        // screen makes it 10, which shows the interstitial and stays.
        AdManager.backPressCount = 8;
        activity.findViewById(R.id.backIV).performClick();
        assertTrue(activity.isFinishing());
        activity = category("City");
        activity.findViewById(R.id.backIV).performClick();
        assertEquals(10, AdManager.backPressCount);
        assertEquals(AdManager.INTERSTITIAL, UnityAds.shown.get(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void myWallpapersListSavedFilesAndOpenThemForDeleting() throws Exception {
        // Sorted by path, a.png is tile 0 and b.png is tile 1.
        File first = save("a.png");
        save("b.png");
        MyWallActivity activity = launch(MyWallActivity.class, new Intent(app, MyWallActivity.class));
        assertEquals(2, activity.wallList.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) activity.wallList.getLayoutManager()).getSpanCount());

        tile(activity.wallList, 1, R.id.wallIV).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        // Request 10 is the code that MyWallActivity's onActivityResult checks before it reloads.
        assertEquals(10, preview.requestCode);
        assertEquals(1, preview.intent.getIntExtra("position", -1));
        assertEquals("yes", preview.intent.getStringExtra("isDelete"));
        assertEquals(2, preview.intent.getParcelableArrayListExtra("wallpapers").size());

        save("c.png");
        // Result code 10 reloads the list, which now finds c.png as well.
        shadowOf(activity).receiveResult(preview.intent, 10, new Intent());
        assertEquals(3, activity.wallList.getAdapter().getItemCount());

        // Lets the new adapter lay out its tiles before one is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tile(activity.wallList, 0, R.id.shareIV).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content uri with a read grant rather than as a file path; its
        // last segment is still the file name.
        assertEquals("content", shared.getScheme());
        assertEquals(first.getName(), shared.getLastPathSegment());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content resolver reports the type from the .png name.
        assertEquals("image/png", app.getContentResolver().getType(shared));

        activity.findViewById(R.id.backIV).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myWallpapersOfAnEmptyFolderIsEmpty() {
        MyWallActivity activity = launch(MyWallActivity.class, new Intent(app, MyWallActivity.class));
        // setUpApp emptied the folder, so no tiles are listed.
        assertEquals(0, activity.wallList.getAdapter().getItemCount());
    }
}
