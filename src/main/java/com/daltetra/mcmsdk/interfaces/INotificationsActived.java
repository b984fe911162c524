/*
 * Callback reporting whether notifications are active, or that checking failed.
 */
package com.daltetra.mcmsdk.interfaces;

public interface INotificationsActived {

    void onNotificationsActived(boolean active);

    void onNotificationsActivedError();
}
