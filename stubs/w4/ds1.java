// Stand-in for outside media code (not served), written from media.codec's callers: the answer to a request; i is its status.
package w4;

public class ds1 {
    public final int i;

    public ds1(int i) {
        this.i = i;
    }
}
