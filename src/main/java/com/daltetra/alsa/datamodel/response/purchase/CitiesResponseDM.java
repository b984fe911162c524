/*
 * Holds the CityDM list read from the JSON key cities. The setter replaces the whole list, and the
 * getter returns that same list.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.CityDM;

import java.util.ArrayList;

public class CitiesResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("cities")
    private ArrayList<CityDM> mListCities;



    /* METODOS GET Y SET */
    public ArrayList<CityDM> getmListCities() {
        return mListCities;
    }
    public void setmListCities(ArrayList<CityDM> mListCities) {
        this.mListCities = mListCities;
    }
}
