// Stand-in for outside media code (not served), written from media.codec's callers: the failed callback: fails the future.
package w4;

public class ui {
    public final vi connection;
    public final pi future;

    public ui(vi connection, pi future) {
        this.connection = connection;
        this.future = future;
    }

    public void a(Exception error) {
        future.completeExceptionally(error);
    }
}
