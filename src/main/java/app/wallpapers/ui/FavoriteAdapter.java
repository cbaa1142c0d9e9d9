/*
 * Binds wallpapers to card rows, each showing a thumbnail and a heart. The heart's drawable
 * follows the item's favorite string: "no" gives the unpressed image and any other value the
 * pressed one. The adapter owns one open DatabaseHelper, which every row's FavoriteToggleListener
 * writes through. FavoriteOpenListener uses the fragment to start the preview for a result. The
 * connection is opened in the constructor and closed when the adapter is detached from its
 * RecyclerView.
 */
package app.wallpapers.ui;

import android.database.SQLException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrarel.wallpaperspro.R;

import model.Wallpaper;

import util.DatabaseHelper;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * Valid from construction until onDetachedFromRecyclerView; toggle listeners write through it
     * only while the adapter is attached.
     */
    public DatabaseHelper database;
    public Fragment fragment;
    public List<Wallpaper> items;


    public FavoriteAdapter(List<Wallpaper> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
        // The helper is created and opened in the constructor. An SQLException from openDatabase() reaches
        // whoever builds the adapter.
        this.database = new DatabaseHelper(fragment.getActivity());
        try {
            this.database.openDatabase();
        } catch (SQLException e) {
            throw e;
        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        Glide.with(fragment).load(items.get(position).url).into(holder.thumbnail);

        // equals is called on favorite, so a null favorite throws NullPointerException during
        // bind.
        if (items.get(position).favorite.equals("no")) {
            holder.favoriteButton.setImageResource(R.drawable.unpress_fav);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.press_fav);
        }

        // Listeners capture the position at bind time, and each toggle calls notifyDataSetChanged,
        // so rebound rows get fresh listeners.
        holder.thumbnail.setOnClickListener(new FavoriteOpenListener(this, position));

        holder.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // A reload sets a new adapter in this one's place, which releases this one's connection.
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        database.close();
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteButton;
        public ImageView thumbnail;

        public FavoriteViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.wallIV);
            favoriteButton = view.findViewById(R.id.downloadIV);
            CardView cardView = view.findViewById(R.id.cardView);
        }
    }
}
