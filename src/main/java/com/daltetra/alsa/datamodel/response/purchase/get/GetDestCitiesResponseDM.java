/*
 * Extends ResponseParent with a CitiesResponseDM from the JSON key response. The reply's cities
 * array ends up as an ArrayList of CityDM.
 */
package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.CitiesResponseDM;

public class GetDestCitiesResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private CitiesResponseDM mCitiesResponse;



    /* METODOS GET Y SET */
    public CitiesResponseDM getmCitiesResponse() {
        return mCitiesResponse;
    }
    public void setmCitiesResponse(CitiesResponseDM mCitiesResponse) {
        this.mCitiesResponse = mCitiesResponse;
    }
}
