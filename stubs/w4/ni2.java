// Stand-in for outside media code (not served), written from media.codec's callers: a seek map that cannot seek.
package w4;

public class ni2 implements oi2 {
    public final long durationUs;
    public final long startPosition;

    public ni2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long b() {
        return durationUs;
    }
}
