// Stand-in for outside media code (not served), written from media.codec's callers: the registry of key templates by name.
package w4;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class xz1 {
    public static final ConcurrentMap<String, gz1> g = new ConcurrentHashMap<>();

    private xz1() {
    }
}
