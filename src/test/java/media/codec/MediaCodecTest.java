/*
 * Robolectric unit tests for the MediaUtils, ValueConverter and LoadHelper helpers. They cover
 * codec strings, cursor column lookup, JSON colour and value reading, key template lookup, a
 * session future, release calls and result waiting. answering() builds a uq1 whose a(request)
 * offers a ds1 with the given status into request.d, which awaitResult then returns. uq1.e is
 * static, so checks on it must not depend on earlier calls.
 */
package media.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.graphics.Color;
import android.os.Looper;
import android.util.JsonReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.Future;

import w4.ai2;
import w4.bd0;
import w4.ds1;
import w4.gz1;
import w4.io0;
import w4.iq0;
import w4.oi2;
import w4.q8;
import w4.rk2;
import w4.sj2;
import w4.t4_2;
import w4.uq1;
import w4.xz1;
import w4.yq1;
import w4.z40;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecTest {
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    private static uq1 answering(int status) {
        return new uq1() {
            @Override
            public void a(yq1 request) {
                request.d.offer(new ds1(status));
            }
        };
    }

    @Test
    public void codecStrings() {
        // Each argument appears as two hex digits: 100 is 64, 0 is 00 and 40 is 28.
        assertEquals("avc1.640028", MediaUtils.avcCodecString(100, 0, 40));
        byte[] hevc = {0, 0, 0, 0x01, 0x60, 0, 0, 0, (byte) 0x90, 0, 0, 0, 0, 0, 0x5D};
        assertEquals("hvc1.1.6.L93.90", MediaUtils.parseHevcCodec(new q8(hevc)));
    }

    @Test
    public void findColumnIndexFallsBackToTheQuotedName() {
        // The second column's name includes backticks, so a plain lookup of name must fall back to
        // the quoted form and give index 1. An absent column throws IllegalArgumentException.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`name`"});
        assertEquals(0, MediaUtils.findColumnIndex(cursor, "id"));
        assertEquals(1, MediaUtils.findColumnIndex(cursor, "name"));
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.findColumnIndex(cursor, "size"));
    }

    @Test
    public void jsonReaders() throws Exception {
        // The array is read as red, green, blue, alpha, with fractions scaled by 255: 0.5 becomes
        // 127, giving argb(255, 255, 127, 0). With the outer array already opened, the nested
        // values 255, 0, 0, 128 come back unscaled as argb(128, 255, 0, 0).
        assertEquals(Color.argb(255, 255, 127, 0), MediaUtils.INSTANCE.c(json("[1, 0.5, 0, 1]"), 1f));
        JsonReader bare = json("[[255, 0, 0, 128]]");
        bare.beginArray();
        assertEquals(Color.argb(128, 255, 0, 0), MediaUtils.INSTANCE.c(bare, 1f));
        // The single value is multiplied by the second argument: 2.5 × 2 = 5.
        assertEquals(5f, ValueConverter.CONVERTER.c(json("[2.5]"), 2f));
        JSONObject object = new JSONObject("{\"a\": 1}");
        // x must wrap the very same JSONObject instance in a z40.
        assertSame(object, ((z40) ValueConverter.CONVERTER.x(object)).json);
        // clamp bounds the value to the range: 7 becomes 3 and -2 becomes 0.
        assertEquals(3, ValueConverter.clamp(7, 0, 3));
        assertEquals(0, ValueConverter.clamp(-2, 0, 3));
    }

    @Test
    public void keyTemplatesComeFromTheRegistry() {
        gz1 template = new gz1("type.googleapis.com/google.crypto.tink.AesGcmKey");
        // Registering the template in xz1.g under a name makes getKeyTemplate return that same
        // instance. A name absent from the map ends in a GeneralSecurityException.
        xz1.g.put("AES128_GCM", template);
        assertSame(template, MediaUtils.getKeyTemplate("AES128_GCM"));
        Exception unknown = assertThrows(Exception.class, () -> MediaUtils.getKeyTemplate("NONE"));
        assertTrue(unknown instanceof GeneralSecurityException);
    }

    @Test
    public void sessionCompletesAfterTheConnectionAndCallback() throws Exception {
        boolean[] ran = {false};
        Future future = MediaUtils.createSession(RuntimeEnvironment.getApplication(), connection -> ran[0] = true);
        // The future stays pending until the main looper runs. After idling, the callback has run,
        // the future is done and get() returns without throwing.
        assertFalse(future.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        assertTrue(future.isDone());
        future.get();
    }

    @Test
    public void releasersStopDestroyCloseAndDispose() {
        iq0 closeable = new iq0();
        MediaUtils.INSTANCE.b(closeable);
        io0 disposable = new io0();
        ValueConverter.RELEASER.b(disposable);
        t4_2 player = new t4_2();
        LoadHelper.SINK_FACTORY.b(player);
        bd0 view = new bd0();
        LoadHelper.SINK_FACTORY.i(view);
        // Each object records its own release flag, so one check covers all four calls.
        assertTrue(closeable.closed && disposable.disposed && player.stopped && view.destroyed);
    }

    @Test
    public void awaitResultReturnsTheQueuedResult() {
        uq1 callback = answering(7);
        // Status 7 comes back in result.i, uq1.e ends at 3 and the callback records one event,
        // 3004. A second call answered with status 1 leaves uq1.e at 2.
        ds1 result = LoadHelper.awaitResult(RuntimeEnvironment.getApplication(), 0, 0, "dir", "url", callback);
        assertEquals(7, result.i);
        assertEquals(3, uq1.e);
        assertEquals(Arrays.asList(3004), callback.events);
        LoadHelper.awaitResult(RuntimeEnvironment.getApplication(), 0, 0, "dir", "url", answering(1));
        assertEquals(2, uq1.e);
    }

    @Test
    public void awaitResultInterruptedGivesTheFallback() {
        uq1 callback = new uq1();
        // uq1.e is reset and the thread's interrupt flag is set before the call. awaitResult must
        // then return a result with the same i as yq1.b(), record 2009 before 3004 and leave uq1.e
        // at 0.
        uq1.e = 0;
        Thread.currentThread().interrupt();
        ds1 result = LoadHelper.awaitResult(RuntimeEnvironment.getApplication(), 0, 0, "dir", "url", callback);
        assertEquals(yq1.b().i, result.i);
        assertEquals(Arrays.asList(2009, 3004), callback.events);
        assertEquals(0, uq1.e);
    }

    @Test
    public void extractorsAndSeekMap() {
        LoadHelper helper = new LoadHelper();
        // Two calls must give separate arrays, each with an rk2 first and an sj2 second.
        ai2[] first = helper.f(null, null);
        ai2[] second = helper.f(null, null);
        assertTrue(first[0] instanceof rk2 && first[1] instanceof sj2);
        assertNotSame(first[0], second[0]);
        // The map from e() must answer false from a() and -9223372036854775807 from b(), and
        // c(null) must give -1.
        oi2 map = helper.e();
        assertFalse(map.a());
        assertEquals(-9223372036854775807L, map.b());
        assertEquals(-1L, helper.c(null));
    }
}
