/*
 * Maps one entry of a login response's otherTransports list, keeping only its id.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiOtherTransports {

  @SerializedName("id")
  private String id;

  public String getId() {
    return id;
  }
}
