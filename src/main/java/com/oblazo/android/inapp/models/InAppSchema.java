package com.oblazo.android.inapp.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schema of an in-app campaign: its code (the tag it is requested by) and the size of its content
 * in pixels. Parsed from a JSON string or object; absent keys keep a null code and a 0 size.
 */
public class InAppSchema {
    private String code;
    private int width;
    private int height;

    public InAppSchema(Object schema) throws JSONException {
        if (schema != null) {
            JSONObject json = schema instanceof String ? new JSONObject((String) schema) : (JSONObject) schema;
            if (json.has("code")) {
                code = json.getString("code");
            }
            if (json.has("width")) {
                width = json.getInt("width");
            }
            if (json.has("height")) {
                height = json.getInt("height");
            }
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
