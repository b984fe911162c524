/*
 * Models the availability payload as departure and return journey lists of ExpeditionDM, a
 * string-keyed map of PromotionInfoDM, a description text and an id. Each field is bound to its
 * JSON key by SerializedName. The getters and setters pass the stored references straight through,
 * with no copying and no null checks.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.PromotionInfoDM;

import java.util.ArrayList;
import java.util.HashMap;

public class AvailabilityResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("departureJourneys")
    private ArrayList<ExpeditionDM> mDepartureExpeditionsList;
    /**
     * Stays null when the JSON has no returnJourneys key, so callers must check it before
     * iterating.
     */
    @SerializedName("returnJourneys")
    private ArrayList<ExpeditionDM> mReturnExpeditionsList;
    @SerializedName("promotionsData")
    private HashMap<String, PromotionInfoDM> mPromotionsInfoHashMap;
    @SerializedName("descInfo")
    private String mDescInfo;
    @SerializedName("id")
    private String mId;



    /* METODOS GET Y SET */
    public ArrayList<ExpeditionDM> getmDepartureExpeditionsList() {
        return mDepartureExpeditionsList;
    }
    public void setmDepartureExpeditionsList(ArrayList<ExpeditionDM> mDepartureExpeditionsList) {
        this.mDepartureExpeditionsList = mDepartureExpeditionsList;
    }

    public ArrayList<ExpeditionDM> getmReturnExpeditionsList() {
        return mReturnExpeditionsList;
    }
    public void setmReturnExpeditionsList(ArrayList<ExpeditionDM> mReturnExpeditionsList) {
        this.mReturnExpeditionsList = mReturnExpeditionsList;
    }

    /**
     * Returns the promotions HashMap itself despite the List in its name. Its keys are the
     * property names of the promotionsData object.
     */
    public HashMap<String, PromotionInfoDM> getmPromotionsInfoList() {
        return mPromotionsInfoHashMap;
    }
    public void setmPromotionsInfoList(HashMap<String, PromotionInfoDM> mPromotionsInfoList) {
        this.mPromotionsInfoHashMap = mPromotionsInfoList;
    }

    public String getmDescInfo() {
        return mDescInfo;
    }
    public void setmDescInfo(String mDescInfo) {
        this.mDescInfo = mDescInfo;
    }

    public String getmId() {
        return mId;
    }
    public void setmId(String mId) {
        this.mId = mId;
    }
}
