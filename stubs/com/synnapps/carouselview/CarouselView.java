// Stand-in for the carousel library's CarouselView (not served): a pager of pageCount pictures, each
// filled by the image listener; a tap on one goes to the click listener.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import o6.c_2;
import o6.d_2;

public class CarouselView extends FrameLayout {
    public final ViewPager pager;
    public d_2 imageListener;
    public c_2 imageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(d_2 listener) {
        imageListener = listener;
    }

    public void setImageClickListener(c_2 listener) {
        imageClickListener = listener;
    }

    /**
     * Pages never advance by themselves and no indicator is drawn in this stub, unlike the
     * library's CarouselView, which auto-slides on a timer.
     */
    public void setPageCount(int count) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                imageListener.a(position, image);
                image.setOnClickListener(view -> {
                    if (imageClickListener != null) {
                        imageClickListener.a(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }
}
