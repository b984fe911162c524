/*
 * Extends ResponseParent with a PurchaseSummaryResponseDM under the JSON key response. That object
 * holds the prices as a PurchaseDM and a string-keyed map of BPDiscountDM.
 */
package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.PurchaseSummaryResponseDM;

public class GetPurchaseSummaryResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private PurchaseSummaryResponseDM mPurchaseSummary;



    /* METODOS GET Y SET */
    public PurchaseSummaryResponseDM getmPurchaseSummary() {
        return mPurchaseSummary;
    }
    public void setmPurchaseSummary(PurchaseSummaryResponseDM mPurchaseSummary) {
        this.mPurchaseSummary = mPurchaseSummary;
    }
}
