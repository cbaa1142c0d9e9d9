/*
 * Builds the main screen in onCreate: a view pager of three fragment pages tied to the tabs, the
 * menu button, and a drawer list filled from the database. loadCategories must fill categories
 * before the drawer adapter is built, because drawer rows are matched to that list by index. Back
 * is intercepted with an exit dialog, and onDestroy tears down every ad banner.
 */
package com.obrarel.wallpaperspro;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.wallpaper.CategoryFragment;
import app.wallpaper.FavouriteFragment;
import app.wallpaper.WallpaperFragment;

import base.BaseActivity;

import drawer.DrawerController;

import listeners.DialogDismissClickListener;
import listeners.ExitDialogClickListener;
import listeners.MainMenuClickListener;

import util.AdManager;
import util.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the wallpaper, category and favourite pages under tabs, and a drawer that lists
 * the categories and My Wallpapers.
 */
public class MainActivity extends BaseActivity {
    /**
     * Page order here must match getItem: 0 is the wallpaper page, 1 the categories and 2 the
     * favourites; the array's length is the page count.
     */
    public static final String[] PAGE_TITLES = {"Home", "Categories", "Favourites"};
    public DrawerController drawer;
    public ViewPager viewPager;
    public ListView drawerList;
    public List<String> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.drawer = findViewById(R.id.drawer);
        this.viewPager = findViewById(R.id.viewPager);
        // The adapter is set before setupWithViewPager, since the tabs are built from the
        // adapter's page count and titles.
        this.viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        findViewById(R.id.menuIV).setOnClickListener(new MainMenuClickListener(this));

        // Fills categories before the drawer rows are built; the click handler below relies on the
        // list being complete.
        loadCategories();
        // A copy, so My Wallpapers is added only to the drawer rows while categories keeps one
        // entry per category; with three categories, rows 0 to 2 open a category and row 3 opens
        // My Wallpapers.
        List<String> items = new ArrayList<>(this.categories);
        items.add("My Wallpapers");
        this.drawerList = findViewById(R.id.drawerList);
        this.drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        this.drawerList.setOnItemClickListener((parent, view, position, id) -> {
            // Offset 0f closes the drawer, animated, as the next screen opens.
            this.drawer.setDrawerOpen(true, 0f);
            if (position < this.categories.size()) {
                // The category name travels as the folder extra.
                startActivity(new Intent(this, CatListActivity.class).putExtra("folder", this.categories.get(position)));
            } else {
                startActivity(new Intent(this, MyWallActivity.class));
            }
        });
        // Ads are prepared once per main screen, here; onDestroy releases them.
        AdManager.prepareAds(this);
    }

    /** The distinct categories of the database, for the drawer. */
    public void loadCategories() {
        // Appends to categories without clearing it, so it runs once per screen, from onCreate.
        DatabaseHelper helper = new DatabaseHelper(this);
        helper.openDatabase();
        // DISTINCT gives one row per category name, sorted, with the name in column 0; an empty
        // table leaves the drawer with only My Wallpapers.
        Cursor cursor = helper.db.rawQuery("SELECT DISTINCT category FROM wallpaper_table ORDER BY category", null);
        while (cursor.moveToNext()) {
            this.categories.add(cursor.getString(0));
        }
        cursor.close();
        helper.db.close();
    }

    /** Back asks first: yes leaves the app, no stays. */
    @Override
    public void onBackPressed() {
        // Builds a new dialog on each press and never calls the superclass, so back alone never
        // finishes this screen; the yes button decides that.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.noBtn).setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.findViewById(R.id.yesBtn).setOnClickListener(new ExitDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Destroys every tracked banner, not only the detached ones, before the activity itself is
        // torn down.
        AdManager.destroy();
        super.onDestroy();
    }

    public static class PagesAdapter extends FragmentPagerAdapter {
        public PagesAdapter(FragmentManager manager) {
            // Only the page on screen is resumed; the others stay at most started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only for a page it has no fragment for yet; any position above
            // 1 gives the favourites page.
            return position == 0 ? new WallpaperFragment() : position == 1 ? new CategoryFragment() : new FavouriteFragment();
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must lie in 0 to 2, the pager's range from getCount.
            return PAGE_TITLES[position];
        }
    }
}
