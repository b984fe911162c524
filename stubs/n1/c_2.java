// Stand-in for the skeleton loading library (not served by any registry): while shown, the list
// shows placeholder rows of the given layout with a pulsing shimmer; hiding puts the real adapter back.
// a() hides the skeleton.
package n1;

public interface c_2 {
    void a();
}
