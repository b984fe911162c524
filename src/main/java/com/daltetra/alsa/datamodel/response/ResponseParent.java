package com.daltetra.alsa.datamodel.response;

import com.google.gson.annotations.SerializedName;

/**
 * Status part shared by the JSON responses; 100 (Request.RESPONSE_CODES.CORRECT) means success.
 */
public class ResponseParent {

    @SerializedName("status_code")
    private int mStatusCode;

    public int getStatusCode() {
        return mStatusCode;
    }
}
