/*
 * Robolectric tests that drive MainActivity through its three tab pages, navigation drawer, exit
 * dialog, wallpaper grid and carousel, and favourites, checking started intents, toasts, requested
 * permissions and stored favourite flags. start() launches the activity into the main field, which
 * every helper and assertion reads, so each test calls it (or sets main itself) before paging.
 * page() switches tabs by clicking the tab view, lets pending loads finish, then finds the shown
 * fragment by type. Tests that expect a favourite to change call grantPermissions before start,
 * while tests of the permission path skip it.
 */
package com.obrarel.wallpaperspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.unity3d.services.banners.BannerView;

import app.wallpaper.CategoryFragment;
import app.wallpaper.FavouriteFragment;
import app.wallpaper.WallpaperFragment;

import model.Wallpaper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.DatabaseHelper;

import java.time.Duration;
import java.util.ArrayList;

public class MainScreenTest extends AppTest {
    private MainActivity main;

    /**
     * Keeps the launched activity in main so page() and the assertions can reach it; calling it
     * again replaces the earlier instance.
     */
    private MainActivity start() {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return main;
    }

    /**
     * Clicks the tab's own view rather than setting the pager, so the tab listener's path is
     * exercised, and waits for loads before searching. It returns the first fragment in the
     * manager's list that is an instance of type. With Fragment.class that is whichever fragment
     * comes first, not necessarily the one at index, so that form only switches pages. No match
     * raises an AssertionError naming the type.
     */
    private <T extends Fragment> T page(int index, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(index).view.performClick();
        finishLoads();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * works only for tiles currently on screen; a missing holder ends in a NullPointerException.
     */
    private static View tile(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The count is compared with the adapter's item count. The layout manager must be a
     * GridLayoutManager with three spans; any other manager fails the cast.
     */
    private static void assertGrid(RecyclerView grid, int rows) {
        assertEquals(rows, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void pagesSwitchAndEachShowsItsBanner() {
        start();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Each click must leave the pager on the clicked index, checked for tabs 2, 1 and 0 in
        // that order.
        for (int index = 2; index >= 0; index--) {
            page(index, Fragment.class);
            assertEquals(index, pager.getCurrentItem());
        }
        // Every page holds its own banner: the first child of its banner_container must be a
        // BannerView.
        assertTrue(((LinearLayout) page(0, WallpaperFragment.class).getView().findViewById(R.id.banner_container)).getChildAt(0) instanceof BannerView);
        assertTrue(((LinearLayout) page(1, CategoryFragment.class).getView().findViewById(R.id.banner_container)).getChildAt(0) instanceof BannerView);
        assertTrue(((LinearLayout) page(2, FavouriteFragment.class).getView().findViewById(R.id.banner_container)).getChildAt(0) instanceof BannerView);
    }

    @Test
    public void menuOpensTheDrawerWhichOpensCategoriesAndMyWallpapers() {
        start();
        main.findViewById(R.id.menuIV).performClick();
        // The drawer opens with an animation that is driven by drawing. The loop therefore moves
        // the clock 20 ms and draws the window 30 times, 600 ms in all, onto a 1x1 bitmap whose
        // content is ignored.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        ListView list = main.findViewById(R.id.drawerList);
        // The drawer has four entries and the first is "Abstract". Entry 1 must open
        // CatListActivity with folder "City", and entry 3 must open MyWallActivity.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Abstract", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // getNextStartedActivity removes the intent it returns, so the later call reads only the
        // MyWallActivity start.
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CatListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("City", category.getStringExtra("folder"));
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals(MyWallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        // The first back shows a dialog whose no button must close it and keep the activity
        // running. A second back builds a fresh dialog, fetched again, whose yes button finishes
        // the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void wallpaperPageShowsLoaderThenCarouselAndGrid() {
        // Built without start() and without finishLoads, so the wallpaper page is caught before
        // its data arrives: the loader is shown and the scroll view is gone.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperFragment fragment = (WallpaperFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.loaderLay).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.scrollView).getVisibility());
        finishLoads();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.loaderLay).getVisibility());
        assertGrid(fragment.getView().findViewById(R.id.wallList), 6);
        // pager is the ViewPager inside CarouselView; it must have one page per entry of
        // displayWallpapers.
        ViewPager carousel = fragment.carouselView.pager;
        assertEquals(fragment.displayWallpapers.size(), carousel.getAdapter().getCount());
        // Moving to item 1 and idling lets the pager attach that page. Child 1 is then taken as
        // the ImageView the image listener filled for position 1.
        carousel.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView picture = (ImageView) carousel.getChildAt(1);
        assertNotNull(picture.getDrawable());
        picture.performClick();
        // The preview receives a list and a start position; the item at that position must carry
        // the url of carousel item 1.
        Intent preview = shadowOf(main).getNextStartedActivity();
        ArrayList<Wallpaper> shown = preview.getParcelableArrayListExtra("wallpapers");
        assertEquals(fragment.displayWallpapers.get(1).url, shown.get(preview.getIntExtra("position", -1)).url);
    }

    @Test
    public void gridTapOpensPreviewAndItsResultReloadsThePage() {
        start();
        CategoryFragment fragment = page(1, CategoryFragment.class);
        assertGrid(fragment.wallpaperList, 6);
        tile(fragment.wallpaperList, 2, R.id.wallIV).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Position 2 is the tapped tile, and isDelete "no" plus all six wallpapers of the page
        // travel with it.
        assertEquals(2, preview.getIntExtra("position", -1));
        assertEquals("no", preview.getStringExtra("isDelete"));
        assertEquals(6, preview.getParcelableArrayListExtra("wallpapers").size());

        // A result code of 0 leaves the loader hidden. Code 10, which PagerPreviewActivity sets
        // after a download, must show the loader again.
        shadowOf(main).receiveResult(preview, 0, new Intent());
        assertEquals(View.GONE, fragment.loaderLayout.getVisibility());
        tile(fragment.wallpaperList, 2, R.id.wallIV).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 10, new Intent());
        assertEquals(View.VISIBLE, fragment.loaderLayout.getVisibility());
    }

    @Test
    public void gridTapOfflineOnlyShowsToast() {
        start();
        goOffline();
        tile(page(0, WallpaperFragment.class).wallpaperList, 0, R.id.wallIV).performClick();
        assertEquals("No Internet Connections!!!", ShadowToast.getTextOfLatestToast());
        // Offline, the tap only shows the toast and starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void heartAsksForPermissionsFirst() {
        start();
        WallpaperFragment fragment = page(0, WallpaperFragment.class);
        Wallpaper item = fragment.adapter.items.get(0);
        // Without grantPermissions, the heart (view id downloadIV) only requests a permission.
        // Neither the item's favorite field nor the stored flag read by favourite() may change.
        tile(fragment.wallpaperList, 0, R.id.downloadIV).performClick();
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("no", item.favorite);
        assertEquals("no", favourite(item.id));
    }

    @Test
    public void heartFlipsTheFavourite() {
        grantPermissions();
        start();
        WallpaperFragment fragment = page(0, WallpaperFragment.class);
        Wallpaper item = fragment.adapter.items.get(0);
        tile(fragment.wallpaperList, 0, R.id.downloadIV).performClick();
        // Idling runs the work the click posted to the main looper before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", item.favorite);
        assertEquals("yes", favourite(item.id));
        // The tile is looked up again after each idle so the check reads the view now bound to
        // position 0. Its drawable must come from press_fav, then from unpress_fav after a second
        // click.
        ImageView heart = (ImageView) tile(fragment.wallpaperList, 0, R.id.downloadIV);
        assertEquals(R.drawable.press_fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", favourite(item.id));
        assertEquals(R.drawable.unpress_fav, shadowOf(((ImageView) tile(fragment.wallpaperList, 0, R.id.downloadIV)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesShowEmptyStateWhenThereAreNone() {
        start();
        FavouriteFragment fragment = page(2, FavouriteFragment.class);
        // No favourites were stored, so the empty-state view shows and the grid has no items.
        assertEquals(View.VISIBLE, fragment.emptyStatusView.getVisibility());
        assertEquals(0, fragment.favouriteList.getAdapter().getItemCount());
    }

    @Test
    public void favouritesListOnlyFavouritesAndTheHeartRemovesThem() throws Exception {
        grantPermissions();
        // Wallpapers 3 and 5 are marked favourite in the database before the activity starts, so
        // the favourites page loads exactly these two.
        DatabaseHelper database = new DatabaseHelper(app);
        database.createDatabase();
        database.setFavorite("yes", 3);
        database.setFavorite("yes", 5);
        start();
        FavouriteFragment fragment = page(2, FavouriteFragment.class);
        assertEquals(View.GONE, fragment.emptyStatusView.getVisibility());
        assertGrid(fragment.favouriteList, 2);
        // The id is read before the click because the list shrinks to one item afterwards, and
        // that id's stored flag must be back to no.
        int removed = fragment.favourites.get(0).id;
        tile(fragment.favouriteList, 0, R.id.downloadIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", favourite(removed));
        assertEquals(1, fragment.favouriteList.getAdapter().getItemCount());

        tile(fragment.favouriteList, 0, R.id.wallIV).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets only the remaining favourite, not the whole catalogue.
        assertEquals(1, preview.getParcelableArrayListExtra("wallpapers").size());
    }
}
