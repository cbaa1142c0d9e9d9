/*
 * Shows a carousel of picked wallpapers above a three-column grid of every wallpaper, behind a
 * loading view. onCreateView starts a WallpaperLoadTask, which reads the table in the background
 * and shuffles it. It fills wallpapers for the grid and displayWallpapers for the carousel, then
 * posts a WallpaperLoadRunnable two seconds later to bind both. Carousel pages are drawn by
 * imageListener from displayWallpapers. Taps go through ImageClickHandler, which opens the preview
 * with request code 10; a result of 10 for that code reloads everything.
 */
package app.wallpaper;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synnapps.carouselview.CarouselView;
import com.obrarel.wallpaperspro.R;

import app.wallpapers.ui.FavoriteAdapter;

import model.Wallpaper;

import util.AdManager;
import util.DatabaseHelper;
import util.WallpaperUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperFragment extends Fragment {
    public Cursor cursor;
    public DatabaseHelper database;
    public List<Wallpaper> displayWallpapers;
    public FavoriteAdapter adapter;
    public CarouselView carouselView;
    public RecyclerView wallpaperList;
    public ScrollView scrollView;
    public RelativeLayout loaderLayout;
    /**
     * Built in the constructor and handed to the carousel by WallpaperLoadRunnable; it indexes
     * displayWallpapers by page position.
     */
    public o6.d_2 imageListener;
    public List<Wallpaper> wallpapers;

    public WallpaperFragment() {
        this.imageListener = new o6.d_2() {
            @Override
            public void a(int position, ImageView view) {
                // Each page is cropped to fill its view, and the placeholder drawable shows until
                // Glide has loaded the url of the wallpaper at that position.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(WallpaperFragment.this.getActivity()).load(WallpaperFragment.this.displayWallpapers.get(position).url)
                        .placeholder(R.drawable.placeholder).into(view);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the code ImageClickHandler uses for the preview. Only a result of 10 from
        // it notifies the grid and starts a full reload, which also produces a new carousel set.
        if ((requestCode == 10) && (resultCode == 10)) {
            this.adapter.notifyDataSetChanged();
            new WallpaperLoadTask().execute(new Void[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_wallpaper, container, false);
        this.carouselView = view.findViewById(R.id.carouselView);
        this.wallpaperList = view.findViewById(R.id.wallList);
        this.scrollView = view.findViewById(R.id.scrollView);
        this.loaderLayout = view.findViewById(R.id.loaderLay);
        // Views are found first because onPreExecute toggles loaderLayout and scrollView as soon
        // as execute is called.
        new WallpaperLoadTask().execute(new Void[0]);
        AdManager.loadBanner(this.getActivity(), (LinearLayout) view.findViewById(R.id.banner_container));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the loadBanner call in onCreateView.
        AdManager.destroyBanner();
        super.onDestroyView();
    }

    public class WallpaperLoadTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, also read by the delayed WallpaperLoadRunnable
        final WallpaperFragment fragment = WallpaperFragment.this;

        @Override
        public Void doInBackground(Void... params) {
            this.fragment.database = new DatabaseHelper(this.fragment.getActivity());
            try {
                this.fragment.database.createDatabase();
            }
            catch(IOException e) {
                // An IOException from creation is turned into an Error that nothing here catches,
                // so the task stops before any query.
                throw new Error("Unable to create database");
            }

            try {
                this.fragment.database.openDatabase();
            }
            catch(SQLException e) {
                throw e;
            }
            // The helper's db field is set here because rawQuery on the next line uses it.
            this.fragment.database.db = this.fragment.database.getReadableDatabase();
            this.fragment.cursor = this.fragment.database.db.rawQuery("SELECT * FROM wallpaper_table", null);
            this.fragment.wallpapers = new ArrayList();
            // On an empty table moveToFirst returns false, leaving wallpapers empty.
            if(this.fragment.cursor.moveToFirst()) {
                do {
                    // Columns are read by name for each row and passed to Wallpaper as id,
                    // category, url, favourite.
                    this.fragment.wallpapers.add(new Wallpaper(this.fragment.cursor.getInt(this.fragment.cursor.getColumnIndex("id")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("category")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("url")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("favourite"))));
                }
                while(this.fragment.cursor.moveToNext());
            }

            this.fragment.cursor.close();
            this.fragment.database.close();
            // The full list is shuffled so the grid order differs per load. pickCarouselItems then
            // gets the rows in that random order, and its result is shuffled again for the
            // carousel.
            Collections.shuffle(this.fragment.wallpapers);
            this.fragment.displayWallpapers = WallpaperUtils.pickCarouselItems(this.fragment.wallpapers);
            Collections.shuffle(this.fragment.displayWallpapers);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // postDelayed from onPostExecute runs the runnable on the main thread after 2000 ms,
            // so carousel and grid appear together at least two seconds after the query.
            new Handler().postDelayed(new WallpaperLoadRunnable(this), 2000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loader is VISIBLE and the content GONE until the runnable reverses both.
            this.fragment.loaderLayout.setVisibility(View.VISIBLE);
            this.fragment.scrollView.setVisibility(View.GONE);
        }
    }
}
