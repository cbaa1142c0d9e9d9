/*
 * Handles the back icon in MyWallActivity by forwarding the tap to that activity's own
 * onBackPressed, so icon and system back behave the same.
 */
package listeners;

import android.view.View;

import com.obrarel.wallpaperspro.MyWallActivity;

public final class MyWallBackClickListener implements View.OnClickListener {
    public final MyWallActivity activity;

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public MyWallBackClickListener(MyWallActivity myWallActivity) {
        this.activity = myWallActivity;
    }
}
