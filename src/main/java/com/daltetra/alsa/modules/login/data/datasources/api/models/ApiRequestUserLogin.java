/*
 * Request body for a user login, built with setters and sent as JSON under the keys shown on each
 * field. It holds email and password alongside the social-login fields and userId, so one class
 * covers both kinds of login. The caller sets only the values it needs, and the rest stay null.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiRequestUserLogin {

  @SerializedName("email")
  private String email;
  @SerializedName("password")
  private String password;
  @SerializedName("socialId")
  private String socialId;
  @SerializedName("socialType")
  private String socialType;
  @SerializedName("userId")
  private String userId;

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setSocialId(String socialId) {
    this.socialId = socialId;
  }

  public void setSocialType(String socialType) {
    this.socialType = socialType;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
