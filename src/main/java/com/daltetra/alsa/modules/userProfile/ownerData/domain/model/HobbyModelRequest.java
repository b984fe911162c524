/*
 * Request element carrying only an id, which Gson writes under the JSON key "id" when it
 * serializes exposed fields.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HobbyModelRequest {
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
