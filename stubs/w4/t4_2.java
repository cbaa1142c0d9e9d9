// Stand-in for outside media code (not served), written from media.codec's callers: a player that can be stopped.
package w4;

public class t4_2 {
    public boolean stopped;

    public void d0() {
        stopped = true;
    }
}
