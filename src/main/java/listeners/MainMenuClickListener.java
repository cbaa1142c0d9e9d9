package listeners;

import android.view.View;

import com.obrarel.wallpaperspro.MainActivity;

import drawer.DrawerController;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Opens the drawer fully. The cast requires activity.drawer to be a DrawerController.
     */
    public final void onClick(View view) {
        ((DrawerController) this.activity.drawer).setDrawerOpen(true, 1.0f);
    }

    public MainMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
