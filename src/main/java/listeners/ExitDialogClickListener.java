/*
 * Handles the confirm button of MainActivity's exit dialog. It dismisses the dialog and runs the
 * back dispatcher. finishAffinity then closes this activity and the ones below it in the task that
 * share its affinity.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.obrarel.wallpaperspro.MainActivity;

import java.util.Objects;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public final void onClick(View view) {
        Objects.requireNonNull(this.activity);
        this.dialog.dismiss();
        this.activity.backPressedDispatcher.handleBackPress();
        this.activity.finishAffinity();
    }

    public ExitDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
