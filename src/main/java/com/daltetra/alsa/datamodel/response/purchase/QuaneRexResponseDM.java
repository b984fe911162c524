/*
 * Groups an id, a list of BusDM from the JSON key buses and one ServiceDM from services. The
 * accessors store and return the references as given.
 */
package com.daltetra.alsa.datamodel.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.BusDM;
import com.daltetra.alsa.datamodel.ServiceDM;

import java.util.ArrayList;

public class QuaneRexResponseDM {

    /* CONSTANTES JSON */
    @SerializedName("id")
    private String mId;
    @SerializedName("buses")
    private ArrayList<BusDM> mListBus;
    /**
     * Bound to one ServiceDM object, so the services key must hold a JSON object rather than an
     * array.
     */
    @SerializedName("services")
    private ServiceDM mServices;



    /* METODOS GET Y SET */
    public ArrayList<BusDM> getmListBus() {
        return mListBus;
    }
    public void setmListBus(ArrayList<BusDM> mListBus) {
        this.mListBus = mListBus;
    }

    public ServiceDM getmServices() {
        return mServices;
    }
    public void setmServices(ServiceDM mServices) {
        this.mServices = mServices;
    }

    public String getmId() {
        return mId;
    }
    public void setmId(String mId) {
        this.mId = mId;
    }
}
