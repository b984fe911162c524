/*
 * Carries one id string; the setter stores it and the getter hands back that same reference.
 */
package com.daltetra.alsa.datamodel.response.busplus;

public class RegisterResponseDM {

    private String mId;


    /* METODOS GET Y SET */
    public String getmId() {
        return mId;
    }
    public void setmId(String mId) {
        this.mId = mId;
    }
}
