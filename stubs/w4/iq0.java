// Stand-in for outside media code (not served), written from media.codec's callers: a resource that can be closed.
package w4;

public class iq0 {
    public boolean closed;

    public void zza() {
        closed = true;
    }
}
