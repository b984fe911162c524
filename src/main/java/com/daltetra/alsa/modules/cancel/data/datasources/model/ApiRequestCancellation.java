/*
 * Request body for a cancellation call: a list of tickets that Gson serializes under the "tickets"
 * key.
 */
package com.daltetra.alsa.modules.cancel.data.datasources.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiRequestCancellation {

    @SerializedName("tickets")
    private List<ApiRequestCancellationTicket> tickets;

    public ApiRequestCancellation(List<ApiRequestCancellationTicket> tickets) {
        this.tickets = tickets;
    }

}
