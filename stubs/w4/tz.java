// Stand-in for outside media code (not served), written from media.codec's callers: turns a JSONObject into a value.
package w4;

import org.json.JSONObject;

public interface tz {
    Object x(JSONObject jsonObject);
}
