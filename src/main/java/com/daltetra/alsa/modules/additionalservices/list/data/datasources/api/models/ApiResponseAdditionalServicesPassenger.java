/*
 * One passenger-type group in the response, with its numeric type under key type and its extras
 * under key extras.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponseAdditionalServicesPassenger {
    @SerializedName("type")
    public int typePassenger;
    @SerializedName("extras")
    public List<ApiAdditionalServiceModel> additionalServices;

}
