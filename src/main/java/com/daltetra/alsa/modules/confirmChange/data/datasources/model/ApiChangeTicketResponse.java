/*
 * Holds the server's reply to a ticket change, which Gson maps from JSON onto private fields that
 * are exposed only through getters. It pairs the original and new tickets and extras with the net
 * prices, surcharge, refund amount and seat-change data. The inherited ErrorEnvelope carries any
 * error part of the same reply. The class computes and checks nothing; it returns what was parsed.
 */
package com.daltetra.alsa.modules.confirmChange.data.datasources.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;
import com.daltetra.alsa.modules.tickets.data.datasources.api.ApiResponseChangeSeatTicket;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTicket;

import java.util.List;

public class ApiChangeTicketResponse extends ErrorEnvelope {

    /**
     * Tickets and extras arrive as lists; when a key is absent from the JSON, Gson leaves the list
     * null, so callers must check before iterating.
     */
    @SerializedName("newTicket")
    private List<ApiResponseTicket> newTicket;

    @SerializedName("originalTicket")
    private List<ApiResponseTicket> originalTicket;

    @SerializedName("originalExtras")
    private List<ApiSummaryExtraResponse> originalExtras;

    @SerializedName("newExtras")
    private List<ApiSummaryExtraResponse> newExtras;

    /**
     * All prices are primitives, so an absent key reads as 0.0 and cannot be told apart from a
     * real zero price.
     */
    @SerializedName("originalNetPrice")
    private double originalNetPrice;

    @SerializedName("newNetPrice")
    private double newNetPrice;

    @SerializedName("surchargePrice")
    private double surchargePrice;

    @SerializedName("totalNetPrice")
    private double totalNetPrice;

    @SerializedName("newTicketPrice")
    private double newTicketPrice;

    @SerializedName("refundAmount")
    private double refundAmount;

    /**
     * Stays false when the reply omits this key.
     */
    @SerializedName("showPaymentMethods")
    private boolean showPaymentMethods;

    @SerializedName("seatChangeData")
    private ApiResponseChangeSeatTicket seatChangeData;

    /**
     * Empty constructor for Gson; with no setters, fields get values only through deserialization.
     */
    public ApiChangeTicketResponse() {
    }

    public List<ApiSummaryExtraResponse> getNewExtras() {
        return newExtras;
    }

    public double getNewNetPrice() {
        return newNetPrice;
    }

    public List<ApiResponseTicket> getNewTicket() {
        return newTicket;
    }

    public double getNewTicketPrice() {
        return newTicketPrice;
    }

    public List<ApiSummaryExtraResponse> getOriginalExtras() {
        return originalExtras;
    }

    public double getOriginalNetPrice() {
        return originalNetPrice;
    }

    public List<ApiResponseTicket> getOriginalTicket() {
        return originalTicket;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public ApiResponseChangeSeatTicket getSeatChangeData() {
        return seatChangeData;
    }

    public double getSurchargePrice() {
        return surchargePrice;
    }

    public double getTotalNetPrice() {
        return totalNetPrice;
    }

    public boolean getShowPaymentMethods() {
        return showPaymentMethods;
    }
}
