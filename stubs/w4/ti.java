// Stand-in for outside media code (not served), written from media.codec's callers: the connected callback: runs the caller's callback, then completes the future.
package w4;

public class ti {
    public final vi connection;
    public final mi callback;
    public final pi future;

    public ti(vi connection, mi callback, pi future) {
        this.connection = connection;
        this.callback = callback;
        this.future = future;
    }

    public void a() {
        callback.a(connection);
        future.complete(connection);
    }
}
