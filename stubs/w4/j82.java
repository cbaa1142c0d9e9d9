// Stand-in for outside media code (not served), written from media.codec's callers: a marker.
package w4;

public interface j82 {
}
