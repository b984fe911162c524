/*
 * Contract that every payment option implements: the display icon and name, type key, token data,
 * purchase type, numeric code, wallet discount and balance, points info and modes.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import java.io.Serializable;
import java.util.List;

public interface PaymentType extends Serializable {

    int getIcon();

    String getPaymentName();

    String getInfoPoints();

    String getPaymentType();

    String getTokenInformation();

    String getPurchaseType();

    int getPaymentCode();

    Double getWalletDiscount();

    Double getWalletBalance();

    List<ModeModel> getModes();




}
