/*
 * Handles the back icon in CatListActivity by calling onBackPressed, so icon taps advance the same
 * ad counter as the system back button.
 */
package listeners;

import android.view.View;

import com.obrarel.wallpaperspro.CatListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CatListActivity activity;

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(CatListActivity activity) {
        this.activity = activity;
    }
}
