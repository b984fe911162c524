/*
 * Stores a saved origin and destination pair, cities and countries as Gson reads them, plus the
 * time it was added, which is set in code. isFavEquals decides whether two favourites describe the
 * same route.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class FavoriteDM {
    @SerializedName("origCity")
    private CityDM mOrigCity;
    @SerializedName("destCity")
    private CityDM mDestCity;
    @SerializedName("origCountry")
    private CountryDM mOrigCountry;
    @SerializedName("destCountry")
    private CountryDM mDestCountry;
    /**
     * Has no SerializedName, so Gson matches it only by its field name. Otherwise it is set
     * through setAdded.
     */
    private Calendar mAdded;

    public CityDM getOrigCity() {
        return mOrigCity;
    }

    public void setOrigCity(CityDM origCity) {
        mOrigCity = origCity;
    }

    public CityDM getDestCity() {
        return mDestCity;
    }

    public void setDestCity(CityDM destCity) {
        mDestCity = destCity;
    }

    public Calendar getAdded() {
        return mAdded;
    }

    public void setAdded(Calendar added) {
        mAdded = added;
    }


    public CountryDM getmOrigCountry() {
        return mOrigCountry;
    }

    public void setmOrigCountry(CountryDM mOrigCountry) {
        this.mOrigCountry = mOrigCountry;
    }

    public CountryDM getmDestCountry() {
        return mDestCountry;
    }

    public void setmDestCountry(CountryDM mDestCountry) {
        this.mDestCountry = mDestCountry;
    }

    /**
     * Compares this fav with another one by origin and destination city codes
     *
     * @param f, the fav to compare
     * @return true if both origin and destination codes match
     */
    public boolean isFavEquals(FavoriteDM f) {
        // Countries and the added time are ignored, so favourites with equal city codes match even
        // if added at different times. Both favourites need non-null origin and destination
        // cities.
        return getOrigCity().getCode() == f.getOrigCity().getCode() &&
                getDestCity().getCode() == f.getDestCity().getCode();
    }
}
