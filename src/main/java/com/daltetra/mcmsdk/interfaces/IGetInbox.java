package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

/**
 * Receives the unread inbox notifications, or null when the call failed.
 */
public interface IGetInbox {

    void getInboxNotifications(ArrayList<InboxNotificationMo2o> notifications);
}
