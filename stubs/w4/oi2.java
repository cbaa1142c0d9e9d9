// Stand-in for outside media code (not served), written from media.codec's callers: a seek map: a() whether it can seek, b() its duration in microseconds.
package w4;

public interface oi2 {
    boolean a();

    long b();
}
