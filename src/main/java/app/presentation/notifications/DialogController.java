/*
 * Base for dialogs that need a confirm action. The subclass supplies onConfirm, and getListener
 * hands out a DialogListener wired to this controller's view. The primary button hides the view's
 * notification, the secondary button runs onConfirm, and the other events do nothing.
 */
package app.presentation.notifications;

import com.daltetra.alsa.app.presentation.base.BaseView;

public abstract class DialogController {

    private DialogListener listener;
    private BaseView view;

    public DialogController(BaseView view) {
        this.view = view;
    }

    /**
     * Each call builds and returns a new listener, replacing the stored one. Listeners handed out
     * earlier keep working because they read the controller, not the field.
     */
    public DialogListener getListener() {
        initListener();
        return listener;
    }

    private void initListener() {
        listener = new DialogListener() {
            @Override
            public void onPrimaryClick() {
                // The primary button hides the view's notification. The secondary button goes to
                // the subclass's onConfirm.
                getBaseView(DialogController.this).hideNotification();
            }

            @Override
            public void onSecondaryClick() {
                onConfirm();
            }

            // Neutral clicks, cancel and dismiss are ignored.
            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        };
    }

    public abstract void onConfirm();

    /**
     * Static accessor the anonymous listener uses to read the private view.
     */
    static BaseView getBaseView(DialogController controller) {
        return controller.view;
    }
}
