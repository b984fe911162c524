/*
 * Request body for a social-network login, sent as the JSON keys userId, socialId and socialType.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiRequestSocialUserLogin {

  @SerializedName("userId")
  private String userId;
  @SerializedName("socialId")
  private String socialId;
  @SerializedName("socialType")
  private String socialType;

  /**
   * All three values are fixed here, and there are no getters, so they are only read when the
   * object is serialized.
   */
  public ApiRequestSocialUserLogin(String userId, String socialId, String socialType) {
    this.userId = userId;
    this.socialId = socialId;
    this.socialType = socialType;
  }

}
