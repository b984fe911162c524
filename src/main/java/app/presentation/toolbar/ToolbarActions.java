package app.presentation.toolbar;

/**
 * Actions a toolbar reports to its screen.
 */
public interface ToolbarActions {

    /** Receives the toolbar's confirm action. */
    interface Listener {
        void onConfirmAction();
    }
}
