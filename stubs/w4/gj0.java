// Stand-in for outside media code (not served), written from media.codec's callers: a helper with no members.
package w4;

public class gj0 {
}
