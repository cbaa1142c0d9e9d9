// Stand-in for outside media code (not served), written from media.codec's callers: a connection to a service; a is its client, d the lock around it.
package w4;

import android.content.Context;

public class vi {
    public final Object d = new Object();
    public final Context context;
    public li a;

    public vi(Context context) {
        this.context = context;
    }
}
