// Stand-in for outside media code (not served), written from media.codec's callers: a reader: e its seek map, c reads the input (-1 at its end), a seeks.
package w4;

public interface el2 {
    void a(long position);

    long c(bi2 input);

    oi2 e();
}
