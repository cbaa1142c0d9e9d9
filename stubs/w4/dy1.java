// Stand-in for outside media code (not served), written from media.codec's callers: told of an error.
package w4;

public interface dy1 {
    void k(Throwable throwable);
}
