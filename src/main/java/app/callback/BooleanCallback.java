/*
 * Callback interface that hands one boolean result to its implementer.
 */
package app.callback;

public interface BooleanCallback {
    void onResult(boolean action);
}
