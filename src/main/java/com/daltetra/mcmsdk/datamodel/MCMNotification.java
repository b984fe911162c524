/*
 * Holds the push registration token, which TokenManager sets before registering, and a parameter
 * map. Serializing it works only if every value in that map is serializable too.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A push registration and the parameters of the last notification opened.
 */
public class MCMNotification implements Serializable {

    private String regId;
    private HashMap<String, Object> mParams;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public HashMap<String, Object> getmParams() {
        return mParams;
    }

    public void setmParams(HashMap<String, Object> params) {
        this.mParams = params;
    }
}
