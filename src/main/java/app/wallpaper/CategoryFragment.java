/*
 * Shows every wallpaper row as a three-column grid behind a loading view. onCreateView inflates
 * the layout, starts a CategoryLoadTask and loads a banner. The task reads the table off the main
 * thread into the public fields, then posts a CategoryLoadRunnable two seconds later. That
 * runnable swaps the loader for the scroll view and binds a FavoriteAdapter to the list. A
 * matching result in onActivityResult repeats the whole load, so the list is rebuilt from the
 * table rather than patched in place.
 */
package app.wallpaper;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

public class CategoryFragment extends Fragment {
    /**
     * These fields are public so CategoryLoadTask and the separate CategoryLoadRunnable class can
     * write and read them; each load replaces the cursor, the helper and both lists.
     */
    public Cursor cursor;
    public DatabaseHelper database;
    public List<Wallpaper> displayWallpapers;
    public FavoriteAdapter adapter;
    public RecyclerView wallpaperList;
    public ScrollView scrollView;
    public RelativeLayout loaderLayout;
    public List<Wallpaper> wallpapers;

    public CategoryFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dereferencing the adapter first means a result arriving before the runnable has built it
        // throws NullPointerException here.
        this.adapter.getClass();
        Log.d("MyAdapter", "onActivityResult");
        // Only the pair request 10 and result 10 triggers a reload; any other combination is
        // ignored.
        if ((requestCode == 10) && (resultCode == 10)) {
            this.adapter.notifyDataSetChanged();
            // A fresh task is created because an AsyncTask instance can be executed only once; it
            // shows the loader again and replaces the adapter two seconds after its query.
            new CategoryLoadTask().execute(new Void[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_category, container, false);
        this.wallpaperList = view.findViewById(R.id.wallList);
        this.scrollView = view.findViewById(R.id.scrollView);
        this.loaderLayout = view.findViewById(R.id.loaderLay);
        // The task starts only after the three views are found, because its onPreExecute toggles
        // loaderLayout and scrollView as soon as execute is called.
        new CategoryLoadTask().execute(new Void[0]);
        AdManager.loadBanner(this.getActivity(), (LinearLayout) view.findViewById(R.id.banner_container));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the banner loaded in onCreateView before the view hierarchy is torn down.
        AdManager.destroyBanner();
        super.onDestroyView();
    }

    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, also read by the delayed CategoryLoadRunnable
        final CategoryFragment fragment = CategoryFragment.this;

        @Override
        public Void doInBackground(Void... params) {
            this.fragment.database = new DatabaseHelper(this.fragment.getActivity());
            try {
                this.fragment.database.createDatabase();
            }
            catch(IOException e) {
                // An IOException from creation becomes an Error that nothing here catches, so the
                // load ends before any query runs.
                throw new Error("Unable to create database");
            }

            try {
                this.fragment.database.openDatabase();
            }
            catch(SQLException e) {
                throw e;
            }

            // rawQuery below runs on the helper's db field, so that field must be assigned first.
            this.fragment.database.db = this.fragment.database.getReadableDatabase();
            this.fragment.cursor = this.fragment.database.db.rawQuery("SELECT * FROM wallpaper_table", null);
            this.fragment.wallpapers = new ArrayList();
            // On an empty table moveToFirst returns false and wallpapers stays an empty list.
            if(this.fragment.cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name for each row, and the values go into Wallpaper
                    // in the order id, category, url, favourite.
                    this.fragment.wallpapers.add(new Wallpaper(this.fragment.cursor.getInt(this.fragment.cursor.getColumnIndex("id")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("category")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("url")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("favourite"))));
                }
                while(this.fragment.cursor.moveToNext());
            }

            // Both are closed once every row has been copied into Wallpaper objects, so later code
            // reads only the list.
            this.fragment.cursor.close();
            this.fragment.database.close();
            // The full list is shuffled so the grid order differs per load; pickCarouselItems
            // receives the rows in that random order, and its result is shuffled again.
            Collections.shuffle(this.fragment.wallpapers);
            this.fragment.displayWallpapers = WallpaperUtils.pickCarouselItems(this.fragment.wallpapers);
            Collections.shuffle(this.fragment.displayWallpapers);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the Handler posts there; the runnable
            // fires 2000 ms later, keeping the loader up for at least two seconds after the query.
            new Handler().postDelayed(new CategoryLoadRunnable(this), 2000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loader is VISIBLE and the content GONE until CategoryLoadRunnable reverses both.
            this.fragment.loaderLayout.setVisibility(View.VISIBLE);
            this.fragment.scrollView.setVisibility(View.GONE);
        }
    }
}
