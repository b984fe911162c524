/*
 * Parses one in-app message from a JSON payload into plain fields, nested schema, properties, show
 * and filter objects, and a flat string map of custom data, and writes most of them back out
 * through toJson. Every key is optional, and a missing key leaves its field at the default. Java
 * serialization stores the transient custom-data JSONObject as a string after the default fields
 * and rebuilds it on read, so writeObject and readObject must keep the same order.
 */
package com.oblazo.android.inapp.models;

import android.content.Context;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for manage InApps json message data.
 */

public class InApp implements Serializable {

    private int inAppId;
    private int lastVersionId;
    private boolean showOnce;
    private InAppSchema schema;
    private InAppProperties properties;
    private String cacheTtl;
    private String creationDate;
    private String expiredDate;
    private InAppShow inAppShow;
    private int version = 0;
    /**
     * Kept transient because JSONObject is not Serializable; writeObject and readObject carry it
     * as a string instead.
     */
    private transient JSONObject jsonCustomData;
    private InAppFilters filters;
    /**
     * Flat string view of custom data: it holds "version" when the payload has that key, plus
     * every key of customData, and a customData key named version replaces the earlier entry.
     */
    private HashMap<String, String> customData = new HashMap<>();
    private String name = "";
    /**
     * Falls back to version when the payload has no inAppVersion key.
     */
    private int inAppVersion = 0;
    private String profile = null;

    /**
     * Public constructor from inApp data
     *
     * @param jsonString inAppData from backend
     * @throws JSONException for incomplete data into payload
     */
    public InApp(String jsonString) throws JSONException {
        // Delegates with a null context, which in this class is passed only to the filters
        // parsing.
        this(null, new JSONObject(jsonString));
    }

    /**
     * Public constructor from inApp data
     *
     * @param context    The context of the current configuration
     * @param jsonString inAppData from backend
     * @throws JSONException for incomplete data into payload
     */
    public InApp(Context context, String jsonString) throws JSONException {
        this(context, new JSONObject(jsonString));
    }

    /**
     * Initializes a {@link InApp} instance.
     *
     * @param inAppData JSON object with inapp data
     * @throws JSONException on parsing exception
     */
    public InApp(Context context, final JSONObject inAppData) throws JSONException {
        // A null object leaves every field at its declared default, including inAppShow, which
        // then stays null; for a non-null object every path below sets inAppShow.
        if (inAppData != null) {
            // Each key is read only when present, so absent keys keep their defaults: 0 for ids
            // and version, false for showOnce, null for strings and nested objects, and an empty
            // name.
            if (inAppData.has("inAppId")) {
                inAppId = inAppData.getInt("inAppId");
            }
            if (inAppData.has("lastVersionId")) {
                lastVersionId = inAppData.getInt("lastVersionId");
            }
            if (inAppData.has("cacheTtl")) {
                cacheTtl = inAppData.getString("cacheTtl");
            }
            if (inAppData.has("schema")) {
                schema = new InAppSchema(inAppData.get("schema"));
            }
            if (inAppData.has("properties")) {
                properties = new InAppProperties(inAppData.get("properties"));
            }
            if (inAppData.has("showOnce")) {
                showOnce = inAppData.getBoolean("showOnce");
            }
            if (inAppData.has("creationDate")) {
                creationDate = inAppData.getString("creationDate");
            }
            if (inAppData.has("expiredDate")) {
                expiredDate = inAppData.getString("expiredDate");
            }
            if (inAppData.has("inAppShow")) {
                try {
                    Object objectShow = inAppData.get("inAppShow");
                    // An object is passed on as its JSON text and a string as it is; any other
                    // type, or any exception while parsing, falls back to a default InAppShow
                    // after the stack trace is printed.
                    if (objectShow instanceof JSONObject) {
                        inAppShow = new InAppShow(objectShow.toString());

                    } else if (objectShow instanceof String) {
                        inAppShow = new InAppShow((String) objectShow);
                    } else {
                        inAppShow = new InAppShow();
                    }
                } catch (Exception e) {
                    inAppShow = new InAppShow();
                    e.printStackTrace();
                }
            } else {
                inAppShow = new InAppShow();
            }
            if (inAppData.has("version")) {
                // The version is also copied as text into customData, e.g. 3 becomes "3".
                version = inAppData.getInt("version");
                customData.put("version", String.valueOf(version));
            }
            // Each custom-data value is read with getString; a customData key named version
            // overwrites the entry stored just above.
            if (inAppData.has("customData")) {
                jsonCustomData = inAppData.getJSONObject("customData");
                for (Iterator<String> it = jsonCustomData.keys(); it.hasNext(); ) {
                    String key = it.next();
                    customData.put(key, jsonCustomData.getString(key));
                }
            }
            if (inAppData.has("filters")) {
                // Filters may arrive as embedded JSON text, which is parsed first, or as an
                // object; any other type leaves filters null.
                if (inAppData.get("filters") instanceof String) {
                    filters = new InAppFilters(context, new JSONObject(inAppData.getString("filters")));
                } else if (inAppData.get("filters") instanceof JSONObject) {
                    filters = new InAppFilters(context, inAppData.getJSONObject("filters"));
                }
            }
            if (inAppData.has("name")) {
                name = inAppData.getString("name");
            }
            // This must follow the version read. Example: {"version": 3} with no inAppVersion
            // gives inAppVersion 3.
            if (inAppData.has("inAppVersion")) {
                inAppVersion = inAppData.getInt("inAppVersion");
            } else {
                inAppVersion = version;
            }
            if (inAppData.has("profile")) {
                profile = inAppData.getString("profile");
            }
        }
    }

    /**
     * InApp constructor
     *
     * @return initializes inapp
     */
    public static InApp initialization() {
        InApp inApp = null;
        try {
            inApp = new InApp(null, new JSONObject());
            inApp.properties = new InAppProperties(new JSONObject());
            inApp.schema = new InAppSchema(new JSONObject());
            inApp.inAppShow = new InAppShow("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inApp;
    }

    /**
     * Gets the cache time inApp
     *
     * @return the cache time inApp
     */
    public String getCacheTtl() {
        return cacheTtl;
    }

    /**
     * Gets creation date of inapp
     *
     * @return the creation date
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Gets the custom data from json
     *
     * @return the value of custom data
     */
    public HashMap<String, String> getCustomData() {
        return customData;
    }

    /**
     * Gets the expired date from json
     *
     * @return the value of expired date
     */
    public String getExpiredDate() {
        return expiredDate;
    }

    public InAppFilters getFilters() {
        return filters;
    }

    /**
     * Gets the id inapp from json
     *
     * @return the id inapp
     */
    public int getInAppId() {
        return inAppId;
    }

    public InAppShow getInAppShow() {
        return inAppShow;
    }

    public int getInAppVersion() {
        return inAppVersion;
    }

    public JSONObject getJsonCustomData() {
        return jsonCustomData;
    }

    /**
     * Gets the last version id from json
     *
     * @return the value of last version id
     */
    public int getLastVersionId() {
        return lastVersionId;
    }

    /**
     * Gets inapp name
     *
     * @return the value of inapp name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the profile to which this inapp is configured, it can be null
     */
    public String getProfile() {
        return profile;
    }

    public InAppProperties getProperties() {
        return properties;
    }

    public InAppSchema getSchema() {
        return schema;
    }

    /**
     * Gets the version from json
     *
     * @return the value of version
     */
    public int getVersion() {
        return version;
    }

    public boolean isShowOnce() {
        return showOnce;
    }

    public void setCacheTtl(String cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomData(HashMap<String, String> customData) {
        this.customData = customData;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFilters(InAppFilters filters) {
        this.filters = filters;
    }

    public void setInAppId(int inAppId) {
        this.inAppId = inAppId;
    }

    public void setJsonCustomData(JSONObject jsonCustomData) {
        this.jsonCustomData = jsonCustomData;
    }

    public void setLastVersionId(int lastVersionId) {
        this.lastVersionId = lastVersionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Writes schema, properties and filters as their toString text, a form the constructor accepts
     * again for filters. inAppVersion and the customData map are not written; only jsonCustomData
     * goes out. org.json drops a key whose value is null, so unset strings such as cacheTtl are
     * simply absent.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        try {
            json.put("inAppId", inAppId);
            json.put("lastVersionId", lastVersionId);
            json.put("showOnce", showOnce);
            json.put("cacheTtl", cacheTtl);
            if (schema != null)
                json.put("schema", schema.toString());
            if (properties != null)
                json.put("properties", properties.toString());
            json.put("creationDate", creationDate);
            json.put("expiredDate", expiredDate);
            // inAppShow goes in as the object itself, not as its text.
            json.put("inAppShow", inAppShow);
            json.put("version", version);
            json.put("customData", jsonCustomData);
            if (filters != null)
                json.put("filters", filters.toString());
            json.put("name", name);
            if (profile != null)
                json.put("profile", profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = toJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Writes the default fields first, then custom data as a JSON string or null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(jsonCustomData != null ? jsonCustomData.toString() : null);
    }

    /**
     * Reads in the same order writeObject wrote; text that does not parse becomes an
     * InvalidObjectException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            jsonCustomData = json != null ? new JSONObject(json) : null;
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

}
