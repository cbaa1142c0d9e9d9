/*
 * Groups several small callback implementations in one class, shared through static SOURCE_FACTORY
 * and SINK_FACTORY instances plus a static nj0. Most overrides forward to one method of the cast
 * argument, return a fixed value or do nothing. awaitResult is a separate blocking helper that
 * waits up to 50 seconds for a yq1 result and falls back to yq1.b() when none arrives.
 */
package media.codec;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import w4.ai2;
import w4.bd0;
import w4.bi2;
import w4.ds1;
import w4.dy1;
import w4.el2;
import w4.fi2;
import w4.ni2;
import w4.nj0;
import w4.oi2;
import w4.rk2;
import w4.sj2;
import w4.t4_2;
import w4.uq1;
import w4.x7;
import w4.yq1;

public
class LoadHelper
    implements x7,
               fi2,
               dy1,
               el2
{
    /**
     * Blocks the calling thread while polling future.d, so it must not run on the main thread.
     * maxDuration is not read.
     */
    public static
    ds1 awaitResult(Context context, int maxDuration,
                    int flags, String playerDataDir,
                    String streamUrl, uq1 callback)
    {
        final int timeout;
        timeout = 50000;

        yq1 future;
        future = new yq1(context, 1, flags, playerDataDir, streamUrl, callback);
        ds1 result = null;
        try {
            // Returns null if nothing arrives within 50000 ms, which is 50 seconds.
            result = future.d.poll(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            future.c(2009, future.g, e);
        }
        // Runs after both a normal return and an interrupt, so this call is made on every path.
        future.c(3004, future.g, null);

        if (result != null) {
            // Sets the static uq1.e for all callers: 3 when result.i is 7, otherwise 2. It is left
            // untouched when nothing arrived.
            uq1.e = result.i == 7
                ? 3
                : 2;
        }
        if (result == null) {
            // A timeout or an interrupt leaves result null, so the caller always gets a value and
            // never null from this step.
            result = yq1.b();
        }
        return result;
    }

    public static final
    x7 SOURCE_FACTORY;
    static {
        // A separate LoadHelper instance from SINK_FACTORY, even though the class is the same.
        SOURCE_FACTORY = new LoadHelper();
    }

    public static final
    fi2 SINK_FACTORY;
    static {
        SINK_FACTORY = new LoadHelper();
    }

    public static final
    nj0 CLOCK;
    static {
        CLOCK = new nj0();
    }

    @Override
    public void b(Object obj) {
        t4_2 stoppable = (t4_2) obj;
        stoppable.d0();
    }

    @Override
    public oi2 e() {
        return new ni2(-9223372036854775807L, 0L);
    }

    @Override
    public ai2[] f(Uri uri, Map headers) {
        // Builds a new two-element array on each call, with rk2 first and sj2 second; uri and
        // headers are not read.
        ai2[] extractors = new ai2[2];
        extractors[0] = new rk2(0);
        extractors[1] = new sj2(0);

        return extractors;
    }

    @Override
    public void i(Object obj) {
        bd0 destroyable = (bd0) obj;
        destroyable.destroy();
    }

    @Override
    public void k(Throwable throwable) {
    }

    @Override
    public void a(long position) {
    }

    @Override
    public long c(bi2 input) {
        // Always -1, whatever the input.
        return -1L;
    }
}
