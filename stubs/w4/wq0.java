// Stand-in for outside media code (not served), written from media.codec's callers: releases the object handed in.
package w4;

public interface wq0 {
    void b(Object obj);
}
