/*
 * Holds the points string that Gson fills from the JSON "points" field, alongside whatever the
 * ErrorEnvelope base class carries.
 */
package com.daltetra.alsa.modules.confirmation.domain.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponsePoints extends ErrorEnvelope {
    @SerializedName("points")
    String points;

    public ApiResponsePoints(String points) {
        this.points = points;
    }

    public String getPoints() {
        return points;
    }
}
