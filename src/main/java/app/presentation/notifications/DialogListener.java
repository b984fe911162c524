/*
 * Callbacks for a dialog's three buttons and for its cancel and dismiss events.
 */
package app.presentation.notifications;

public interface DialogListener {

    void onPrimaryClick();

    void onSecondaryClick();

    void onNeutralClick();

    void onCancel();

    void onDismiss();
}
