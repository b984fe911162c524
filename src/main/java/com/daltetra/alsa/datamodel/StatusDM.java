package com.daltetra.alsa.datamodel;

/**
 * Status element (status_code, status_msg) of the XML responses.
 */
public class StatusDM {

    private int mCode;

    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }
}
