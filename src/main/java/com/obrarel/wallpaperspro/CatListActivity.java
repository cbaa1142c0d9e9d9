/*
 * Shows the wallpapers of one category. onCreate reads the category name from the launching
 * intent, puts it in the title and starts LoadWallsTask. The task shows the loader, queries
 * wallpaper_table for that category on a background thread and builds a shuffled Wallpaper list.
 * CatLoadFinishedRunnable then swaps the loader for the grid two seconds later. The public fields
 * are the state these steps share: the task writes dbHelper, cursor and wallpapers, and the
 * runnable reads folder and wallpapers and sets adapter.
 */
package com.obrarel.wallpaperspro;

import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.ui.CategoryAdapter;

import base.BaseActivity;

import model.Wallpaper;

import util.AdManager;
import util.DatabaseHelper;

import listeners.BackClickListener;
import listeners.CatLoadFinishedRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public CategoryAdapter adapter;
    public Cursor cursor;
    public DatabaseHelper dbHelper;
    public String folder;
    public RelativeLayout loaderLayout;
    public RecyclerView wallList;
    public List<Wallpaper> wallpapers;

    @Override 
    public void onBackPressed() {
        // The counter is incremented first, so the press that makes it exactly 10 shows an
        // interstitial instead of going back. For example, 9 becomes 10 and there is no
        // navigation, while 10 becomes 11 and the activity navigates normally.
        if (++AdManager.backPressCount == 10) {
            AdManager.showInterstitial(this, null, 0);
        } else {
            backPressedDispatcher.handleBackPress();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cat_list);
        // The launching intent must carry extras with a folder string, because getExtras() returns
        // null when there are none and this line then throws.
        this.folder = getIntent().getExtras().getString("folder");
        this.wallList = (RecyclerView) findViewById(R.id.wallList);
        this.loaderLayout = (RelativeLayout) findViewById(R.id.loaderLay);
        ((TextView) findViewById(R.id.topTxt)).setText(this.folder);
        ((ImageView) findViewById(R.id.backIV)).setOnClickListener(new BackClickListener(this));
        // The list stays hidden until the task's delayed runnable shows it.
        new LoadWallsTask().execute(new Void[0]);
        AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));
        AdManager.prepareAds(this);
    }

    @Override
    public void onDestroy() {
        // Ad state is torn down before the platform's own destroy work.
        AdManager.destroy();
        super.onDestroy();
    }

    public class LoadWallsTask extends AsyncTask<Void, Void, Void> {
        /**
         * CatLoadFinishedRunnable reaches the activity's views and fields through this field.
         */
        public final CatListActivity activity = CatListActivity.this;

        public LoadWallsTask() {
        }

        @Override 
        public void onPreExecute() {
            super.onPreExecute();
            CatListActivity.this.loaderLayout.setVisibility(View.VISIBLE);
            CatListActivity.this.wallList.setVisibility(View.GONE);
        }

        public Void doInBackground(Void... params) {
            // An IOException from createDatabase is rethrown as an Error, so the task never
            // reaches the query.
            CatListActivity.this.dbHelper = new DatabaseHelper(CatListActivity.this);
            try {
                CatListActivity.this.dbHelper.createDatabase();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            DatabaseHelper helper = CatListActivity.this.dbHelper;
            // The query below binds folder through String.valueOf, so a null folder is bound as
            // the text "null".
            helper.db = helper.getReadableDatabase();
            // the category is bound as an argument instead of being pasted into the SQL
            CatListActivity.this.cursor = helper.db.rawQuery("SELECT * FROM wallpaper_table WHERE category=?", new String[]{String.valueOf(CatListActivity.this.folder)});
            CatListActivity.this.wallpapers = new ArrayList<>();
            // moveToFirst returns false on an empty result, which leaves wallpapers empty rather
            // than null. Each row maps its id, category, url and favourite columns by name.
            if (CatListActivity.this.cursor.moveToFirst()) {
                do {
                    CatListActivity.this.wallpapers.add(new Wallpaper(CatListActivity.this.cursor.getInt(CatListActivity.this.cursor.getColumnIndex("id")), CatListActivity.this.cursor.getString(CatListActivity.this.cursor.getColumnIndex("category")), CatListActivity.this.cursor.getString(CatListActivity.this.cursor.getColumnIndex("url")), CatListActivity.this.cursor.getString(CatListActivity.this.cursor.getColumnIndex("favourite"))));
                } while (CatListActivity.this.cursor.moveToNext());
            }
            // Cursor and helper are closed here, so only the in-memory list is handed on.
            CatListActivity.this.cursor.close();
            helper.close();
            // The list is shuffled in place, so the grid order changes between loads of the same
            // category.
            Collections.shuffle(CatListActivity.this.wallpapers);
            return null;
        }

        @Override 
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Handler() binds to the calling thread's looper. onPostExecute runs on the main
            // thread, so the runnable updates the views there.
            new Handler().postDelayed(new CatLoadFinishedRunnable(this), 2000L);
        }
    }
}
