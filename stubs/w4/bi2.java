// Stand-in for outside media code (not served), written from media.codec's callers: the input an extractor reads.
package w4;

public interface bi2 {
}
