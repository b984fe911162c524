package com.oblazo.android.commons.api.requests;

import android.content.Context;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for API requests. It holds path placeholders, headers, extra query params and an optional
 * JSON body, plus the app key read from preferences when the request is built.
 */
public class BaseRequest {
    protected JSONObject body;
    protected Context context;
    protected Map<String, String> headers;
    protected String packageName;
    protected Map<String, String> path;
    protected String appKey;
    protected String params;

    /**
     * Default constructor
     *  @param context  {@link Context}
     */
    protected BaseRequest(Context context) {

        path = new HashMap<>();
        headers = new HashMap<>();
        this.context = context;
        // The context must be non-null, since getPackageName is called on it directly.
        this.packageName = context.getPackageName();
        appKey = CorePreferenceUtils.getAppKey(this.context);
    }

    /**
     * This method returns the path to add to the request
     *
     * @param path String represents the base path
     * @return String
     */
    public String getPath(String path) {
        // Each key of this.path is a literal placeholder, replaced everywhere in the base path by
        // its value. For example {"{id}":"42"} turns "/device/{id}" into "/device/42". Entries
        // with a null value are skipped. If an exception occurs, the replacements made so far are
        // kept.
        String realPath = path;
        try{
            if (this.path != null) {
                for (String oldPart : this.path.keySet()) {
                    if (this.path.get(oldPart) != null) {
                        realPath = realPath.replace(oldPart, this.path.get(oldPart));
                    }
                }
            }
        }catch (Exception e){
            //If there's no path to add, realPath will be equals to path
        }
        return realPath;
    }

    /**
     * This method returns an array with the main header to add to the request
     *
     * @return String[]
     */
    public String[] addHeaders() {
        Log log = new Log("[IND]api.BaseRequest", this.context);
        try {
            if (headers != null) {
                // Only the first key with a non-null value is returned, as a {name, value} pair,
                // and HashMap iteration order decides which key that is. Returns null when no such
                // key exists.
                for (String key : headers.keySet()) {
                    String header = headers.get(key);
                    if (header != null) {
                        return new String[]{key, header};
                    }
                }
            }
        } catch (Exception e) {
            log.e(ErrorUtils.showErrorMessage(ErrorCode.GENERAL_ERROR.getErrorId(), "addHeaders" + e.getLocalizedMessage()));
        }
        return null;
    }

    /**
     * This method returns a String with mandatory parameters
     *
     * @return String
     */
    public String getParams() {
        String parameters = "";
        // The appKey parameter always comes first. If params is set, it is appended as is after
        // "&", so it must already be encoded.
        parameters += "?appKey=" + appKey;
        if (params != null) {
            parameters += "&" + params;
        }
        return parameters;
    }

    /**
     * This method returns the body of the request
     *
     * @return String
     */
    public String getBody() {
        Log l = new Log("[IND]api.BaseRequest", this.context);
        try {
            if (body != null) {
                try {
                    // The body is pretty-printed with an indent of 4, falling back to the compact
                    // form if that throws. A missing body gives an empty string, never null.
                    return body.toString(4);
                } catch (JSONException jsonException) {
                    return body.toString();
                }
            }
        } catch (Exception e) {
            l.e(ErrorUtils.showErrorMessage(ErrorCode.GENERAL_ERROR.getErrorId(),
                    "getBody: " + e.getLocalizedMessage()));
        }
        return "";
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return packageName;
    }

}
