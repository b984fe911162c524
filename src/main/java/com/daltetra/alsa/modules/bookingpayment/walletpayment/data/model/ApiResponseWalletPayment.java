/*
 * Response body for a wallet payment: Gson reads the "locator" key into this field, next to
 * whatever error fields ErrorEnvelope declares.
 */
package com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseWalletPayment extends ErrorEnvelope {

  @SerializedName("locator")
  private String locator;

  public ApiResponseWalletPayment(
      String locator) {
    this.locator = locator;
  }

  public String getLocator() {
    return locator;
  }
}
