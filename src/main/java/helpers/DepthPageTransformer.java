/*
 * The ViewPager calls this for each page on every scroll step, passing the page's position
 * relative to the current page. Each call either resets or sets alpha, translation and scale, so a
 * page never keeps values from an earlier position.
 */
package helpers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page leaving to the right sinks back: it fades and shrinks in place while the next page
 * slides over it. Pages coming from or leaving to the left slide as usual.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 or less covers the current page and the page leaving to the left; pages
        // beyond ±1 are off screen and are made invisible.
        if (position <= 0f || position > 1f) {
            page.setAlpha(position < -1f || position > 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            // Cancels the slide, so the page stays where it is while it shrinks.
            page.setTranslationX(page.getWidth() * -position);
            // Scale shrinks linearly from 1 at position 0 to 0.75 at position 1: at 0.5 the alpha
            // is 0.5, the shift is half the width and the scale is 0.875.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
