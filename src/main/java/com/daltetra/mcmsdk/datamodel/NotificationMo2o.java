package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * A push notification received from the metrics service, known by its id.
 */
public class NotificationMo2o implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
