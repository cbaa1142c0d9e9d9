/*
 * Completes a WallpaperLoadTask on the main thread, two seconds after its query. It swaps the
 * loader for the scroll view, then wires the carousel to displayWallpapers and the grid to
 * wallpapers.
 */
package app.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.wallpapers.ui.FavoriteAdapter;

public final class WallpaperLoadRunnable implements Runnable {
    public final WallpaperFragment.WallpaperLoadTask task;

    @Override
    public final void run() {
        WallpaperFragment.WallpaperLoadTask task = this.task;
        task.fragment.loaderLayout.setVisibility(View.GONE);
        task.fragment.scrollView.setVisibility(View.VISIBLE);
        task.fragment.carouselView.setImageListener(task.fragment.imageListener);
        // The carousel gets one page per entry of displayWallpapers, the same list that
        // imageListener and ImageClickHandler index by position.
        task.fragment.carouselView.setPageCount(task.fragment.displayWallpapers.size());
        task.fragment.carouselView.setImageClickListener(new ImageClickHandler(task));
        // A new FavoriteAdapter over the full list replaces any earlier one; onActivityResult
        // relies on this field having been set.
        task.fragment.adapter = new FavoriteAdapter(task.fragment.wallpapers, task.fragment);
        task.fragment.wallpaperList.setLayoutManager(new GridLayoutManager(task.fragment.getActivity(), 3));
        task.fragment.wallpaperList.setItemAnimator(new DefaultItemAnimator());
        task.fragment.wallpaperList.setAdapter(task.fragment.adapter);
    }

    public WallpaperLoadRunnable(WallpaperFragment.WallpaperLoadTask task) {
        this.task = task;
    }
}
