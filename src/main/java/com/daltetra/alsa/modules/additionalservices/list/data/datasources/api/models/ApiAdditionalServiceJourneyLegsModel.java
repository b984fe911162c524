/*
 * Gson-mapped journey leg given by origin and destination codes and a direction string; it has no
 * explicit constructor, so instances come from deserialization or the implicit default
 * constructor.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiAdditionalServiceJourneyLegsModel {

    @SerializedName("originCode")
    public String originCode;
    @SerializedName("destinationCode")
    public String destinationCode;
    @SerializedName("direction")
    public String direction;
}
