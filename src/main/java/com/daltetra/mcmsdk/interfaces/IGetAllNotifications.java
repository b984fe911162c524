package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

/**
 * Receives every inbox notification, or null when the call failed.
 */
public interface IGetAllNotifications {

    void getAllNotifications(ArrayList<InboxNotificationMo2o> notifications);
}
