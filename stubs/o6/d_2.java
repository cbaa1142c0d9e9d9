// Stand-in for the carousel library (not served): fills the image of carousel page n.
package o6;

import android.widget.ImageView;

public interface d_2 {
    void a(int position, ImageView view);
}
