/*
 * Removes a wallpaper from the favourites list when its heart is tapped, writing "no" to the
 * database before changing the list. Without the permissions in WallpaperUtils.PERMISSIONS, a tap
 * only requests them with request code 1 and changes nothing.
 */
package app.wallpapers.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

import util.WallpaperUtils;

public final class RemovableFavoriteToggleListener implements View.OnClickListener {
    public final RemovableFavoriteAdapter adapter;
    public final int position;

    public RemovableFavoriteToggleListener(RemovableFavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RemovableFavoriteAdapter adapter = this.adapter;
        int i = this.position;
        // Ask for the missing permissions before touching the database
        if (WallpaperUtils.lacksPermissions(adapter.fragment.getActivity(), WallpaperUtils.PERMISSIONS)) {
            ActivityCompat.requestPermissions(adapter.fragment.getActivity(), WallpaperUtils.PERMISSIONS, 1);
            return;
        }
        // Unfavouring also drops the item from this list
        if (adapter.items.get(i).favorite.equals("yes")) {
            // An item whose flag is not "yes" is left unchanged, and the tap only triggers a
            // refresh.
            adapter.database.setFavorite("no", adapter.items.get(i).id);
            adapter.items.get(i).favorite = "no";
            // remove(int) removes by index and shifts later items down by one. For example,
            // removing index 1 of [a, b, c] leaves [a, c], with c now at index 1.
            adapter.items.remove(i);
        }
        // The full refresh rebinds every row, so the shifted items get listeners holding their new
        // positions.
        adapter.notifyDataSetChanged();
    }
}
