// Stand-in for the skeleton loading library (not served by any registry), readable-name form used by
// the journey results: the placeholder rows shown over a list, removed by dismiss.
package loading;

public interface Loader {

    /** Removes the placeholder rows and gives the list its own adapter back. */
    void dismiss();
}
