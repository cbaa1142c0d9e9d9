// Stand-in for outside media code (not served), written from media.codec's callers: told once a connection is made.
package w4;

public interface mi {
    void a(vi connection);
}
