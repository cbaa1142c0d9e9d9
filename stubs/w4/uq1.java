// Stand-in for outside media code (not served), written from media.codec's callers: the callback of a request: a(request) receives it, b(code, latency, error) records what happened; e is the last status read.
package w4;

import java.util.ArrayList;
import java.util.List;

public class uq1 {
    public static int e;
    public final List<yq1> requests = new ArrayList<>();
    public final List<Integer> events = new ArrayList<>();

    public void a(yq1 request) {
        requests.add(request);
    }

    public void b(int code, long latencyMs, Exception error) {
        events.add(code);
    }
}
