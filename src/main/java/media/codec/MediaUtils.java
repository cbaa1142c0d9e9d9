/*
 * Collects unrelated static helpers and small callback implementations: codec strings for AVC and
 * HEVC, a column lookup on Cursors, a key template lookup on xz1's registry, and session setup
 * returning a Future. It also parses a JSON color and exposes a shared attribute array and
 * instances. The static helpers keep no state between calls. Apart from the instance fields, only
 * the locks on xz1.class and connection.d touch shared objects.
 */
package media.codec;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obrarel.wallpaperspro.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;

import v3.r_2;

import w4.gj0;
import w4.gz1;
import w4.iq0;
import w4.j82;
import w4.li;
import w4.mi;
import w4.pi;
import w4.q8;
import w4.ti;
import w4.ui;
import w4.vi;
import w4.wq0;
import w4.xz1;
import w4.y8;
import w4.yu0;

public
class MediaUtils
    implements j2.e_2,
               j82,
               wq0
{
    public static final
    MediaUtils INSTANCE = new MediaUtils();

    public static final byte NAL_START_CODE[] =
            { 0x0, 0x0, 0x0, 0x1 };

    public static final String PROFILE_NAMES[] =
            { "", "A", "B", "C" };

    public static final
    gj0 HELPER;
    static {
        HELPER = new gj0();
    }

    public static final
    wq0 WRAPPER;
    static {
        WRAPPER = new MediaUtils();
    }

    /**
     * When passed to obtainStyledAttributes, each position here is the index into the returned
     * TypedArray, so the order must not change.
     */
    public static final int[] CARD_VIEW_ATTRS = new int[] {
            android.R.attr.minWidth, // 0
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor, // 2
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding, // 8
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft, // 10
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop};

    public static final yu0 LIMITER;

    static {
        LIMITER = new yu0(1);
    }
    /**
     * Example: for "id", if getColumnIndex gives -1, the lookup is retried as "`id`". If that
     * column is also missing, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int findColumnIndex(Cursor c, String colName) {
        int index = c.getColumnIndex(colName);
        if (index >= 0) {
            return index;
        }
        // fall back to the backtick-quoted column name
        final String colNameAlt = "`" + colName + "`";
        return c.getColumnIndexOrThrow(colNameAlt);
    }

    /**
     * Create a codec string with the given profile information.
     *
     * @param profile The AVC profile number.
     * @param compat The AVC compatibility number.
     * @param level The AVC level number.
     * @return A codec string for representing AVC.
     */
    public static String avcCodecString(int profile, int compat, int level)
    {
        // Each value is two uppercase hex digits; for example, (100, 0, 31) gives "avc1.64001F".
        // Values above 255 take more digits.
        return String.format("avc1.%02X%02X%02X", profile, compat, level);
    }

    public static final
    Future createSession(Context context, mi callback)
    {
        // The connection, the returned future and both callbacks are linked before anything
        // starts, so a callback fired during n() already sees the future.
        final vi connection;
        connection = new vi(context);

        final pi future;
        future = new pi(connection);

        final ti connectCallback;
        connectCallback = new ti(connection, callback, future);

        final ui failureCallback;
        failureCallback = new ui(connection, future);

        // connection.a is assigned and n() is called while holding connection.d's monitor. The
        // future is returned before any callback has completed it.
        synchronized (connection.d)
        {
            connection.a = new li(context, r_2.B.q.a(), connectCallback, failureCallback);
            connection.a.n();
            return future;
        }
    }

    public static
    gz1 getKeyTemplate(String name)
    {
        try
        {
            Class<xz1> registryClass = xz1.class;
            ConcurrentMap<String, gz1> templates;
            Map<String, gz1> available;
            // The registry's template map is read under the lock on xz1.class and checked for the
            // name. A missing name throws GeneralSecurityException.
            synchronized (registryClass)
            {
                templates = xz1.g;
                available = Collections.unmodifiableMap(templates);
            }
            if (!available.containsKey(name))
                throw new GeneralSecurityException("cannot find key template: " + name);
            Map<String, gz1> lookup;
            synchronized (registryClass)
            {
                lookup = Collections.unmodifiableMap(templates);
            }
            return lookup.get(name);
        }
        catch (Throwable t)
        {
            // Every Throwable, including the checked GeneralSecurityException, is rethrown
            // unchanged without a throws clause.
            throw sneakyThrow(t);
        }
    }

    public static
    String parseHevcCodec(q8 reader)
    {
        reader.b(24);
        // space indexes PROFILE_NAMES, so it must be 0 to 3.
        final int space = reader.d(2);
        final boolean tier = reader.c();
        final int profile = reader.d(5);

        int compatibility = 0;
        // Reading i sets bit i, so the first value read ends up as the lowest bit of
        // compatibility.
        for (int index = 0; index < 32; ++index)
            compatibility |= reader.c() ? (1 << index) : 0;

        int[] constraint = new int[6];
        for (int index = 0; index < constraint.length; ++index)
            constraint[index] = reader.d(8);
        final int level = reader.d(8);

        final StringBuilder codecs;
        codecs = new StringBuilder(y8.u("hvc1.%s%d.%X.%c%d",
                    PROFILE_NAMES[space], profile, compatibility, tier ? 'H' : 'L', level));

        // Discard trailing zero bytes.
        int lastIndex = constraint.length;
        // Trims zeros only from the end. Example: constraint values {0x90, 0, 0, 0, 0, 0} leave
        // lastIndex 1, so only ".90" is appended; all zeros append nothing.
        while ((lastIndex > 0) &&
                (constraint[lastIndex - 1] == 0))
            --lastIndex;

        for (int i = 0; i < lastIndex; ++i)
            codecs.append(String.format(".%02X", constraint[i]));
        return codecs.toString();
    }

    @Override
    public Object c(JsonReader reader, float scale) throws IOException {
        final boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.nextDouble();

        if (isArray) {
            reader.endArray();
        }

        // The values are treated as fractions only if all four are at most 1. Example: [1, 0.5, 0,
        // 1] becomes 255, 127.5, 0, 255, and the cast truncates to argb(255, 255, 127, 0). In [2,
        // 0.5, 0, 1], nothing is scaled, so 0.5 truncates to 0.
        if (r <= 1D && g <= 1D && b <= 1D && a <= 1D) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    @Override
    public void b(Object obj) {
        // Any argument that is not an iq0 throws ClassCastException.
        iq0 closeable = (iq0) obj;
        closeable.zza();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
