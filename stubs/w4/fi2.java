// Stand-in for outside media code (not served), written from media.codec's callers: releases objects: b stops one, i destroys one.
package w4;

public interface fi2 {
    void b(Object obj);

    void i(Object obj);
}
