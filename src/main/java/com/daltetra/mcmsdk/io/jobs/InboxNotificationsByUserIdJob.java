/*
 * Fetches the chat-filtered inbox for a given user id, not for the device, and passes the result
 * to an optional listener. App id, language and version come from the Tracker when the request is
 * made, while the user id and limit are fixed at construction. The listener receives the
 * notification list on a RESPONSE_OK status and null on any other status or on a network failure.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxNotificationsByUserIdJob {
    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    private int limit;
    /**
     * Sent as the filter argument so that only entries of this kind are requested.
     */
    private final String FILTER_CHAT = "chat";
    /**
     * Takes the place that the device UDID has in the request of InboxNotificationsJob.
     */
    private final String userId;
    private IGetInbox iGetInbox;

    public InboxNotificationsByUserIdJob(Mo2oApi mo2oApi, Tracker mTracker, int limit, String userId, IGetInbox iGetInbox) {
        this.mo2oApi = mo2oApi;
        this.mTracker = mTracker;
        this.limit = limit;
        this.userId = userId;
        this.iGetInbox = iGetInbox;
    }

    public void getInboxNotificationsByUserId() {
        mo2oApi.getInboxNotificationsByUserId(
                "GET_NOTIFICATIONS",
                userId,
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.9.6",
                FILTER_CHAT,
                limit
        ).enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetInbox != null) {
                    iGetInbox.getInboxNotifications(null);
                }

            }

            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                // Only the HTTP status is checked here; no code inside the body is inspected.
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    if (iGetInbox != null) {
                        iGetInbox.getInboxNotifications(response.body().getData());
                    }
                } else {
                    if (iGetInbox != null) {
                        iGetInbox.getInboxNotifications(null);
                    }
                }
            }
        });

    }

}
