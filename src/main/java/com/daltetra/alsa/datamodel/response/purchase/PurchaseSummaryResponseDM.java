/*
 * Holds a purchase summary made of a PurchaseDM read from the JSON key prices and a map of
 * BPDiscountDM from busPlusDiscounts. The map is keyed by that object's property names.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.BPDiscountDM;
import com.daltetra.alsa.datamodel.PurchaseDM;

import java.util.HashMap;

public class PurchaseSummaryResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("prices")
    private PurchaseDM mPurchaseDM;
    /**
     * Null when the reply has no busPlusDiscounts key; an empty JSON object gives an empty map
     * instead.
     */
    @SerializedName("busPlusDiscounts")
    private HashMap<String, BPDiscountDM> mHashmapBPDiscounts;



    /* METODOS GET Y SET */
    public PurchaseDM getmPurchaseDM() {
        return mPurchaseDM;
    }
    public void setmPurchaseDM(PurchaseDM mPurchaseDM) {
        this.mPurchaseDM = mPurchaseDM;
    }

    public HashMap<String, BPDiscountDM> getmHashmapBPDiscounts() {
        return mHashmapBPDiscounts;
    }
    public void setmHashmapBPDiscounts(HashMap<String, BPDiscountDM> mHashmapBPDiscounts) {
        this.mHashmapBPDiscounts = mHashmapBPDiscounts;
    }
}
