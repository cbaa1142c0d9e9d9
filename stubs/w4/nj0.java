// Stand-in for outside media code (not served), written from media.codec's callers: a clock, of which nothing is called.
package w4;

public class nj0 {
}
