/*
 * Builds a reveal but does not start it. Three animators run together and take X scale, Y scale
 * and alpha each from 0 to 1, so the view pops out of its pivot while it fades in.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** Grows the view from nothing to its size while it fades in; the caller sets timing and starts it. */
    public static AnimatorSet createRevealAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return set;
    }
}
