// Stand-in for the skeleton loading library (not served by any registry): while shown, the list
// shows placeholder rows of the given layout with a pulsing shimmer; dismiss puts the real adapter back.
package loading;

public interface Loader {

    /** Removes the placeholder rows and gives the list its own adapter back. */
    void dismiss();
}
