/*
 * Builds the GET request for in-app campaigns. The constructor reads the device id, external id,
 * location, audiences and topics from stored preferences once. Later, getCampaignInAppRequest
 * turns those fields into a path value and an ampersand-joined query string on the inherited
 * BaseRequest. setInAppId must be called before getCampaignInAppRequest, because that id fills the
 * path placeholder and selects the ignore list. The device id is created and saved on first use,
 * so later requests reuse it.
 */
package com.oblazo.android.inapp.api.request;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.models.EncryptionType;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.inapp.Utils.EventUtils;
import com.oblazo.android.inapp.Utils.InAppAudienceUtils;
import com.oblazo.android.inapp.Utils.InAppModelUtils;
import com.oblazo.android.inapp.Utils.InAppTopicsUtils;
import com.oblazo.android.inapp.models.InAppAudience;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class CampaignInAppRequest extends BaseRequest {

    /**
     * Placeholder key in the inherited path map; getCampaignInAppRequest maps it to the in-app id.
     */
    private final String tag = "{tag}";
    private final String TAG = "[IND]CampaignInAppRequest";
    private String inAppId;
    private double latitude;
    private double longitude;
    private String externalCode;
    private String deviceId;
    private String platform;
    private String deviceType;
    private JSONArray topics;
    private InAppAudience audiences;
    private String[] externalApps;
    private ArrayList<String> ignoreInAppId;


    public CampaignInAppRequest(Context context) throws JSONException {
        super(context);
        deviceId = CorePreferenceUtils.getInAppDeviceId(context);
        // With no stored device id, one is generated and saved, so later requests, including
        // EventInAppRequest bodies that read the same preference, send the same id.
        if (deviceId == null) {
            deviceId = EventUtils.generateId();
            CorePreferenceUtils.setInAppDeviceId(context, deviceId);
        }
        // The external id is URL-encoded only for RAW encryption or when cypher is avoided, and is
        // kept as read otherwise; if encoding throws, externalCode stays null and the query omits
        // it.
        if (CorePreferenceUtils.getEncryptionType(context).equals(EncryptionType.RAW) ||
                CorePreferenceUtils.isAvoidCypher(context)) {
            try {
                String externalId = CorePreferenceUtils.getExternalId(context);
                externalCode = externalId != null ? URLEncoder.encode(externalId, "UTF-8") : null;
            } catch (UnsupportedEncodingException e) {
                new Log(TAG, context).e(e.getMessage()).writeLog();
            }
        } else {
            externalCode = CorePreferenceUtils.getExternalId(context);
        }
        platform = "android";
        if (Utils.isTablet(context)) {
            deviceType = "tablet";
        } else {
            deviceType = "mobile";
        }
        latitude = CorePreferenceUtils.getLocationLatitude(context);
        longitude = CorePreferenceUtils.getLocationLongitude(context);
        audiences = InAppAudienceUtils.loadAudiences(context);

        try {
            String preTopics = InAppTopicsUtils.getTopicsFromPreferences(context);
            if (preTopics != null && !preTopics.isEmpty()){
                // A parse failure is logged and leaves topics null, which drops topics from the
                // query.
                topics = new JSONArray(InAppTopicsUtils.getTopicsFromPreferences(context));
            }
        } catch (Exception e) {
            new Log(TAG).e(e.getMessage()).writeLog();
        }
    }


    /**
     * Each present parameter is appended as name=value plus '&', and platform comes last with no
     * trailing '&'; with device id abc on a phone and no external code, location, topics or
     * audiences this gives 'deviceId=abc&deviceType=mobile&audiencesVersion=v2&platform=android'.
     */
    private String createGetCampaignQuery() throws UnsupportedEncodingException, JSONException {
        StringBuilder query = new StringBuilder();
        if (deviceId != null) {
            query.append("deviceId");
            query.append("=");
            query.append(deviceId);
            query.append("&");
        }
        if (externalCode != null) {
            query.append("externalCode");
            query.append("=");
            query.append(this.externalCode);
            query.append("&");
        }
        query.append("deviceType");
        query.append("=");
        query.append(deviceType);
        query.append("&");

        // A coordinate of exactly 0 counts as absent, so latitude and longitude are each sent only
        // when non-zero.
        if (latitude != 0) {
            query.append("latitude");
            query.append("=");
            query.append(latitude);
            query.append("&");
        }
        if (longitude != 0) {
            query.append("longitude");
            query.append("=");
            query.append(longitude);
            query.append("&");
        }

        if (externalApps != null) {
            query.append("externalApps");
            query.append("=");
            // Arrays.toString renders the array as '[a, b]', which is appended without
            // URL-encoding.
            query.append(Arrays.toString(externalApps));
            query.append("&");
        }
        if (topics != null && topics.length() > 0) {
            query.append("topics");
            query.append("=");
            query.append(Utils.jsonArrayToEncodeString(topics));
            query.append("&");
        }

        if (audiences != null && audiences.getAudiences() != null && !audiences.getAudiences().isEmpty()) {
            try {
                query.append("audiences");
                query.append("=");
                // Audiences are comma-joined and then URL-encoded, so 'a' and 'b' are sent as
                // 'a%2Cb'.
                query.append(URLEncoder.encode(String.join(",", audiences.getAudiences()), "UTF-8"));
                query.append("&");
            } catch (UnsupportedEncodingException e) {
                new Log(TAG).e(e.getMessage()).writeLog();
            }
        }

        // Sent on every request, whether or not any audiences were added.
        query.append("audiencesVersion");
        query.append("=");
        query.append("v2");
        query.append("&");

        try {
            if (inAppId != null) {
                // The ignore list is looked up from stored in-app data for the current id and kept
                // in the field; an empty list adds no parameter.
                ignoreInAppId = InAppModelUtils.getInAppIdFromArraylistOfInApp(context, inAppId);
                if (!ignoreInAppId.isEmpty()) {
                    query.append("ignoreInAppId");
                    query.append("=");
                    query.append(URLEncoder.encode(String.join(",", ignoreInAppId), "UTF-8"));
                    query.append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            new Log(TAG).e(e.getMessage()).writeLog();
        }
        if (platform != null) {
            query.append("platform");
            query.append("=");
            query.append(platform);
        }
        return query.toString();
    }

    public BaseRequest getCampaignInAppRequest() throws UnsupportedEncodingException, JSONException {
        // The path placeholder is filled before the query is built, and returning this lets the
        // caller send the request directly.
        this.path.put(tag, inAppId);
        this.params = createGetCampaignQuery();
        return this;
    }

    public void setInAppId(String inAppId) {
        this.inAppId = inAppId;
    }


}
