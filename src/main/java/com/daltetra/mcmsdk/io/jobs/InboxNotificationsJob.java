/*
 * Fetches the chat-filtered inbox for the current device and passes the result to an optional
 * listener. The device UDID and app details are read from the Tracker each time
 * getInboxNotifications runs. On a RESPONSE_OK status the listener gets the body's data. On any
 * other status or a network failure it gets null, so the value alone cannot tell an error from a
 * missing list.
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

public class InboxNotificationsJob {
    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    private int limit;
    /**
     * Fixed filter value sent with every request, the same as in the user-id variant.
     */
    private final String FILTER_CHAT = "chat";
    private IGetInbox iGetInbox;

    public InboxNotificationsJob(Mo2oApi mo2oApi, Tracker mTracker, int limit, IGetInbox iGetInbox) {
        this.mo2oApi = mo2oApi;
        this.mTracker = mTracker;
        this.limit = limit;
        this.iGetInbox = iGetInbox;
    }

    public void getInboxNotifications() {
        mo2oApi.getInboxNotifications(
                "GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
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
                // Only the HTTP status decides the branch; unlike the notification activation
                // jobs, no code inside the body is inspected.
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
