/*
 * Serializable request element holding a single id, which Gson maps to the JSON key "id".
 */
package com.daltetra.alsa.modules.userProfile.ownerData.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherTransportModelRequest implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Leaves id null until setId is called; the one-argument constructor sets it at once.
     */
    public OtherTransportModelRequest() {}

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public OtherTransportModelRequest(String id) {
        this.id = id;
    }
}
