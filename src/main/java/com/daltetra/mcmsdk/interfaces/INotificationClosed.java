package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Told when the user closes a notification dialog, with the notification it showed.
 */
public interface INotificationClosed {

    void onNotificationClosed(MCMNotification notification);
}
