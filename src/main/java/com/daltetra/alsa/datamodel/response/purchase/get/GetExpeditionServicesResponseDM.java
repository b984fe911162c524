package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.QuaneRexResponseDM;

/**
 * The "response" payload is a QuaneRexResponseDM. It holds an id, a "buses" array and one
 * "services" object.
 */
public class GetExpeditionServicesResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private QuaneRexResponseDM mQuaneRexResponse;



    /* METODOS GET Y SET */
    public QuaneRexResponseDM getmQuaneRexResponse() {
        return mQuaneRexResponse;
    }
    public void setmQuaneRexResponse(QuaneRexResponseDM mQuaneRexResponse) {
        this.mQuaneRexResponse = mQuaneRexResponse;
    }
}
