/*
 * Request body for a wallet payment: the constructor stores the purchaser's names, email, personal
 * id and phone, a device id and a communications-consent flag. Gson writes each field under the
 * JSON key named in its SerializedName annotation.
 */
package com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model;

import com.google.gson.annotations.SerializedName;

public class ApiRequestWalletPayment {

  @SerializedName("purchaserName")
  private String purchaserName;

  @SerializedName("purchaserFamilyName")
  private String purchaserFamilyName;

  @SerializedName("purchaserEmail")
  private String purchaserEmail;

  @SerializedName("purchaserPersonalId")
  private String purchaserPersonalId;

  @SerializedName("purchaserPhone")
  private String purchaserPhone;

  @SerializedName("deviceId")
  private String deviceId;

  /**
   * A primitive boolean is never null, so Gson always writes this key as true or false, while a
   * null String field above is left out by default.
   */
  @SerializedName("acceptCommunications")
  private boolean acceptCommunications;

  public ApiRequestWalletPayment(String purchaserName, String purchaserFamilyName,
      String purchaserEmail, String purchaserPersonalId,
      String purchaserPhone, String deviceId, boolean acceptCommunications) {
    this.purchaserName = purchaserName;
    this.purchaserFamilyName = purchaserFamilyName;
    this.purchaserEmail = purchaserEmail;
    this.purchaserPersonalId = purchaserPersonalId;
    this.purchaserPhone = purchaserPhone;
    this.deviceId = deviceId;
    this.acceptCommunications = acceptCommunications;
  }
}
