// Stand-in for outside media code (not served), written from media.codec's callers: a client that connects on its looper: n() connects, then the connected callback runs, or the failed one if that throws.
package w4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class li {
    public final Context context;
    public final Looper looper;
    public final ti onConnected;
    public final ui onFailed;
    public boolean connected;

    public li(Context context, Looper looper, ti onConnected, ui onFailed) {
        this.context = context;
        this.looper = looper;
        this.onConnected = onConnected;
        this.onFailed = onFailed;
    }

    public void n() {
        new Handler(looper).post(() -> {
            connected = true;
            try {
                onConnected.a();
            } catch (RuntimeException e) {
                onFailed.a(e);
            }
        });
    }
}
