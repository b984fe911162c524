/*
 * Adds one BusPlusCardDM to ResponseParent. The card is filled from the JSON key response, so the
 * whole card object must sit under that key of the reply.
 */
package com.daltetra.alsa.datamodel.response.busplus;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.BusPlusCardDM;
import com.daltetra.alsa.datamodel.response.ResponseParent;

public class UserResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private BusPlusCardDM mBusPlusCard;



    /* METODOS GET Y SET */
    public BusPlusCardDM getmBusPlusCard() {
        return mBusPlusCard;
    }
    public void setmBusPlusCard(BusPlusCardDM mBusPlusCard) {
        this.mBusPlusCard = mBusPlusCard;
    }
}
