/*
 * Wraps BaseClient with static calls for the in-app endpoints. getApiURL picks a base URL in one
 * of three modes, preferring the stored API URL and otherwise using built-in defaults. Application
 * settings come from the cached JSON while the stored sync time is still in the future; otherwise,
 * or when that JSON fails to parse, they are fetched with a GET. Audiences and campaigns are also
 * fetched with GET, while print, click and form events are sent with POST; the event and form
 * posts check the request format first.
 */
package com.oblazo.android.inapp.api;

import android.content.Context;

import com.oblazo.android.commons.api.BaseClient;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.DateUtils;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils;
import com.oblazo.android.inapp.Utils.InAppValidations;
import com.oblazo.android.inapp.api.request.CampaignInAppRequest;
import com.oblazo.android.inapp.api.request.EventInAppRequest;
import com.oblazo.android.inapp.api.request.InAppApplicationRequest;
import com.oblazo.android.inapp.api.request.InAppAudiencesRequest;
import com.oblazo.android.inapp.api.request.InAppFormRequest;
import com.oblazo.android.inapp.api.responses.InAppApplicationResponse;
import com.oblazo.android.inapp.api.responses.InAppAudienceResponse;
import com.oblazo.android.inapp.api.responses.InAppResponse;
import com.oblazo.android.inapp.callbacks.InAppApplicationCallback;
import com.oblazo.android.inapp.callbacks.InAppAudienceCallback;
import com.oblazo.android.inapp.callbacks.InAppCallback;
import com.oblazo.android.inapp.models.InAppApplication;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * InAppClient
 *
 * @visibility public
 */
public class InAppClient extends BaseClient {

    /**
     * getApiURL
     *
     * @param context
     * @param isApplicationInApp
     * @param isApplication
     * @return String
     * @visibility private
     */
    private static String getApiURL(final Context context, final Boolean isApplicationInApp, final Boolean isApplication) {
        // This default is returned whenever the chosen branch yields nothing else or an exception
        // is caught, including a null Boolean argument failing to unbox.
        String url = "https://device-api.pushvendor.example/v2/inapp";
        Log log = new Log("[IND]InAppClient.getApiURL", context);
        try {
            if (isApplicationInApp) {
                // replaceAll swaps every "v2" in the stored URL for "v1", not just the version
                // segment; for example "base/v2/" becomes "base/v1/".
                url = InAppPreferenceUtils.getInAppApiURL(context) != null ? InAppPreferenceUtils.getInAppApiURL(context).replaceAll("v2", "v1") : "https://device-api.pushvendor.example/v1";
            } else {
                if (isApplication) {
                    // Only a single trailing slash is stripped, so "base/v2/" becomes "base/v2"
                    // and callers can append "/application".
                    url = InAppPreferenceUtils.getInAppApiURL(context) != null ? InAppPreferenceUtils.getInAppApiURL(context).replaceAll("/$", "") : "https://device-api.pushvendor.example/v2";
                } else {
                    // For example, "base/v2/" becomes "base/v2/inapp"; with no stored URL, the
                    // default from above is kept.
                    url = InAppPreferenceUtils.getInAppApiURL(context) != null ?
                            InAppPreferenceUtils.getInAppApiURL(context).replaceAll("/$", "") + "/inapp"
                            : url;
                    // Drops one trailing slash from whichever URL was chosen, so the endpoint
                    // paths appended by callers don't produce a double slash.
                    if ("/".equals(url.substring(url.length() - 1))) {
                        url = url.substring(0, url.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            log.e(e.getMessage()).writeLog();
        }
        return url;
    }

    /**
     * getApplicationWithInAppChannel
     *
     * @param context     Context
     * @param application InAppApplicationRequest
     * @param callback    InAppApplicationCallback
     * @visibility public
     */
    public static void getApplicationWithInAppChannel(Context context, final InAppApplicationRequest application, final InAppApplicationCallback callback) {
        // Validation uses the request's context, while the cache reads use the context parameter;
        // if the check fails, the method returns without calling the callback.
        if (InAppValidations.isValidFormatRequest(application.getContext())) {
            String cacheTimeString = CorePreferenceUtils.getConfigV2ServiceSyncTime(context);
            Log log = new Log("[IND]InAppClient.getApplicationWithInAppChannel", context);
            // The cache is used only while the current date is before the stored sync time; with
            // no stored time the code always goes to the network.
            if (cacheTimeString != null && DateUtils.getDateNow().before(DateUtils.getDate(cacheTimeString))) {
                log.d("InApp config cache reload on: " + DateUtils.getDate(cacheTimeString)).writeLog();
                try {
                    // A stored config that is not valid JSON raises JSONException, which switches
                    // to the network request below.
                    JSONObject config = new JSONObject(CorePreferenceUtils.getConfigV2(context));
                    if (callback != null) {
                        // A null callback still passes the cache check but ignores the cached
                        // result; the network path hands the callback to InAppApplicationResponse
                        // instead.
                        callback.onSuccess(new InAppApplication(context, config, true));
                    }
                } catch (JSONException e) {
                    log.d("Error parsing inapp config v2").writeLog();
                    BaseClient.get(getApiURL(application.getContext(), false, true) + "/application", application.getApplicationRequest(),
                            new InAppApplicationResponse(application.getContext(), callback));
                }
            } else {
                // An expired sync time is still logged before the refetch, which shows when the
                // cache ran out.
                if (cacheTimeString != null) {
                    log.d("InApp config cache reload on: " + DateUtils.getDate(cacheTimeString)).writeLog();
                }
                BaseClient.get(getApiURL(application.getContext(), false, true) + "/application", application.getApplicationRequest(),
                        new InAppApplicationResponse(application.getContext(), callback));
            }
        }
    }

    /**
     * getAudiences
     *
     * @param device
     * @param callback
     */
    public static void getAudiences(final InAppAudiencesRequest device, final InAppAudienceCallback callback) {
        if (InAppValidations.isValidFormatRequest(device.getContext())) {
            // A valid app key is not enough: the device must also pass the registration-format
            // check, and a failure is reported as a general error naming the deviceId and
            // externalCode.
            if (InAppValidations.isInAppRegisterFormat(device.getContext())) {
                BaseClient.get(getApiURL(device.getContext(), false, false) + "/device/audiences", device.getAudiences(),
                        new InAppAudienceResponse(device.getContext(), callback));
            } else {
                if (callback != null) {
                    callback.onFail(ErrorUtils.getErrorModel(ErrorCode.GENERAL_ERROR, "Bad request, deviceId and externalCode not found"));
                }
            }
        } else {
            if (callback != null) {
                callback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST, null));
            }
        }
    }

    /**
     * getInAppCampaign
     *
     * @param inApp            CampaignInAppRequest
     * @param inAppCallback InAppCallback
     * @visibility public
     */
    public static void getInAppCampaign(final CampaignInAppRequest inApp, final InAppCallback inAppCallback) throws UnsupportedEncodingException, JSONException {
        // No format check happens here, so callers such as inAppGet must validate first; the
        // request object supplies the values for the path, including the tag.
        BaseClient.get(getApiURL(inApp.getContext(), false, false) + "/campaign/{tag}", inApp.getCampaignInAppRequest(),
                new InAppResponse(inApp.getContext(), inAppCallback));

    }

    /**
     * postEventPrintRequest
     *
     * @param eventPrintInAppRequest EventInAppRequest
     * @visibility public
     */
    public static void postEventPrintRequest(final EventInAppRequest eventPrintInAppRequest) {
        if (InAppValidations.isValidFormatRequest(eventPrintInAppRequest.getContext())) {
            // The null callback makes this a fire-and-forget post, and an invalid format drops the
            // event without any report.
            BaseClient.post(getApiURL(eventPrintInAppRequest.getContext(), false, false) + "/event/print", eventPrintInAppRequest.eventPostInAppPrintRequest(), null);
        }
    }

    /**
     * postEventClickRequest
     *
     * @param eventClickInAppRequest EventInAppRequest
     * @visibility public
     */
    public static void postEventClickRequest(final EventInAppRequest eventClickInAppRequest) {
        if (InAppValidations.isValidFormatRequest(eventClickInAppRequest.getContext())) {
            BaseClient.post(getApiURL(eventClickInAppRequest.getContext(), false, false) + "/event/click", eventClickInAppRequest.eventPostInAppClickRequest(), null);
        }
    }

    /**
     * postEventForm
     *
     * @param inAppFormRequest InAppFormRequest
     * @visibility public
     */
    public static void postEventForm(final InAppFormRequest inAppFormRequest) {
        if (InAppValidations.isValidFormatRequest(inAppFormRequest.getContext())) {
            // The form response goes through InAppResponse with a null callback, so the result is
            // handled there and no caller is notified.
            BaseClient.post(getApiURL(inAppFormRequest.getContext(), false, false) + "/event/form", inAppFormRequest.postForm(),
                    new InAppResponse(inAppFormRequest.getContext(), null));
        }
    }
}
