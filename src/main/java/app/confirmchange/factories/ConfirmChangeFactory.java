package app.confirmchange.factories;

import adapter.AdapterContract;
import app.notifications.NotificationModel;

/**
 * Gives the layout id of an inbox notification row.
 */
public interface ConfirmChangeFactory extends AdapterContract {

    int visit(NotificationModel notification);
}
