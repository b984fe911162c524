/*
 * Builds JSON bodies for event calls: location updates, push interactions, visits, network changes
 * and push receipts. The constructor reads the device id and external id from core preferences
 * once. Callers then set the fields through the setters and call one builder, which stores its
 * object in the inherited body and returns this. Each builder reads only some fields, so the
 * matching setters must run first. A JSONException is printed and the partly filled body is still
 * kept.
 */
package com.oblazo.android.push.api.requests;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseEventRequest;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.push.models.Push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Api Request for Events
 */
public class EventRequest extends BaseEventRequest {

    /**
     * Last action for event
     */
    private String eventType;
    /**
     * Both stay 0.0 unless setLocation is called before postEventLocationRequest.
     */
    private double latitude;
    private double longitude;
    /**
     * Defaults to 0, which is sent as is when setClickedButton is not called.
     */
    private int clickedButton = 0;
    private String pushId;
    private String externalId;
    private String deviceId;
    private int journeyStateId;
    private Push pushNotification;
    private String networkSSID;
    /**
     * A Boolean, so it can be null; JSONObject.put with a null value drops the key, and the same
     * goes for a null SSID.
     */
    private Boolean networkConnected;
    private JSONObject jsonPush;
    private int applicationId;
    private boolean isPushSecure;


    public EventRequest(Context context){
        super(context);
        // Captured once, so a device id stored later is not seen by this instance.
        deviceId = CorePreferenceUtils.getDeviceId(context);
        externalId = CorePreferenceUtils.getExternalId(context);
    }

    public int getJourneyStateId() {
        return journeyStateId;
    }

    public Push getPushNotification() {
            return pushNotification;
    }

    public EventRequest postEventLocationRequest(){
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            // Location events always send "update", whatever setEventType was given.
            body.put("eventType", "update");
            body.put("latitude", latitude);
            body.put("longitude", longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = body;
        return this;
    }

    public EventRequest postEventPushRequest(){
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            // The platform is "harmony" when that preference is on, else "android".
            body.put("platform", CorePreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android");
            body.put("eventType", eventType);
            // The external code is read from preferences at build time, not taken from the
            // externalId field.
            body.put("externalCode", CorePreferenceUtils.getExternalId(context));
            body.put("pushId", pushId);
            body.put("clickedButton", clickedButton);
            // The returned object replaces the body built so far; jsonPush is null if setJsonPush
            // was never called or got null.
            body = Push.Companion.prepareStatistics(jsonPush, body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = body;
        return this;
    }

    public EventRequest postEventVisitRequest(){
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            // Visit events carry only the device id and a fixed "update" type.
            body.put("eventType", "update");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = body;
        return this;
    }

    public EventRequest sendEventNetworkRequest(){
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            body.put("eventType", eventType);
            body.put("wifiConnected", networkConnected);
            body.put("wifiSSID", networkSSID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = body;
        return this;
    }

    public EventRequest sendEventPushReceivedRequest() {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            body.put("platform",CorePreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android");
            body.put("applicationId", applicationId);
            // pushNotification must be set first; its push id is sent as a string.
            body.put("pushId", String.valueOf(pushNotification.getPushId()));
            body.put("isPushSecure", isPushSecure);
            body.put("eventType", "received");
            // The timestamp comes from the inherited getEventAt.
            body.put("eventAt", getEventAt());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = body;
        return this;
    }


    public void setClickedButton(int clickedButton) {
        this.clickedButton = clickedButton;
    }

    public void setEventType(String eventType){
        this.eventType = eventType;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setJourneyStateId(int journeyStateId) {
        this.journeyStateId = journeyStateId;
    }

    public void setPushNotification(Push pushNotification) {
       this.pushNotification = pushNotification;
    }

    public void setNetworkSSID(String networkSSID) {
        this.networkSSID = networkSSID;
    }

    public void setNetworkConnected(Boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public void setLocation(double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A null argument leaves any earlier jsonPush in place; malformed JSON is rethrown unchecked
     * rather than printed as the builders do.
     */
    public void setJsonPush(String jsonPush) {
        if (jsonPush != null){
            try {
                this.jsonPush = new JSONObject(jsonPush);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
