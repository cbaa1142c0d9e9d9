/*
 * Holds MainActivity and drives its drawer field on click. The drawer must already be assigned
 * before the first click, or the call throws.
 */
package listeners;

import android.view.View;

import com.obrarel.wallpaperspro.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Opens the drawer fully.
     */
    public final void onClick(View view) {
        this.activity.drawer.setDrawerOpen(true, 1.0f);
    }

    public MainMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
