/*
 * Gson model of the reply to a seat change on a ticket: the cost of the change and the seat labels
 * before and after, built on ErrorEnvelope.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseChangeSeatTicket extends ErrorEnvelope {


    /**
     * A primitive float, so a reply without this key reads as 0.
     */
    @SerializedName("changeCost")
    private float changeCost;

    @SerializedName("newTicketSeat")
    private String newTicketSeat;

    @SerializedName("originalTicketSeat")
    private String originalTicketSeat;

    public ApiResponseChangeSeatTicket() {
    }

    public float getChangeCost() {
        return changeCost;
    }

    public String getNewTicketSeat() {
        return newTicketSeat;
    }

    public String getOriginalTicketSeat() {
        return originalTicketSeat;
    }
}
