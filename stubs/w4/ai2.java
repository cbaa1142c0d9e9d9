// Stand-in for outside media code (not served), written from media.codec's callers: a media extractor.
package w4;

public interface ai2 {
}
