/*
 * Holds one notification's id, date, message, url, image and parameters. Only the id has a getter,
 * and the other fields are written through setters. Serializing the object needs every params
 * value to be serializable.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A push notification received from the metrics service, known by its id.
 */
public class NotificationMo2o implements Serializable {

    private String id;
    private long date;
    private String message;
    private String url;
    private String image;
    private HashMap<String, Object> params;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
