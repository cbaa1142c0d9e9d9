/*
 * Gives every screen a back dispatcher bound to its own activity, since the inner class is
 * non-static; a screen whose onBackPressed shows a dialog or counts presses can still leave
 * through it.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. backPressedDispatcher runs the plain back, which finishes the screen,
 * whatever onBackPressed the screen has.
 */
public class BaseActivity extends AppCompatActivity {
    public final BackPressedDispatcher backPressedDispatcher = new BackPressedDispatcher();

    public class BackPressedDispatcher {
        public void handleBackPress() {
            BaseActivity.super.onBackPressed();
        }
    }
}
