/*
 * Shows a notification dialog for each kind of error item it visits and, for most of them, logs an
 * error_custom analytics event. Footer, header and summary items use fixed warning, info and error
 * label sources. An item group uses its first item's description and name when present. A single
 * dialogListener field is shared by every visit and can be set from outside. An item group flagged
 * special replaces it with a retry listener that stays in place for later visits.
 */
package app.presentation.notifications;

import app.labels2.CustomLabelProvider;
import app.labels2.ErrorLabelProvider;
import app.labels2.InfoLabelProvider;
import app.labels2.WarningLabelProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialog;

import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import jobevents.ItemVisitor;
import jobevents.Summary;

public class ErrorHandler implements ItemVisitor {
    private final NotificationDialog view;
    private final AnalyticsTracker analytics;
    private RetryListener retryListener;
    /**
     * Read at each visit, so whichever listener was set last is attached to the dialog.
     */
    private DialogListener dialogListener;

    public ErrorHandler(NotificationDialog view, AnalyticsTracker analytics) {
        this.view = view;
        this.analytics = analytics;
    }

    @Override
    public void visitFooter(Footer footer) {
        // The dialog is shown before the event is logged.
        view
                .setTextSource(WarningLabelProvider.getInstance())
                .setListener(dialogListener)
                .buildDialog().show();
        analytics.logEvent(
                "error_custom",
                analytics.buildErrorBundle("Sin conexion a internet", "Sin informacion")
        );
    }

    @Override
    public void visitHeader(Header header) {
        view
                .setTextSource(InfoLabelProvider.getInstance())
                .setListener(dialogListener)
                .buildDialog().show();
        analytics.logEvent(
                "error_custom",
                analytics.buildErrorBundle("Fallo interno", "Sin informacion")
        );
    }

    @Override
    public void visitItemGroup(ItemGroup itemGroup) {
        CustomLabelProvider labelProvider;
        // The replacement is kept. Footer, header or summary visits that follow also get the retry
        // listener until setDialogListener is called again.
        if (itemGroup.hasSpecial()) {
            this.dialogListener = createRetryListener();
        }

        // With no first item, the default custom labels are used.
        if (itemGroup.getFirst() != null) {
            labelProvider = CustomLabelProvider.getCustomInstance(
                    itemGroup.getFirst().getDescription(),
                    itemGroup.getFirst().getName());
        } else {
            labelProvider = CustomLabelProvider.getInstance();
        }
        view
                .setTextSource(labelProvider)
                .setListener(dialogListener)
                .buildDialog().show();
        analytics.logEvent(
                "error_custom",
                analytics.buildErrorBundle("Fallo en el servidor", "Sin informacion")
        );
    }

    @Override
    public void visitSummary(Summary summary) {
        // Unlike the other visits, a summary logs no analytics event.
        view
                .setTextSource(ErrorLabelProvider.getInstance())
                .setListener(dialogListener)
                .buildDialog().show();
    }

    /**
     * Only the secondary button does anything. It looks up retryListener at click time, so
     * setRetryListener must be called before that click, or onRetry is invoked on null.
     */
    private DialogListener createRetryListener() {
        return new DialogListener() {
            @Override
            public void onPrimaryClick() {
            }

            @Override
            public void onSecondaryClick() {
                getRetryListener(ErrorHandler.this).onRetry();
            }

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

    public NotificationDialog getView() {
        return view;
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Static accessor the anonymous retry listener uses to reach the private field.
     */
    static RetryListener getRetryListener(ErrorHandler handler) {
        return handler.retryListener;
    }
}
