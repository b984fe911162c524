/*
 * Callback with the resulting enabled flag, or an error without details.
 */
package com.daltetra.mcmsdk.interfaces;

public interface INotificationsActivateAction {

    void onActivateNotificationAction(boolean enabled);

    void onActivateNotificationActionError();
}
