package app.confirmchange.factories;

import app.notifications.NotificationModel;

/**
 * Told when the user opens a notification of the inbox.
 */
public interface InboxActionListener {

    void onNotificationClicked(NotificationModel notification);
}
