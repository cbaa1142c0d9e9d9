// Stand-in for outside media code (not served), written from media.codec's callers: a key template, named by its type url.
package w4;

public class gz1 {
    public final String typeUrl;

    public gz1(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
