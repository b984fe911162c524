/*
 * Extends ResponseParent with a CountriesResponseDM read from the JSON key response. Its countries
 * can then be looked up by name through the static getmCountryByName.
 */
package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.CountriesResponseDM;

public class GetDestCountryResponseDM extends ResponseParent {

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
