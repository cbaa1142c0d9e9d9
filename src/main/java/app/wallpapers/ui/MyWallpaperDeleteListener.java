/*
 * Opens the preview on the tapped saved wallpaper with isDelete set to "yes". It starts the
 * preview from the adapter's activity with request code 10, so that activity receives the result.
 * Unlike the other open listeners, it makes no online check first.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import com.obrarel.wallpaperspro.PagerPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

import anim.TransitionUtils;

public final class MyWallpaperDeleteListener implements View.OnClickListener {
    public final MyWallpaperAdapter adapter;
    public final int position;

    public MyWallpaperDeleteListener(MyWallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MyWallpaperAdapter adapter = this.adapter;
        int i = this.position;
        // Throws NullPointerException right away if the listener was built without an adapter,
        // before any field is read.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.activity, PagerPreviewActivity.class);
        // items must be an ArrayList at runtime, or this cast throws ClassCastException.
        intent.putParcelableArrayListExtra("wallpapers", (ArrayList) adapter.items);
        intent.putExtra("position", i);
        intent.putExtra("isDelete", "yes");
        adapter.activity.startActivityForResult(intent, 10);
        TransitionUtils.animate(adapter.activity);
    }
}
