/*
 * Points payment type that carries its own mode list and an info text, which getInfoPoints
 * exposes. The three-argument constructor leaves info null until setInfo is called.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import java.util.List;

public class PointsModel extends WebPaymentModel {
    public static final String PAYMENT_TYPE="points";


    private final List<ModeModel> modes;
    private String info;

    public PointsModel(String paymentName, int paymentCode, List<ModeModel> modes, String info) {
        super(paymentName, paymentCode);
        this.modes = modes;
        this.info = info;
    }

    public PointsModel(String paymentName, int paymentCode, List<ModeModel> modes) {
        super(paymentName, paymentCode);
        this.modes = modes;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int getIcon() {
        // Returns 0, which Android treats as no resource, so the points type has no icon id.
        return 0;
    }

    @Override
    public String getInfoPoints() {
        return info;
    }

    @Override
    public List<ModeModel> getModes() {
        return modes;
    }


    @Override
    public String getPaymentType() {
        return PAYMENT_TYPE;
    }

    @Override
    public String getTokenInformation() {
        return "";
    }
}
