/*
 * Finishes a CategoryLoadTask on the main thread two seconds after its query. It hides the loader,
 * shows the scroll view, and binds a new FavoriteAdapter over the fragment's wallpapers in a
 * three-column grid.
 */
package app.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.wallpapers.ui.FavoriteAdapter;

public final class CategoryLoadRunnable implements Runnable {
    public final CategoryFragment.CategoryLoadTask task;

    @Override
    public final void run() {
        CategoryFragment.CategoryLoadTask task = this.task;
        // The loader is removed before the content appears.
        task.fragment.loaderLayout.setVisibility(View.GONE);
        task.fragment.scrollView.setVisibility(View.VISIBLE);
        // A new adapter on each run replaces the one onActivityResult notified, so the grid shows
        // the freshly loaded list.
        task.fragment.adapter = new FavoriteAdapter(task.fragment.wallpapers, task.fragment);
        task.fragment.wallpaperList.setLayoutManager(new GridLayoutManager(task.fragment.getActivity(), 3));
        task.fragment.wallpaperList.setItemAnimator(new DefaultItemAnimator());
        task.fragment.wallpaperList.setAdapter(task.fragment.adapter);
    }

    public CategoryLoadRunnable(CategoryFragment.CategoryLoadTask task) {
        this.task = task;
    }
}
