/*
 * Extends ResponseParent with a CountriesResponseDM taken from the JSON key response. Its
 * countries list can then be searched by name with the static
 * CountriesResponseDM.getmCountryByName.
 */
package com.daltetra.alsa.datamodel.response.busplus.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.CountriesResponseDM;

public class GetBPCountryResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private CountriesResponseDM mCountriesResponse;



    /* METODOS GET Y SET */
    public CountriesResponseDM getmCountriesResponse() {
        return mCountriesResponse;
    }
    public void setmCountriesResponse(CountriesResponseDM mCountriesResponse) {
        this.mCountriesResponse = mCountriesResponse;
    }
}
