/*
 * Handles a tap on a category thumbnail. When the device is online it opens PagerPreviewActivity
 * on the tapped item; otherwise it shows a short toast. The adapter's whole list goes along, so
 * the preview can page past the tapped item.
 */
package app.wallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obrarel.wallpaperspro.PagerPreviewActivity;

import util.WallpaperUtils;

import java.util.ArrayList;

import anim.TransitionUtils;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        int i = this.position;
        // adapter.context must be an Activity here; any other Context throws ClassCastException at
        // this cast.
        if (WallpaperUtils.isOnline((Activity) adapter.context)) {
            Intent intent = new Intent(adapter.context, PagerPreviewActivity.class);
            // The items list must be an ArrayList at runtime, or this cast throws
            // ClassCastException.
            intent.putParcelableArrayListExtra("wallpapers", (ArrayList) adapter.items);
            intent.putExtra("position", i);
            intent.putExtra("isDelete", "no");
            // Started with startActivity, so no result comes back, unlike the favourite listeners,
            // which use request code 10.
            adapter.context.startActivity(intent);
            TransitionUtils.animate(adapter.context);
        } else {
            Toast.makeText(adapter.context, "No Internet Connections!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
