/*
 * Holds the CountryDM list from the JSON key countries and offers a static lookup of a country by
 * its name.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.CountryDM;

import java.util.ArrayList;

public class CountriesResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("countries")
    private ArrayList<CountryDM> mListCountries;



    /* METODOS GET Y SET */
    public ArrayList<CountryDM> getmListCountries() {
        return mListCountries;
    }
    public void setmListCountries(ArrayList<CountryDM> mListCountries) {
        this.mListCountries = mListCountries;
    }

    /**
     * Scans the given list in order and returns the first entry whose getName matches strCountry,
     * ignoring case, or null if none does. For example, "FRANCE" matches "France". A null list
     * throws.
     */
    public static CountryDM getmCountryByName(ArrayList<CountryDM> listCountries, String strCountry){
        CountryDM countryFinal = null;

        for (CountryDM country : listCountries) {
            if (country.getName().equalsIgnoreCase(strCountry)) {
                countryFinal = country;
                break;
            }
        }

        return countryFinal;
    }
}
