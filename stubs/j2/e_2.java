// Stand-in for outside media code (not served), written from media.codec's callers: a reader of one value from JSON, scaled.
package j2;

import android.util.JsonReader;

import java.io.IOException;

public interface e_2 {
    Object c(JsonReader reader, float scale) throws IOException;
}
