/*
 * Registers this device's push token with the server, together with device, system, app, location
 * and user details. All values are read from the Tracker singleton, obtained from the stored
 * Context when registerGCM runs, so the request sends whatever token the Tracker holds at that
 * moment. The request is fire-and-forget. A failure and the HTTP status are only logged, and
 * nothing is retried or reported back to the caller.
 */
package com.daltetra.mcmsdk.io.jobs;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterGCMJob {

    private Mo2oApi mo2oApi;
    private Context mContext;

    public RegisterGCMJob(Mo2oApi mo2oApi, Context mContext) {
        this.mContext = mContext;
        this.mo2oApi = mo2oApi;
    }

    public void registerGCM() {

        // Get data
        Tracker mTracker = Tracker.getInstance(mContext);
        Log.d("Register GCM", "Sending job...Token: " + mTracker.getmMCMNotification().getRegId());

        // A null user id or user document is sent as an empty string, so the request carries both
        // fields in either case.
        String userId;
        if (mTracker.getGAUserId() == null) {
            userId = "";
        }else{
            userId = mTracker.getGAUserId();
        }

        String userDoc;
        if (mTracker.getUserDoc() == null) {
            userDoc = "";
        }else{
            userDoc = mTracker.getUserDoc();
        }



        // The arguments are positional, so reordering them changes which value the server receives
        // in each field.
        mo2oApi.registerDevice(
                mTracker.getmDevice().getmDeviceUDID(),//udid
                mTracker.getmMCMNotification().getRegId(),//token
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmDevice().getmDeviceBrand(),
                mTracker.getmDevice().getmDeviceModel(),
                mTracker.getmSystem().getmOSPlatform(),
                mTracker.getmSystem().getmOSVersion(),
                mTracker.getmApplication().getmAppVersion(),
                mTracker.getmUserData().getLatitude(),
                mTracker.getmUserData().getLongitude(),
                mTracker.getmApplication().getmContryCode(),
                Utils.isTablet(mContext),
                "6.9.6",
                userId,
                userDoc
        ).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Register GCM response onFailure ");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Register GCM response " + response.code());

            }
        });




    }
}
