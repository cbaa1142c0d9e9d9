/*
 * Runs as the last step of CatListActivity loading, on the main thread two seconds after
 * LoadWallsTask finishes. It hides the loader, shows the list and attaches a CategoryAdapter over
 * the shuffled wallpapers. It reaches the activity through the task's activity field, so it must
 * run only after doInBackground has filled wallpapers.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.wallpapers.ui.CategoryAdapter;

import com.obrarel.wallpaperspro.CatListActivity;

public final class CatLoadFinishedRunnable implements Runnable {
    public final CatListActivity.LoadWallsTask asyncTask;

    @Override
    public final void run() {
        this.asyncTask.activity.loaderLayout.setVisibility(View.GONE);
        this.asyncTask.activity.wallList.setVisibility(View.VISIBLE);

        this.asyncTask.activity.adapter = new CategoryAdapter(this.asyncTask.activity.wallpapers, this.asyncTask.activity.folder, this.asyncTask.activity);
        // The grid has three columns per row.
        this.asyncTask.activity.wallList.setLayoutManager(new GridLayoutManager(this.asyncTask.activity, 3));
        this.asyncTask.activity.wallList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.asyncTask.activity.wallList.setAdapter(this.asyncTask.activity.adapter);
    }

    public CatLoadFinishedRunnable(CatListActivity.LoadWallsTask loadWallsTask) {
        this.asyncTask = loadWallsTask;
    }
}
