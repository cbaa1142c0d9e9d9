/*
 * Shows a list of wallpapers as thumbnails, each loaded by Glide from the item's url. Each bind
 * attaches a CategoryClickListener that holds this adapter and the row's position. A tap therefore
 * reads the same context and items list that the adapter holds.
 */
package app.wallpapers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrarel.wallpaperspro.R;

import model.Wallpaper;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Used for Glide loads, and cast to Activity by CategoryClickListener, so it must be an
     * Activity.
     */
    public Context context;
    public List<Wallpaper> items;


    public CategoryAdapter(List<Wallpaper> items, String category, Context context) {
        this.items = items;
        this.context = context;

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // A new listener is made on every bind, so a recycled holder always carries the position
        // it was last bound to.
        Glide.with(context).load(items.get(position).url).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new CategoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public CategoryViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.catIV);
        }
    }
}
