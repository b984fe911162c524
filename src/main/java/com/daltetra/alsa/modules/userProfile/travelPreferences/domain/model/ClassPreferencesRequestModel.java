/*
 * Serializable Gson model that pairs a service name with a service type code. It can be built
 * empty and filled through the setters, or built whole with the two-argument constructor.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassPreferencesRequestModel implements Serializable {
    @SerializedName("serviceNameType")
    @Expose
    private String serviceNameType;

    /**
     * The activity's checkServiceTypes switches on this value. It ticks a class checkbox for the
     * codes N, C, P, E and S and ignores any other code.
     */
    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    /**
     * Both fields stay null until they are set. A null serviceType must not reach the activity's
     * String switch, which would throw a NullPointerException.
     */
    public ClassPreferencesRequestModel() {
    }

    public String getServiceNameType() {
        return serviceNameType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceNameType(String serviceNameType) {
        this.serviceNameType = serviceNameType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public ClassPreferencesRequestModel(String serviceNameType, String serviceType) {
        this.serviceNameType = serviceNameType;
        this.serviceType = serviceType;
    }
}
