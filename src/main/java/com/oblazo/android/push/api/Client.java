/*
 * Static HTTP layer over BaseClient for the push SDK's application, device and event endpoints.
 * Each method builds its URL from getApiURL, validates the stored request format and calls the
 * inherited get, post or put with the request JSON. A response wrapper forwards the result to the
 * caller's callback. Invalid formats are reported to the callback or, for fire-and-forget events,
 * only logged. putDevice adds a cache check and sends only when the device or its state has
 * changed or the last request is too old.
 */
package com.oblazo.android.push.api;

import android.content.Context;

import com.oblazo.android.commons.api.BaseClient;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.CoreValidations;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.push.api.requests.ApplicationRequest;
import com.oblazo.android.push.api.requests.DeviceRequest;
import com.oblazo.android.push.api.requests.EventRequest;
import com.oblazo.android.push.api.responses.ApplicationResponse;
import com.oblazo.android.push.api.responses.DeviceResponse;
import com.oblazo.android.push.api.responses.EventReceivedResponse;
import com.oblazo.android.push.api.responses.EventResponse;
import com.oblazo.android.push.callbacks.EventReceivedCallback;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.utils.PushPreferenceUtils;
import com.oblazo.android.push.utils.PushServiceUtils;
import com.oblazo.android.push.utils.PushValidations;

import org.json.JSONException;

public class Client extends BaseClient {


    /**
     * Uses the stored API URL when present and the built-in default otherwise. One trailing slash
     * is stripped so paths can be appended with a leading slash: a stored value ending in "/v1/"
     * becomes "/v1", then "/v1/device".
     */
    private static String getApiURL(Context context){
        String apiURL;
        if(CorePreferenceUtils.getApiURL(context) != null){
            apiURL = CorePreferenceUtils.getApiURL(context);
        } else {
            apiURL = "https://device-api.push-service.example/v1";
        }
        //Remove trailing slash
        if("/".equals(apiURL.substring(apiURL.length() - 1))){
            apiURL = apiURL.substring(0, apiURL.length() - 1);
        }
        return apiURL;
    }

    /**
     * get application all
     * @param appRequest request parmas
     * @param callback response call
     */
    public static void getApplicationAll(ApplicationRequest appRequest, BaseCallback callback){
        ApplicationResponse appAllResponse;
        // Application and device posting only check the app key format. The other calls use the
        // broader PushValidations check and report its invalid parameters.
        if (CoreValidations.isAppKeyFormat(appRequest.getContext())) {
            appAllResponse = new ApplicationResponse(appRequest.getContext(), callback);
            get(getApiURL(appRequest.getContext()) + "/application/all", appRequest.getApplicationRequest(), appAllResponse);
        } else if(callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST, null));
        }
    }

    /**
     * post Device
     * @param deviceRequest request params
     * @param callback call response
     */
    public static void postDevice(DeviceRequest deviceRequest, BaseCallback callback){
        DeviceResponse deviceResponse;
        if (CoreValidations.isAppKeyFormat(deviceRequest.getContext())) {
            deviceResponse = new DeviceResponse(deviceRequest.getContext(), callback);
            post(getApiURL(deviceRequest.getContext()) + "/device", deviceRequest.postDeviceRequest(), deviceResponse);
        } else if(callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST, null));
        }
    }

    /**
     * postDeviceTopics
     * @param deviceRequest request param
     * @param callback response call
     */
    public static void postDeviceTopics(DeviceRequest deviceRequest, BaseCallback callback) {
        DeviceResponse deviceResponse;
        if (PushValidations.isValidFormatRequest(deviceRequest.getContext())) {
            deviceResponse = new DeviceResponse(deviceRequest.getContext(), callback);
            // Uses the topics form of the device body and shares DeviceResponse with postDevice,
            // so the callback receives the same kind of result.
            post(getApiURL(deviceRequest.getContext()) + "/device/topics", deviceRequest.postDeviceTopics(), deviceResponse);
        } else if(callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST,
                    PushValidations.getInvalidParams(deviceRequest.getContext())));
        }
    }

    /**
     * postEventLocation
     * @param eventRequest request params
     */
    public static void postEventLocation(EventRequest eventRequest) {
        if (PushValidations.isValidFormatRequest(eventRequest.getContext())) {
            // Passing null as the response handler makes the event fire-and-forget: no result
            // reaches the caller.
            post(getApiURL(eventRequest.getContext()) + "/event/location", eventRequest.postEventLocationRequest(), null);
        } else {
            new Log("[IND]api.Client").e("postPushReceivedEvent: Invalid request format").writeLog();
        }
    }

    /**
     * postEventPush
     * @param eventRequest request params
     */
    public static void postEventPush(EventRequest eventRequest) {
        String apiURL = getApiURL(eventRequest.getContext());
        // A non-zero journey state id switches to the click endpoint: every "v1" in the base URL
        // becomes "v2" and "/push/event/click" is appended. Zero keeps the "/event/push" path on
        // the base URL.
        if(eventRequest.getJourneyStateId() != 0){
            apiURL = apiURL.replace("v1", "v2");
            apiURL = apiURL + "/push/event/click";
        } else {
            apiURL = apiURL + "/event/push";
        }

        if (PushValidations.isValidFormatRequest(eventRequest.getContext())) {
            post(apiURL, eventRequest.postEventPushRequest(), null);
        } else {
            new Log("[IND]api.Client").e("postPushReceivedEvent: Invalid request format").writeLog();
        }
    }

    /**
     * postEventVisit
     * @param eventRequest request params
     */
    public static void postEventVisit(EventRequest eventRequest) {
        if (PushValidations.isValidFormatRequest(eventRequest.getContext())) {
            post(getApiURL(eventRequest.getContext()) + "/event/visit", eventRequest.postEventVisitRequest(), null);
        } else {
            new Log("[IND]api.Client").e("postPushReceivedEvent: Invalid request format").writeLog();
        }
    }

    /**
     * postPushReceivedEvent
     * @param eventRequest request params
     */
    public static void postPushReceivedEvent(EventRequest eventRequest) {
        if (PushValidations.isValidFormatRequest(eventRequest.getContext())) {
            // The callback is built around the request's push notification, so the response
            // handling knows which notification it belongs to.
            EventReceivedCallback eventCallback = new EventReceivedCallback(eventRequest.getContext(), eventRequest.getPushNotification());
            EventReceivedResponse eventReceivedResponse = new EventReceivedResponse(eventRequest.getContext(), eventCallback);
            // Always targets the v2 path by replacing every "v1" in the base URL.
            post(getApiURL(eventRequest.getContext()).replace("v1", "v2") + "/push/event/received", eventRequest.sendEventPushReceivedRequest(), eventReceivedResponse);
        } else {
            new Log("[IND]api.Client").e("postPushReceivedEvent: Invalid request format").writeLog();
        }
    }

    /**
     * postSendNetworkEvent
     * @param eventRequest request params
     */
    public static void postSendNetworkEvent(EventRequest eventRequest, BaseCallback callback){
        EventResponse eventPushResponse;
        if (PushValidations.isValidFormatRequest(eventRequest.getContext())) {
            // Unlike the other event calls, the network event returns its result through
            // EventResponse to the caller's callback.
            eventPushResponse = new EventResponse(eventRequest.getContext(), callback);
            post(getApiURL(eventRequest.getContext()) + "/event/network", eventRequest.sendEventNetworkRequest(), eventPushResponse);
        } else if(callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST,
                    PushValidations.getInvalidParams(eventRequest.getContext())));
        }
    }

    public static void putDevice(DeviceRequest request, int statusRequest,
                                 BaseCallback callback) {
        try {
            boolean isNotificationEnabled = PushPreferenceUtils.Companion.getDeviceEnabled(request.getContext());
            // statusRequest and the stored device-enabled flag are combined by PushServiceUtils
            // into the request status before the cache check.
            request.setStatus(PushServiceUtils.getPushDeviceStatus(request.getContext(),
                    isNotificationEnabled, statusRequest));
            long actualTimestamp = Utils.getRequestTimeStamp();
            // A stored timestamp of 0 means none has been recorded. The current request time is
            // used instead, so the age check is measured from now.
            long lastTimestamp = (PushPreferenceUtils.Companion.getPutRequestTimestamp(request.getContext()) != 0) ?
                    PushPreferenceUtils.Companion.getPutRequestTimestamp(request.getContext()) : actualTimestamp;

            // Any one condition forces a PUT: secured data enabled, no cached device JSON, a
            // changed enabled flag, a cached JSON that differs from the request device's string,
            // or an expired timestamp. The null check on the cached JSON comes first, so equals is
            // never called on null.
            if (CorePreferenceUtils.getSecuredDataEnabled(request.getContext()) ||
                    PushPreferenceUtils.Companion.getDeviceJson(request.getContext()) == null ||
                    isNotificationEnabled != PushPreferenceUtils.Companion.getDeviceEnabled(request.getContext()) ||
                    !PushPreferenceUtils.Companion.getDeviceJson(request.getContext()).equals(request.getDevice().toString()) ||
                    CoreValidations.isTimestampExceed(lastTimestamp)) {
                if (PushValidations.isValidFormatRequest(request.getContext())) {
                    DeviceResponse deviceResponse = new DeviceResponse(request.getContext(), callback);
                    put(getApiURL(request.getContext()) + "/device", request.putDeviceRequest(), deviceResponse);
                } else if (callback != null) {
                    callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST,
                            PushValidations.getInvalidParams(request.getContext())));
                }
            } else if (callback != null) {
                // Nothing changed, so the callback receives the device rebuilt from preferences
                // without a network call.
                callback.onSuccess(Device.Companion.deviceCallback(request.getContext()));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            if (callback != null) {
                // JSON building failures and null values in the request are both reported as an
                // app key bad request, with no parameter detail.
                callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST, null));
            }
        }

    }
}
