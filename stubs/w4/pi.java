// Stand-in for outside media code (not served), written from media.codec's callers: the future of a connection: done once it is made, failed if it is not.
package w4;

import java.util.concurrent.CompletableFuture;

public class pi extends CompletableFuture<vi> {
    public final vi connection;

    public pi(vi connection) {
        this.connection = connection;
    }
}
