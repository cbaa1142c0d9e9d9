// Stand-in for outside media code (not served), written from media.codec's callers: a JSONObject wrapped as a value.
package w4;

import org.json.JSONObject;

public class z40 {
    public final JSONObject json;

    public z40(JSONObject json) {
        this.json = json;
    }
}
