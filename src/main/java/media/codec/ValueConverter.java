/*
 * Holds three separate ValueConverter instances for three uses: releasing an io0, wrapping a
 * JSONObject in a z40, and scaling a number read from JSON. It also has a static int clamp helper.
 */
package media.codec;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONObject;

import w4.io0;
import w4.tz;
import w4.wq0;
import w4.z40;

public
class ValueConverter
    implements j2.e_2,
               wq0,
               tz
{
    public static final
    ValueConverter CONVERTER = new ValueConverter();

    public static final
    wq0 RELEASER = new ValueConverter();

    public static final
    tz JSON_CONVERTER;
    static {
        JSON_CONVERTER = new ValueConverter();
    }

    /**
     * min is tested first, so if min is greater than max, a low value returns min. Example:
     * clamp(15, 0, 10) gives 10, and clamp(5, 8, 2) gives 8.
     */
    public static int clamp(int value, int min, int max)
    {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }

    @Override
    public void b(Object obj) {
        io0 disposable = (io0) obj;
        disposable.g();
    }

    @Override
    public Object x(JSONObject jsonObject) {
        z40 jsonWrapper = new z40(jsonObject);
        return jsonWrapper;
    }

    @Override
    public Object c(JsonReader reader, float scale) throws IOException {
        // The number read by j2.c_2.d is multiplied by scale; a scale of 0 always gives 0.
        return j2.c_2.d(reader) * scale;
    }
}
