// Stand-in for outside media code (not served), written from media.codec's callers: another kind of extractor.
package w4;

public class sj2 implements ai2 {
    public final int flags;

    public sj2(int flags) {
        this.flags = flags;
    }
}
