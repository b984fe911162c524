/*
 * Pairs a city name with its numeric code. Gson fills it from the JSON keys cityName and city, and
 * the second constructor builds one directly.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class StateDM {

    @SerializedName("cityName")
    private String mName;

    @SerializedName("city")
    private int mStateCode;

    public StateDM() {

    }

    public StateDM(String name, int StateUniqueId) {
        this.mName = name;
        this.mStateCode = StateUniqueId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getStateCode() {

        return mStateCode;
    }

    public void setStateCode(int _id) {

        this.mStateCode = _id;
    }

}
