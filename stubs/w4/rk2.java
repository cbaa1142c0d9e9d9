// Stand-in for outside media code (not served), written from media.codec's callers: one kind of extractor.
package w4;

public class rk2 implements ai2 {
    public final int flags;

    public rk2(int flags) {
        this.flags = flags;
    }
}
