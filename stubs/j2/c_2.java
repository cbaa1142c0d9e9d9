// Stand-in for outside media code (not served), written from media.codec's callers: JSON helpers.
package j2;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class c_2 {
    private c_2() {
    }

    /** Reads a number, bare or as the first of an array. */
    public static float d(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
