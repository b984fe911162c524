/*
 * Extends ResponseParent with the AvailabilityResponseDM found under the JSON key response. That
 * object carries the departure and return journeys, the promotions, a description and an id.
 */
package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.AvailabilityResponseDM;

public class GetAvailabilityResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private AvailabilityResponseDM mAvailability;



    /* METODOS GET Y SET */
    public AvailabilityResponseDM getmAvailability() {
        return mAvailability;
    }
    public void setmAvailability(AvailabilityResponseDM mAvailability) {
        this.mAvailability = mAvailability;
    }
}
