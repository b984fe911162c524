/*
 * Sends a request that switches notifications on or off for one app and device, then reports the
 * outcome to an optional listener. The constructor builds the request body once from appId, udid
 * and the enabled flag, so every call to enableNotifications sends the same payload. The result
 * arrives later through Retrofit's asynchronous enqueue. Success needs both an HTTP status equal
 * to RequestMCM.RESPONSE_OK and a body code of 200; any other outcome calls the error callback.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.EnableNotificationsData;
import com.daltetra.mcmsdk.datamodel.Mo2oResponse;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateNotificationsJob {

    private Mo2oApi mo2oApi;
    private INotificationsActivateAction iNotificationsActivate;
    private EnableNotificationsData enableNotificationsData;
    /**
     * Kept separately so the success callback can pass back the state that was requested, because
     * the response body is only checked for its code.
     */
    private boolean enabled;


    public ActivateNotificationsJob(Mo2oApi mo2oApi, String appId, String udid, boolean enabled, INotificationsActivateAction notificationsActivate) {
        this.enabled = enabled;
        this.mo2oApi = mo2oApi;
        this.iNotificationsActivate = notificationsActivate;
        this.enableNotificationsData = new EnableNotificationsData(appId,udid,enabled);
    }

    public void enableNotifications(){
        mo2oApi.enableNotifications(enableNotificationsData).enqueue(new Callback<Mo2oResponse>() {

            @Override
            public void onFailure(Call<Mo2oResponse> call, Throwable t) {
                // The listener may be null, so every branch checks it; this lets the job be fired
                // with no one waiting on the result.
                if (iNotificationsActivate != null) {
                    iNotificationsActivate.onActivateNotificationActionError();
                }
            }

            @Override
            public void onResponse(Call<Mo2oResponse> call, Response<Mo2oResponse> response) {
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    // Any exception while reading the body, such as a missing body, becomes the
                    // error callback instead of escaping the Retrofit callback.
                    try {
                        if (response.body().getCode() == 200) {
                            if (iNotificationsActivate != null) {
                                iNotificationsActivate.onActivateNotificationAction(enabled);
                            }
                        } else {
                            if (iNotificationsActivate != null) {
                                iNotificationsActivate.onActivateNotificationActionError();
                            }
                        }

                    } catch (Exception e) {
                        if (iNotificationsActivate != null) {
                            iNotificationsActivate.onActivateNotificationActionError();
                        }

                    }
                } else {
                    if (iNotificationsActivate != null) {
                        iNotificationsActivate.onActivateNotificationActionError();
                    }
                }

            }
        });


    }





}
