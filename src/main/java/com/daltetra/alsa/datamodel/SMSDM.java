package com.daltetra.alsa.datamodel;

/**
 * SMS notice offered with a booking: whether it is available ("1") and its price, both as text.
 */
public class SMSDM {

    private String mAvailable;
    private String mPrice;

    public String getmAvailable() {
        return mAvailable;
    }

    public void setmAvailable(String mAvailable) {
        this.mAvailable = mAvailable;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }
}
