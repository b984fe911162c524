package com.oblazo.android.push.callbacks;

import com.oblazo.android.push.models.PushErrorModel;

/**
 * Action callback for get device push token
 */
public abstract class PushTokenCallback {

    /**
     * Receives the device push token once it has been obtained.
     */
    public abstract void onSuccess(String token);

    public abstract void onError(PushErrorModel error);
}
