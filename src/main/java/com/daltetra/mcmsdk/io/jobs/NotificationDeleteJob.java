/*
 * Deletes one notification for a user and reports success as a boolean to an optional listener.
 * The user id and notification id are fixed at construction, while app id, language and version
 * are read from the Tracker when deleteNotification runs. A response with status
 * RequestMCM.RESPONSE_OK counts as success. Any other status, or a network failure, reports false.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IDeleteInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDeleteJob {

    private Mo2oApi mo2oApi;
    private String notifId;
    private Tracker mTracker;
    private IDeleteInbox iDeleteInbox;
    private String userId;


    public NotificationDeleteJob(Mo2oApi mo2oApi, String notifId, Tracker mTracker, IDeleteInbox iDeleteInbox, String userId) {
        this.mo2oApi = mo2oApi;
        this.notifId = notifId;
        this.mTracker = mTracker;
        this.iDeleteInbox = iDeleteInbox;
        this.userId = userId;
    }


    public void deleteNotification() {
                    mo2oApi.deleteNotification(
                    "DELETE_NOTIFICATION",
                    userId,
                    mTracker.getmApplication().getmAppId(),
                    mTracker.getmApplication().getmLanguageCode(),
                    mTracker.getmApplication().getmAppVersion(),
                    "6.9.6",
                    notifId
            ).enqueue(new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (iDeleteInbox != null) {
                        // A call that never got a response, such as one with no connection, is
                        // reported the same way as a rejected delete.
                        iDeleteInbox.deleteInboxNotification(false);
                    }

                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    if (iDeleteInbox != null) {
                        // The body is declared Void, so the status code alone decides the result;
                        // a status other than RESPONSE_OK yields false.
                        iDeleteInbox.deleteInboxNotification(response.code() == RequestMCM.RESPONSE_OK);
                    }

                }
            });
        }


}
