/*
 * Applies the slide-up enter and exit animations to the screen change just requested by
 * startActivity or finish; the context must be an Activity, or the cast throws.
 */
package anim;

import android.app.Activity;
import android.content.Context;

import com.obrarel.wallpaperspro.R;

public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** The preview slides up when it opens; it slides down again when it closes. */
    public static void animate(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.animate_slide_up_enter, R.anim.animate_slide_up_exit);
    }
}
