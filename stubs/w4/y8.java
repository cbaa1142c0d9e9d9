// Stand-in for outside media code (not served), written from media.codec's callers: string formatting.
package w4;

import java.util.Locale;

public final class y8 {
    private y8() {
    }

    public static String u(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
