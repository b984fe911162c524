/*
 * Extends ResponseParent with a SessionDM filled from the JSON key response. No getter or setter
 * for it is declared here.
 */
package com.daltetra.alsa.datamodel.response.content;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.ResponseParent;

public class SessionResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private SessionDM mSessionDM;


}
