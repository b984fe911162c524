/*
 * Wraps the list of StateDM entries read from the JSON key states. The getter returns the stored
 * list itself, not a copy, so edits made by callers show up here.
 */
package com.daltetra.alsa.datamodel.response.busplus;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.StateDM;

import java.util.ArrayList;

public class StatesResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("states")
    private ArrayList<StateDM> mListStates;



    /* METODOS GET Y SET */
    public ArrayList<StateDM> getmListStates() {
        return mListStates;
    }
    public void setmListStates(ArrayList<StateDM> mListStates) {
        this.mListStates = mListStates;
    }
}
