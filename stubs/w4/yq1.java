// Stand-in for outside media code (not served), written from media.codec's callers: a request, handed to its callback, whose answer arrives in the queue d; g is when it started.
package w4;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public class yq1 {
    public final LinkedBlockingQueue<ds1> d = new LinkedBlockingQueue<>();
    public final long g = System.currentTimeMillis();
    public final uq1 callback;

    public yq1(Context context, int version, int flags, String dataDir, String url, uq1 callback) {
        this.callback = callback;
        callback.a(this);
    }

    /** The empty answer, for a request that got none. */
    public static ds1 b() {
        return new ds1(0);
    }

    /** Reports an event of this request and the time since start. */
    public void c(int code, long start, Exception error) {
        callback.b(code, System.currentTimeMillis() - start, error);
    }
}
