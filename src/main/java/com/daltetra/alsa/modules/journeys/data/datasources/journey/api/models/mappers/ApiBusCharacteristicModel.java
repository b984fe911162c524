/*
 * Gson-mapped carrier for one bus characteristic from the journeys API: a numeric code and its
 * description text.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.mappers;

import com.google.gson.annotations.SerializedName;

public class ApiBusCharacteristicModel {

    @SerializedName("code")
    public int code;
    @SerializedName("description")
    public String description;

    public ApiBusCharacteristicModel() {
    }
}
