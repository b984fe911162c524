/*
 * Wraps the per-passenger service lists for one bus under the JSON key passengers. The Java field
 * name differs from that key, so only the annotation decides what is sent, and lists of this type
 * form departureBuses and returnBuses.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiBusAdditionalServicesModel {

    @SerializedName("passengers")
    public List<ApiBusPassengersAdditionalServicesModel> passengersAdditionalServicesModel;

    public ApiBusAdditionalServicesModel(List<ApiBusPassengersAdditionalServicesModel> passengersAdditionalServicesModel) {
        this.passengersAdditionalServicesModel = passengersAdditionalServicesModel;
    }
}
