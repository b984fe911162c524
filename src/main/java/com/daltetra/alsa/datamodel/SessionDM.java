/*
 * Holds one session id and timeout, shared through getInstance, which creates the instance on its
 * first call. Until they are set, the id is null and the timeout is -1.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public final class SessionDM {

    @SerializedName("id")
    private String mSessionId;

    @SerializedName("timeout")
    private int mTimeOut;

    private static SessionDM mSession;

    public static SessionDM getInstance() {
        if (mSession == null)
            mSession = new SessionDM();
        return mSession;
    }
    private SessionDM() {
        // Assigned inside the constructor as well, so the static field refers to the most recently
        // built instance.
        mSession = this;
        mSessionId = null;
        mTimeOut = -1;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sesionId) {
        this.mSessionId = sesionId;
    }

    public int getTimeout() {
        return mTimeOut;
    }

    public void setTimeout(int timeout) {
        this.mTimeOut = timeout;
    }


    /**
     * True once a non-null id has been set; setSessionId(null) makes it false again.
     */
    public boolean isSessionIDFilled(){
        return mSessionId != null;
    }



}
