// Stand-in for outside media code (not served), written from media.codec's callers: a view that can be destroyed.
package w4;

public class bd0 {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
