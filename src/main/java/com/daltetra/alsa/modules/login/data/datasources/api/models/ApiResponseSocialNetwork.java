/*
 * One social credential inside a login response, pairing a social id with its type.
 * ApiResponseUserLogin holds a list of these under socialCredentials.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseSocialNetwork {

  @SerializedName("socialId")
  private String socialId;
  @SerializedName("socialType")
  private String socialType;

  public ApiResponseSocialNetwork(String socialId, String socialType) {
    this.socialId = socialId;
    this.socialType = socialType;
  }

  public String getSocialId() {
    return socialId;
  }

  public String getSocialType() {
    return socialType;
  }
}
