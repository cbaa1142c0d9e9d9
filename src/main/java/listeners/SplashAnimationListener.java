/*
 * Leaves the splash screen when its animation ends. It clears the logo's animation, starts
 * MainActivity and finishes the splash activity so that back does not return to it. Start and
 * repeat events are ignored.
 */
package listeners;

import android.content.Intent;
import android.view.animation.Animation;

import com.obrarel.wallpaperspro.MainActivity;
import com.obrarel.wallpaperspro.SplashActivity;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public SplashAnimationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.logoImage.setAnimation(null);
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
