// Stand-in for outside media code (not served), written from media.codec's callers: a resource that can be disposed.
package w4;

public class io0 {
    public boolean disposed;

    public void g() {
        disposed = true;
    }
}
