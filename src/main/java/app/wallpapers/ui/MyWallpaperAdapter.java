/*
 * Lists the user's own wallpapers, each row showing a centre-cropped thumbnail and a share button.
 * A thumbnail tap goes to MyWallpaperDeleteListener, which opens the preview with isDelete set to
 * "yes". The share button goes to ShareClickListener, which treats the item's url as a file path.
 * Both listeners read this adapter's activity and items fields at tap time, so replacing either
 * changes what later taps use.
 */
package app.wallpapers.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrarel.wallpaperspro.R;

import model.Wallpaper;

import java.util.List;

public class MyWallpaperAdapter extends RecyclerView.Adapter<MyWallpaperAdapter.MyWallpaperViewHolder> {
    /**
     * Drives the Glide loads, and is the activity that starts the preview for a result and the
     * share chooser.
     */
    public Activity activity;
    public List<Wallpaper> items;

    public MyWallpaperAdapter(List<Wallpaper> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public MyWallpaperViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mywall, parent, false);
        return new MyWallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWallpaperViewHolder holder, int position) {
        // centerCrop fills the thumbnail view and crops any overflow, unlike the category and
        // favourite adapters, which load without it.
        Glide.with(activity).load(items.get(position).url).centerCrop().into(holder.thumbnail);

        // New listeners are made on each bind, so the captured position matches the holder's
        // current row.
        holder.thumbnail.setOnClickListener(new MyWallpaperDeleteListener(this, position));

        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyWallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView shareButton;
        public ImageView thumbnail;

        public MyWallpaperViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.wallIV);
            shareButton = (ImageView) view.findViewById(R.id.shareIV);
        }
    }

}
