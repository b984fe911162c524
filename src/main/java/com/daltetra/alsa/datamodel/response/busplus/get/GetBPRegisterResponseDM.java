/*
 * Pairs ResponseParent with a StatesResponseDM found under the JSON key response. That object's
 * states array becomes an ArrayList of StateDM, reached through getmStatesResponse.
 */
package com.daltetra.alsa.datamodel.response.busplus.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.busplus.StatesResponseDM;

public class GetBPRegisterResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private StatesResponseDM mStatesResponse;



    /* METODOS GET Y SET */
    public StatesResponseDM getmStatesResponse() {
        return mStatesResponse;
    }
    public void setmStatesResponse(StatesResponseDM mStatesResponse) {
        this.mStatesResponse = mStatesResponse;
    }
}
