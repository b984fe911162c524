/*
 * Gson model that adds a cardNumber string, read from the JSON key cardNumber, to the
 * ErrorEnvelope fields.
 */
package com.daltetra.alsa.modules.registry.data.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseRegister extends ErrorEnvelope {

  @SerializedName("cardNumber")
  private String cardNumber;

}
