/*
 * Opens the preview of a tapped favourite through the adapter's fragment when the device is
 * online, and shows a toast otherwise. The full list and the tapped position are passed, with
 * isDelete set to "no".
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obrarel.wallpaperspro.PagerPreviewActivity;

import util.WallpaperUtils;

import java.util.ArrayList;

import anim.TransitionUtils;

public final class RemovableFavoriteOpenListener implements View.OnClickListener {
    public final RemovableFavoriteAdapter adapter;
    public final int position;

    public RemovableFavoriteOpenListener(RemovableFavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RemovableFavoriteAdapter adapter = this.adapter;
        int i = this.position;
        // Every call below uses fragment.getActivity(), which returns null once the fragment is
        // detached from its activity.
        if (WallpaperUtils.isOnline(adapter.fragment.getActivity())) {
            Intent intent = new Intent(adapter.fragment.getActivity(), PagerPreviewActivity.class);
            // The list must be an ArrayList at runtime for this cast to succeed.
            intent.putParcelableArrayListExtra("wallpapers", (ArrayList) adapter.items);
            intent.putExtra("position", i);
            intent.putExtra("isDelete", "no");
            // Request code 10 routes the preview's result to the fragment's onActivityResult
            // rather than to its activity's.
            adapter.fragment.startActivityForResult(intent, 10);
            TransitionUtils.animate(adapter.fragment.getActivity());
        } else {
            Toast.makeText(adapter.fragment.getActivity(), "No Internet Connections!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
