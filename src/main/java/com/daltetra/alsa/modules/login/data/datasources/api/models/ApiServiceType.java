/*
 * One entry of a login response's serviceTypeList, pairing a service type code with its name.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiServiceType {

  @SerializedName("serviceNameType")
  private String serviceNameType;
  @SerializedName("serviceType")
  private String serviceType;

  public String getServiceNameType() {
    return serviceNameType;
  }

  public String getServiceType() {
    return serviceType;
  }
  
}
