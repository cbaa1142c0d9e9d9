/*
 * Binds wallpapers to card rows in a list where unfavouring removes the row. Each row shows a
 * thumbnail and a heart, unpressed for "no" and pressed for any other value. One DatabaseHelper,
 * opened in the constructor and closed on detach from the RecyclerView, is shared by every row's
 * RemovableFavoriteToggleListener. Thumbnail taps go to RemovableFavoriteOpenListener, which
 * starts the preview for a result through the fragment. Rows use the same item_wallpaper layout
 * and view ids as FavoriteAdapter.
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

public class RemovableFavoriteAdapter extends RecyclerView.Adapter<RemovableFavoriteAdapter.RemovableFavoriteViewHolder> {
    /**
     * Shared with the toggle listeners; usable from construction until onDetachedFromRecyclerView
     * closes it.
     */
    public DatabaseHelper database;
    public Fragment fragment;
    /**
     * The toggle listener removes unfavourited items from this list, and getItemCount reads its
     * current size.
     */
    public List<Wallpaper> items;


    public RemovableFavoriteAdapter(List<Wallpaper> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
        // The helper is created and opened eagerly, so building the adapter touches the database.
        // An SQLException from openDatabase() reaches the caller.
        this.database = new DatabaseHelper(fragment.getActivity());
        try {
            this.database.openDatabase();
        } catch (SQLException e) {
            throw e;
        }
    }

    @Override
    public RemovableFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new RemovableFavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemovableFavoriteViewHolder holder, int position) {
        Glide.with(fragment).load(items.get(position).url).into(holder.thumbnail);

        // equals is called on favorite, so a null favorite throws NullPointerException during
        // bind.
        if (items.get(position).favorite.equals("no")) {
            holder.favoriteButton.setImageResource(R.drawable.unpress_fav);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.press_fav);
        }


        // Positions captured here go stale after a removal until notifyDataSetChanged rebinds
        // every row. For example, removing item 2 of 5 shifts items 3 and 4 down to 2 and 3, and
        // the rebind gives their listeners those new positions.
        holder.thumbnail.setOnClickListener(new RemovableFavoriteOpenListener(this, position));

        holder.favoriteButton.setOnClickListener(new RemovableFavoriteToggleListener(this, position));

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

    public static class RemovableFavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteButton;
        public ImageView thumbnail;

        public RemovableFavoriteViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.wallIV);
            favoriteButton = view.findViewById(R.id.downloadIV);
            CardView cardView = view.findViewById(R.id.cardView);
        }
    }
}
