/*
 * Shows the saved wallpaper files as a grid: loadWallpapers lists the save folder, turns each file
 * into a Wallpaper and installs a fresh adapter. It runs at creation and again when the screen
 * started for request 10 returns result 10, so deleted or new files show up.
 */
package com.obrarel.wallpaperspro;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.ui.MyWallpaperAdapter;

import base.BaseActivity;

import listeners.MyWallBackClickListener;

import model.Wallpaper;

import util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpapers saved in Constants.SAVE_FOLDER, in a three-column grid. The url of each is its
 * file path.
 */
public class MyWallActivity extends BaseActivity {
    public RecyclerView wallList;
    public MyWallpaperAdapter adapter;
    public List<Wallpaper> wallpapers;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_wall);
        this.wallList = findViewById(R.id.wallList);
        this.wallList.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.backIV).setOnClickListener(new MyWallBackClickListener(this));
        loadWallpapers();
    }

    /**
     * Rebuilds both the list and the adapter on every call, so the grid matches the folder as it
     * is at that moment.
     */
    public void loadWallpapers() {
        this.wallpapers = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and an empty adapter is still installed.
        File[] files = new File(Constants.SAVE_FOLDER).listFiles();
        if (files != null) {
            // Sorting by path fixes both the order and the ids: a.png and b.png become ids 0 and
            // 1.
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                this.wallpapers.add(new Wallpaper(i, "saved", files[i].getAbsolutePath(), "no"));
            }
        }
        this.adapter = new MyWallpaperAdapter(this.wallpapers, this);
        this.wallList.setAdapter(this.adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            loadWallpapers();
        }
    }
}
