/*
 * Holds the display settings of one in-app message, read from JSON given either as text or as an
 * already parsed object. The constructor copies only the keys that are present, so absent ones
 * keep their defaults (null, 0 or false), and a null argument yields an all-default object.
 * Setters let callers change values afterwards, and toJson and toString turn the current state
 * back into JSON.
 */
package com.oblazo.android.inapp.models;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppProperties {
    private InAppAction action;
    private String contentUrl;
    /**
     * Display time in milliseconds once the constructor has converted the JSON value.
     */
    private int showTime;
    private InAppLayout layout;
    private int numberOfShows = 0;
    private int numberOfClicks = 0;
    private boolean dismissForever = false;

    /**
     * Any argument that is not a String is cast to JSONObject, so another type raises
     * ClassCastException; malformed text or a wrongly typed value raises JSONException to the
     * caller.
     */
    public InAppProperties(Object properties) throws JSONException {
        if (properties != null) {
            JSONObject json;
            if (properties instanceof String) {
                json = new JSONObject((String) properties);
            } else {
                json = (JSONObject) properties;
            }
            if (json.has("action")) {
                this.action = new InAppAction(json.get("action"));
            }
            if (json.has("contentUrl")) {
                this.contentUrl = json.getString("contentUrl");
            }
            if (json.has("showTime")) {
                // seconds to milliseconds
                this.showTime = (json.getInt("showTime")) * 1000;
            }
            if (json.has("layout")) {
                // A layout given as JSON text is parsed first; a layout value of any other type
                // leaves layout null.
                if (json.get("layout") instanceof String) {
                    this.layout = new InAppLayout(new JSONObject(json.getString("layout")));
                } else if (json.get("layout") instanceof JSONObject) {
                    this.layout = new InAppLayout(json.getJSONObject("layout"));
                }
            }
            if (json.has("numberOfShows")) {
                this.numberOfShows = json.getInt("numberOfShows");
            }
            if (json.has("numberOfClicks")) {
                this.numberOfClicks = json.getInt("numberOfClicks");
            }
            if (json.has("dismissForever")) {
                this.dismissForever = json.getBoolean("dismissForever");
            }
        }
    }

    public InAppAction getAction() {
        return action;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getShowTime() {
        return showTime;
    }

    public InAppLayout getLayout() {
        return layout;
    }

    public int getNumberOfShows() {
        return numberOfShows;
    }

    public int getNumberOfClicks() {
        return numberOfClicks;
    }

    public boolean getDismissForever() {
        return dismissForever;
    }

    public void setAction(InAppAction action) {
        this.action = action;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setLayout(InAppLayout layout) {
        this.layout = layout;
    }

    public void setNumberOfShows(int numberOfShows) {
        this.numberOfShows = numberOfShows;
    }

    public void setNumberOfClicks(int numberOfClicks) {
        this.numberOfClicks = numberOfClicks;
    }

    public void setDismissForever(boolean dismissForever) {
        this.dismissForever = dismissForever;
    }

    /**
     * The action is written in its string form and the layout as the object itself. contentUrl is
     * put even when null, which with org.json removes the key rather than storing null. A
     * JSONException is printed, and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.action != null) {
                json.put("action", this.action.toString());
            }
            json.put("contentUrl", this.contentUrl);
            json.put("showTime", this.showTime);
            if (this.layout != null) {
                json.put("layout", this.layout);
            }
            json.put("numberOfShows", this.numberOfShows);
            json.put("numberOfClicks", this.numberOfClicks);
            json.put("dismissForever", this.dismissForever);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
