/*
 * Handles the back icon in CropWallActivity by calling onBackPressed, which there goes straight to
 * the dispatcher with no ad counting.
 */
package listeners;

import android.view.View;

import com.obrarel.wallpaperspro.CropWallActivity;

public final class CropBackClickListener implements View.OnClickListener {
    public final CropWallActivity activity;

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public CropBackClickListener(CropWallActivity activity) {
        this.activity = activity;
    }
}
