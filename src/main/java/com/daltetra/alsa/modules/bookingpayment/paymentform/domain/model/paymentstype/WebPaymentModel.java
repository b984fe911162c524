/*
 * Abstract base for payment types that holds the name, code and optional wallet discount and
 * balance. It supplies defaults for the rest of PaymentType: no points info, an empty mode list
 * and a fixed purchase type. Subclasses supply the icon, the type key and the token information.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import java.util.ArrayList;
import java.util.List;

public abstract class WebPaymentModel implements PaymentType{
    private static final String purchaseType = "booking";  //BACKEND: se envia siempre booking
    private String paymentName;
    private int paymentCode;
    /**
     * Boxed Doubles so they can be null; the two-argument constructor leaves both unset.
     */
    private Double walletDiscount;
    private Double walletBalance;

    public WebPaymentModel(String paymentName, int paymentCode, Double walletDiscount, Double walletBalance) {
        this.paymentName = paymentName;
        this.paymentCode = paymentCode;
        this.walletDiscount = walletDiscount;
        this.walletBalance = walletBalance;
    }
    public WebPaymentModel(String paymentName, int paymentCode) {
        this.paymentName = paymentName;
        this.paymentCode = paymentCode;
    }

    @Override
    public String getInfoPoints() {
        return null;
    }

    @Override
    public List<ModeModel> getModes() {
        // Builds a new empty list on each call, so callers that add to it change nothing stored
        // here; subclasses that have modes override this.
        return new ArrayList<>();
    }

    public int getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    @Override
    public Double getWalletBalance() {
        return walletBalance;
    }

    @Override
    public Double getWalletDiscount() {
        return walletDiscount;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWalletDiscount(Double walletDiscount) {
        this.walletDiscount = walletDiscount;
    }


}
