/*
 * Fetches notifications for the current device and hands them to an optional listener. The device
 * UDID, app id, language and app version are read from the Tracker when getAllNotifications runs,
 * not at construction, so changes to the Tracker in between are picked up. The outcome arrives
 * asynchronously. A null list means the network call failed or the status was not
 * RequestMCM.RESPONSE_OK, so listeners must treat null as an error and not as an empty inbox.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNotificationsJob {

    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    /**
     * Forwarded unchanged as the last argument of the API call; no range check is done here.
     */
    private int limit;
    private IGetAllNotifications iGetAllNotifications;

    public AllNotificationsJob(Mo2oApi mo2oApi, Tracker mTracker, int limit, IGetAllNotifications iGetAllNotifications) {
        this.mo2oApi = mo2oApi;
        this.mTracker = mTracker;
        this.limit = limit;
        this.iGetAllNotifications = iGetAllNotifications;
    }

    public void getAllNotifications() {
        // The first argument is a fixed action name and the sixth a fixed literal, the same as in
        // the other notification jobs.
        mo2oApi.getAllNotifications(
                "GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.9.6",
                limit
        ).enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetAllNotifications != null) {
                    iGetAllNotifications.getAllNotifications(null);
                }
            }

            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    if (iGetAllNotifications != null) {
                        iGetAllNotifications.getAllNotifications(response.body().getData());
                    }
                } else {
                    if (iGetAllNotifications != null) {
                        iGetAllNotifications.getAllNotifications(null);
                    }
                }
            }
        });
    }

}
