// Stand-in for outside media code (not served), written from media.codec's callers: a limiter of how many may run at once.
package w4;

public class yu0 {
    public final int permits;

    public yu0(int permits) {
        this.permits = permits;
    }
}
