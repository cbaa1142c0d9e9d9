package app.wallpaper;

import android.content.Intent;

import com.obrarel.wallpaperspro.PagerPreviewActivity;

import java.util.ArrayList;

import anim.TransitionUtils;

/**
 * Given to the carousel as its click listener. A tap on picture n opens the preview of the
 * carousel's wallpapers at n.
 */
public final class ImageClickHandler implements o6.c_2 {
    public final WallpaperFragment.WallpaperLoadTask task;

    public ImageClickHandler(WallpaperFragment.WallpaperLoadTask task) {
        this.task = task;
    }

    @Override
    public void a(int position) {
        WallpaperFragment fragment = this.task.fragment;
        Intent intent = new Intent(fragment.getActivity(), PagerPreviewActivity.class);
        intent.putParcelableArrayListExtra("wallpapers", (ArrayList) fragment.displayWallpapers);
        intent.putExtra("position", position);
        intent.putExtra("isDelete", "no");
        fragment.startActivityForResult(intent, 10);
        TransitionUtils.animate(fragment.getActivity());
    }
}
