/*
 * Marks one notification as read for the current device and reports success to an optional
 * listener. The device UDID and app details come from the Tracker at call time, and the
 * notification id comes from the constructor. The listener gets true only for status
 * RequestMCM.RESPONSE_OK, and false for any other status or a network failure.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReadJob {

    private Mo2oApi mo2oApi;
    private String notifId;
    private Tracker mTracker;
    private IReadInbox iReadInbox;


    public NotificationReadJob(Mo2oApi mo2oApi, String notifId, Tracker mTracker, IReadInbox iReadInbox) {
        this.mo2oApi = mo2oApi;
        this.notifId = notifId;
        this.mTracker = mTracker;
        this.iReadInbox = iReadInbox;
    }


    public void readNotification() {
                    mo2oApi.setNotificationRead(
                    "READ_NOTIFICATION",
                    mTracker.getmDevice().getmDeviceUDID(),
                    mTracker.getmApplication().getmAppId(),
                    mTracker.getmApplication().getmLanguageCode(),
                    mTracker.getmApplication().getmAppVersion(),
                    "6.9.6",
                    notifId
            ).enqueue(new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // A failure before any response, such as no connection, is reported the same
                    // way as a rejected request.
                    if (iReadInbox != null) {
                        iReadInbox.readInboxNotification(false);
                    }

                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    if (iReadInbox != null) {
                        iReadInbox.readInboxNotification(response.code() == RequestMCM.RESPONSE_OK);
                    }

                }
            });
        }


}
