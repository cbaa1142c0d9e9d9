/*
 * Flips a wallpaper's favourite flag when its heart is tapped. The new value is written to the
 * database first, then to the in-memory item. Without the permissions in
 * WallpaperUtils.PERMISSIONS, a tap only requests them with request code 1, so the user has to tap
 * again after granting.
 */
package app.wallpapers.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

import util.WallpaperUtils;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public FavoriteToggleListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavoriteAdapter adapter = this.adapter;
        int i = this.position;
        // Ask for the missing permissions before touching the database
        if (WallpaperUtils.lacksPermissions(adapter.fragment.getActivity(), WallpaperUtils.PERMISSIONS)) {
            ActivityCompat.requestPermissions(adapter.fragment.getActivity(), WallpaperUtils.PERMISSIONS, 1);
            return;
        }
        // Any value other than "no" counts as favourite and is switched to "no". For example, "no"
        // becomes "yes", and "yes" becomes "no".
        if (adapter.items.get(i).favorite.equals("no")) {
            adapter.database.setFavorite("yes", adapter.items.get(i).id);
            adapter.items.get(i).favorite = "yes";
        } else {
            adapter.database.setFavorite("no", adapter.items.get(i).id);
            adapter.items.get(i).favorite = "no";
        }
        // A full refresh rebinds every row, so the heart drawable picks up the changed flag.
        adapter.notifyDataSetChanged();
    }
}
