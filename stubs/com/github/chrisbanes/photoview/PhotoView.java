// Stand-in for the PhotoView library (not served): an image view that pinch-zooms between 1x and 3x.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Scales the whole view, with no panning or double-tap zoom, unlike PhotoView,
                // which zooms the image matrix.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * gesture.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
