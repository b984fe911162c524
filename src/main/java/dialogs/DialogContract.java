package dialogs;

/**
 * Contract between a dialog and the screen that opens it.
 */
public interface DialogContract {

    /**
     * Receives the answers of a dialog; each dialog declares the answers it gives.
     */
    interface DialogListener {

        /** The dialog was closed; a listener with nothing to do on close keeps this default. */
        default void onDismissed() {
        }
    }
}
