// Stand-in for the carousel library (not served): told of a tap on carousel page n.
package o6;

public interface c_2 {
    void a(int position);
}
