/*
 * Marks one notification as read for a given user id and reports success as a boolean to an
 * optional listener. It mirrors NotificationReadJob but sends the user id where that job sends the
 * device UDID. Success only means the HTTP status equals RequestMCM.RESPONSE_OK; a network failure
 * or any other status reports false.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReadByUserIdJob {

    private Mo2oApi mo2oApi;
    private String notifId;
    private Tracker mTracker;
    private IReadInbox iReadInbox;
    private String userId;

    public NotificationReadByUserIdJob(Mo2oApi mo2oApi, String notifId, Tracker mTracker, IReadInbox iReadInbox, String userId) {
        this.mo2oApi = mo2oApi;
        this.notifId = notifId;
        this.mTracker = mTracker;
        this.iReadInbox = iReadInbox;
        this.userId = userId;
    }

    public void readNotificationByUserId() {
            // The action name in the first position and the fixed literal in the sixth match those
            // of the device-based read request.
            mo2oApi.setNotificationReadByUserId(
                    "READ_NOTIFICATION",
                    userId,
                    mTracker.getmApplication().getmAppId(),
                    mTracker.getmApplication().getmLanguageCode(),
                    mTracker.getmApplication().getmAppVersion(),
                    "6.9.6",
                    notifId
            ).enqueue(new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (iReadInbox != null) {
                        iReadInbox.readInboxNotification(false);
                    }

                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    if (iReadInbox != null) {
                        // The body type is Void, so nothing beyond the status is read.
                        iReadInbox.readInboxNotification(response.code() == RequestMCM.RESPONSE_OK);
                    }

                }
            });
    }


}
