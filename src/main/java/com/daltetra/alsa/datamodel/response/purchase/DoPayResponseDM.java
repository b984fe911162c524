/*
 * Extends ResponseParent with the TicketDM list read from the JSON key tickets. The getter and
 * setter share that one list reference with callers.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.datamodel.response.ResponseParent;

import java.util.ArrayList;

public class DoPayResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("tickets")
    private ArrayList<TicketDM> mListTickets;



    /* METODOS GET Y SET */
    public ArrayList<TicketDM> getmListTickets() {
        return mListTickets;
    }
    public void setmListTickets(ArrayList<TicketDM> mListTickets) {
        this.mListTickets = mListTickets;
    }
}
