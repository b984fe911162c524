/*
 * Transaction part of a cancellation request, carrying an id and a net price as strings,
 * serialized as "id" and "netPrice".
 */
package com.daltetra.alsa.modules.cancel.data.datasources.model;

import com.google.gson.annotations.SerializedName;

public class ApiRequestCancellationTransaction {

    @SerializedName("id")
    private String Id;
    @SerializedName("netPrice")
    private String NetPrice;

    public ApiRequestCancellationTransaction(String id, String netPrice) {
        Id = id;
        NetPrice = netPrice;
    }

}
