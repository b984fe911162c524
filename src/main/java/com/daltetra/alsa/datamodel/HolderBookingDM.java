/*
 * Groups a booking's expeditions with the promotion terms that apply and a description text. All
 * three are set through setters, and the lists are stored as passed, so later changes by the
 * caller show through.
 */
package com.daltetra.alsa.datamodel;

import java.util.ArrayList;

public class HolderBookingDM {

    private ArrayList<ExpeditionDM> mListExpedition;
    private ArrayList<PromotionInfoDM> mListPromotions;
    private String mDescInfo;

    public ArrayList<ExpeditionDM> getmListExpedition() {
        return mListExpedition;
    }

    public void setmListExpedition(ArrayList<ExpeditionDM> mListExpedition) {
        this.mListExpedition = mListExpedition;
    }

    public ArrayList<PromotionInfoDM> getmListPromotions() {
        return mListPromotions;
    }

    public void setmListPromotions(ArrayList<PromotionInfoDM> mListPromotions) {
        this.mListPromotions = mListPromotions;
    }

    public void setmDescInfo(String desc) {
        this.mDescInfo = desc;
    }

    public String getmDescInfo() {
        return mDescInfo;
    }

}
