/*
 * Adds setDrawerOpen to the layout. It picks open or close from the sign of the offset: 0.5f opens
 * the start drawer, and 0f or any negative offset closes it. Layout inflation calls the
 * two-argument constructor.
 */
package drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer layout, its drawer at the start edge.
 */
public class DrawerController extends DrawerLayout {
    public DrawerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An offset above 0 opens the drawer, 0 closes it. */
    public void setDrawerOpen(boolean animate, float offset) {
        if (offset > 0f) {
            openDrawer(GravityCompat.START, animate);
        } else {
            closeDrawer(GravityCompat.START, animate);
        }
    }
}
