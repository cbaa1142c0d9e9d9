// Stand-in for outside media code (not served), written from media.codec's callers: a reader of the bits of a byte array, most significant bit first.
package w4;

public class q8 {
    public final byte[] data;
    public int position;

    public q8(byte[] data) {
        this.data = data;
    }

    /** Skips n bits. */
    public void b(int n) {
        position += n;
    }

    /** Reads one bit. */
    public boolean c() {
        return d(1) == 1;
    }

    /** Reads n bits, at most 32, as an unsigned number. */
    public int d(int n) {
        int value = 0;
        for (int i = 0; i < n; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
