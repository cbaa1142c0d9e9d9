/*
 * Runs the splash screen: the logo image and text start hidden, then each is made visible and
 * given its own animation. When the text animation ends, SplashAnimationListener, which receives
 * this activity, takes over.
 */
package com.obrarel.wallpaperspro;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.SplashAnimationListener;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate and kept as fields so the animation listener code can reach them.
     */
    public ImageView logoImage;
    public TextView logoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logoImage = findViewById(R.id.imageViewLogoStart);
        logoText = findViewById(R.id.textViewLogo);

        logoImage.setVisibility(View.INVISIBLE);
        logoText.setVisibility(View.INVISIBLE);

        // Load the animations
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_start);
        logoImage.setVisibility(View.VISIBLE);
        logoImage.startAnimation(logoAnimation);

        Animation textAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_right);
        logoText.setVisibility(View.VISIBLE);
        logoText.startAnimation(textAnimation);

        // Attached after startAnimation, which is fine because the animation only runs on later
        // frames, so its end callback still arrives here.
        textAnimation.setAnimationListener(new SplashAnimationListener(this));

    }


}
