/*
 * Extends ResponseParent with a DoPayResponseDM under the JSON key response. The accessors are
 * named getmDoPayResponse and setmDoPayResponse, while the field is mDoPay.
 */
package com.daltetra.alsa.datamodel.response.purchase.get;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.datamodel.response.purchase.DoPayResponseDM;

public class GetDoPayResponseDM extends ResponseParent {

    /* CONSTANTES JSON */
    @SerializedName("response")
    private DoPayResponseDM mDoPay;



    /* METODOS GET Y SET */
    public DoPayResponseDM getmDoPayResponse() {
        return mDoPay;
    }
    public void setmDoPayResponse(DoPayResponseDM mDoPay) {
        this.mDoPay = mDoPay;
    }
}
