package app.wallpapers.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obrarel.wallpaperspro.R;

import model.Wallpaper;

import java.util.ArrayList;

/**
 * Each wallpaper becomes one zoomable page, inflated into the container on request and removed
 * when discarded.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Wallpaper> items;

    public PreviewPagerAdapter(Activity activity, ArrayList<Wallpaper> items, String str) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // This cast assumes the root of preview_list_item is a RelativeLayout. Any other root type
        // throws ClassCastException here and in isViewFromObject().
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.preview_list_item, viewGroup, false);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.imageView);
        Glide.with(activity).load(items.get(i).url).centerCrop().into(photoView);
        // The page is added to the container, and the same view is returned as its key. isViewFromObject()
        // matches that key by identity.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((RelativeLayout) obj);
    }
}
