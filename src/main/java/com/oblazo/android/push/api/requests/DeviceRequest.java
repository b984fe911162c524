/*
 * Builds the request payloads for registering a device, updating it and changing its topic
 * subscriptions; each builder fills the inherited body (and, for the update and topics calls, the
 * query params) and returns this so it can be chained. Three fields carry state between calls:
 * device is the model that gets serialized, status (-1 means unset) controls the "enabled" flag,
 * and topics feeds the topics body. setStatus and setTopics must run before the builder that reads
 * them. putDeviceRequest also has side effects: it syncs the stored push token into the device and
 * persists device preferences before serializing.
 */
package com.oblazo.android.push.api.requests;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.models.KeyExchange;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.SecretDataUtils;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.utils.FirebaseUtils;
import com.oblazo.android.push.utils.PushPreferenceUtils;

import java.security.KeyPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRequest extends BaseRequest {
    /**
     * Package-private and replaceable through setDevice, so the instance serialized is whatever
     * was set last.
     */
    Device device;

    /**
     * -1 means no "enabled" key is written; 1 gives "enabled": true and any other value gives
     * false, so 0 and 2 both send false.
     */
    private int status = -1;

    /**
     * Read only by createTopicsJson, so it must be set before postDeviceTopics is called.
     */
    private String[] topics;

    public DeviceRequest(Context context) {
        super(context);
        device = new Device(context);
    }

    public DeviceRequest(Context context, JSONObject jsonDevice) {
        super(context);
        device = new Device(context, jsonDevice);
    }

    /**
     * Get device object
     * @return device
     */
    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void  setStatus(int status) {
        this.status = status;
    }

    public void setTopics(String[] topics) {
        this.topics = topics;
    }

    public DeviceRequest postDeviceRequest(){
        // The token is cleared on the device instance itself, so the cleared value stays on this
        // object after the body is built.
        device.setPushToken(null);

        body = createDeviceJson();
        return this;
    }

    public BaseRequest putDeviceRequest(){
        Log log = new Log("[IND]DeviceRequest", context);
        // The query uses the device id as it is before the token sync below.
        params = createQueryString();

        //update token from firebase sharedPreferences, before call update device service
        String tokenPreferences = FirebaseUtils.getFirebaseSharedPreferencesToken(context);
        // The device is overwritten only when the stored token is non-null, non-empty and
        // different from the current one, and both the in-memory device and the push preferences
        // are updated.
        if (tokenPreferences != null && !tokenPreferences.equals("") && !tokenPreferences.equals(device.getPushToken())) {
            log.w("token updated with FirebaseToken").writeLog();
            device.setPushToken(tokenPreferences);
            PushPreferenceUtils.Companion.setPushToken(context,tokenPreferences);


        }

        // Status goes both into the persisted preferences and, when set, into "enabled"; put
        // replaces any "enabled" key toJson already wrote, so status 1 always ends as true.
        body = createPUTDeviceJson(status);
        if (status != -1) {
            try {
                body.put("enabled", status == 1);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();;
            }
        }


        //add securedData security method if apply
        if (CorePreferenceUtils.getSecuredDataEnabled(context) && SecretDataUtils.isTimestampSecuredDataExceed(context)) {
            KeyExchange key = createQuerySecuredData();
            if (key != null){
                try {
                    body.put("securedKey", key.getSecuredKey());
                    body.put("securedData", key.getSecuredData());

                    // The platform is added only when toJson did not already write one, so an
                    // existing value is kept.
                    if (!body.has("platform")) {
                        body.put("platform", device.getPlatform());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public BaseRequest postDeviceTopics() {
        params = createQueryString();
        body = createTopicsJson();
        return this;
    }

    /**
     * Returns "" or "deviceId=<id>", for example "abc" gives "" (too short) and "12345678" gives
     * "deviceId=12345678".
     */
    private String createQueryString(){
        String query="";
        if (device.getDeviceId() != null && isDeviceIdFormat(device.getDeviceId())){
            query = query + "deviceId="+device.getDeviceId();
        }
        return query;
    }

    /**
     * If toJson throws, the empty object is returned; if only the "enabled" put fails, the toJson
     * result is returned without it.
     */
    private JSONObject createDeviceJson(){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject = device.toJson();
            if (status != -1){
                jsonObject.put("enabled", status == 1);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject createPUTDeviceJson(int status){
        JSONObject jsonObject = new JSONObject();
        try{
            // The preferences are written before serializing; if either step throws, the body is
            // an empty object.
            Device.Companion.updatePreferencesDevice(context, device,status);
            jsonObject = device.toJson();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Produces {"topics":[...]} with the topics in array order; an empty array gives
     * {"topics":[]}.
     */
    private JSONObject createTopicsJson(){
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try{
            for (int i = 0; i < topics.length; i++) {
                jsonArray.put(topics[i]);
            }
            jsonObject.put("topics", jsonArray);
        }catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject;
    }

    /**
     * generate security data and security key of securedData security method
     * @return {securedKey, securedData}
     */
    private KeyExchange createQuerySecuredData() {
        // Returns null when no server public key is stored or no key pair is available, which
        // makes putDeviceRequest skip the secured fields.
        String serverKey = CorePreferenceUtils.getSecureSendingAppPublicKey(context);
        KeyPair pair = new SecretDataUtils().getKeyPair(context);
        if (serverKey != null && pair != null) {
            return new SecretDataUtils().getDeviceSecuredKeys(pair, serverKey);
        }
        return null;
    }

    private boolean isDeviceIdFormat(String deviceId){
        // Rejects blank ids, the literal text "null" and anything shorter than 8 characters.
        if (deviceId.isBlank() || deviceId.equals("null") || deviceId.length() < 8){
            return false;
        }
        return true;
    }
}
