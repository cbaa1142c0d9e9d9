// Stand-in for outside media code (not served), written from media.codec's callers: the factory of extractors for a uri.
package w4;

import android.net.Uri;

import java.util.Map;

public interface x7 {
    ai2[] f(Uri uri, Map headers);
}
