/*
 * Callback run when the secondary button of ErrorHandler's retry dialog is pressed.
 */
package app.presentation.notifications;

public interface RetryListener {
    void onRetry();
}
