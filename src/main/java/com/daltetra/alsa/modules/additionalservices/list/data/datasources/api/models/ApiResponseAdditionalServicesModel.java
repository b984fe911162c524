/*
 * Gson-mapped response extending ErrorEnvelope that lists extras per passenger type, split into
 * departure and return lists. The JSON key return is a Java keyword, so that field needs a
 * different Java name.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponseAdditionalServicesModel extends ErrorEnvelope {

    @SerializedName("departure")
    public List<ApiResponseAdditionalServicesPassenger> departureAdditionalServices;
    @SerializedName("return")
    public List<ApiResponseAdditionalServicesPassenger> returnAdditionalServices;
}
