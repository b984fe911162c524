/*
 * Holds one page of inbox notifications in data, next to the inherited response code, and has no
 * setter for data.
 */
package com.daltetra.mcmsdk.datamodel;

import java.util.ArrayList;

/**
 * A page of inbox notifications.
 */
public class InboxNotificationsMo2o extends Mo2oResponse {

    private ArrayList<InboxNotificationMo2o> data;

    public ArrayList<InboxNotificationMo2o> getData() {
        return data;
    }
}
