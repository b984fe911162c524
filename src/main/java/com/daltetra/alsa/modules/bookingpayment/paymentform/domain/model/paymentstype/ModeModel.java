/*
 * Serializable description of one payment mode: its name, numeric type, percentage and price as
 * text, points, total to pay and an optional cash-points price. Every field except cashPoints is
 * set only in the constructor.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.io.Serializable;

public class ModeModel implements Serializable {
    private String name;
    private Integer type;
    private String percentage;
    private String price;
    private int points;
    private PriceModel totalToPay;

    /**
     * The constructor does not set this, so it stays null until setCashPoints is called.
     */
    private PriceModel cashPoints;

    public PriceModel getCashPoints() {
        return cashPoints;
    }

    public void setCashPoints(PriceModel cashPoints) {
        this.cashPoints = cashPoints;
    }

    public ModeModel(String name, Integer type, String percentage, String price, int points, PriceModel totalToPay) {
        this.name = name;
        this.type = type;
        this.percentage = percentage;
        this.price = price;
        this.points = points;
        this.totalToPay = totalToPay;
    }




    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPrice() {
        return price;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Formats through PriceModel.toPriceString; if the constructor received a null totalToPay,
     * this method and isTotalToPayZero throw a NullPointerException.
     */
    public String getTotalToPay() {
        return totalToPay.toPriceString();
    }

    public boolean isTotalToPayZero()
    {
        return totalToPay.isZero();
    }
}
