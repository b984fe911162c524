/*
 * Asks the server whether notifications are active for one app and device and reports the answer
 * to an optional listener. The request carries only the appId and udid given at construction.
 * There are three outcomes. A RESPONSE_OK status with body code 200 passes on the server's active
 * flag. A RESPONSE_OK status with any other body code reports inactive. A network failure, another
 * HTTP status, or an exception while reading the body calls the error callback.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.NotificationsActivatedResponse;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivatedJob {

    private Mo2oApi mo2oApi;
    private INotificationsActived iNotificationsActived;
    private String appId;
    private String udid;

    public NotificationsActivatedJob(Mo2oApi mo2oApi, String appId, String udid, INotificationsActived notificationsActived) {
        this.mo2oApi = mo2oApi;
        this.appId = appId;
        this.udid = udid;
        this.iNotificationsActived = notificationsActived;
    }

    public void isNotificationActivated(){
        mo2oApi.isNotificationsActivated(appId,udid ).enqueue(new Callback<NotificationsActivatedResponse>() {

            @Override
            public void onFailure(Call<NotificationsActivatedResponse> call, Throwable t) {
                Log.d("Mo2oResponse notifications activated onFailure ");
                if (iNotificationsActived != null) {
                    iNotificationsActived.onNotificationsActivedError();
                }
            }

            @Override
            public void onResponse(Call<NotificationsActivatedResponse> call, Response<NotificationsActivatedResponse> response) {
                // Logged before any checks, so every response status shows up in the debug log.
                Log.d("notifications activated response " + response.code());
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    try {
                        NotificationsActivatedResponse mo2oResponse = response.body();
                        // A body code other than 200 is read as not active, not as an error;
                        // ActivateNotificationsJob treats the same case as an error.
                        if (mo2oResponse.getCode() == 200) {
                            if (iNotificationsActived != null) {
                                // A missing body or nested response object throws here and is
                                // caught below, which turns it into the error callback.
                                iNotificationsActived.onNotificationsActived(mo2oResponse.getResponse().isActive());
                            }
                        } else {
                            if (iNotificationsActived != null) {
                                iNotificationsActived.onNotificationsActived(false);
                            }
                        }

                    } catch (Exception e) {
                        if (iNotificationsActived != null) {
                            iNotificationsActived.onNotificationsActivedError();
                        }
                    }
                } else {
                    if (iNotificationsActived != null) {
                        iNotificationsActived.onNotificationsActivedError();
                    }
                }

            }
        });
    }




}
