// Stand-in for outside media code (not served), written from media.codec's callers: the shared looper, r_2.B.q.a().
package v3;

import android.os.Looper;

public final class r_2 {
    public static final r_2 B = new r_2();
    public final Loopers q = new Loopers();

    public static final class Loopers {
        public Looper a() {
            return Looper.getMainLooper();
        }
    }
}
