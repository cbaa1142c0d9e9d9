/*
 * Opens the preview of a tapped favourite through the adapter's fragment when the device is
 * online, and shows a toast otherwise. Starting through the fragment with request code 10 sends
 * the preview's result to that fragment's onActivityResult.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obrarel.wallpaperspro.PagerPreviewActivity;

import util.WallpaperUtils;

import java.util.ArrayList;

import anim.TransitionUtils;

public final class FavoriteOpenListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public FavoriteOpenListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavoriteAdapter adapter = this.adapter;
        int i = this.position;
        // Every step here goes through fragment.getActivity(), which returns null once the
        // fragment is detached from its activity.
        if (WallpaperUtils.isOnline(adapter.fragment.getActivity())) {
            Intent intent = new Intent(adapter.fragment.getActivity(), PagerPreviewActivity.class);
            // The list must be an ArrayList at runtime for this cast. The whole list is sent, and
            // position picks the starting page.
            intent.putParcelableArrayListExtra("wallpapers", (ArrayList) adapter.items);
            intent.putExtra("position", i);
            intent.putExtra("isDelete", "no");
            adapter.fragment.startActivityForResult(intent, 10);
            TransitionUtils.animate(adapter.fragment.getActivity());
        } else {
            Toast.makeText(adapter.fragment.getActivity(), "No Internet Connections!!!", Toast.LENGTH_SHORT).show();
        }
    }

}
