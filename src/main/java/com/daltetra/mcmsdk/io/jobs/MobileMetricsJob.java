/*
 * Sends one metrics record to the server and picks the endpoint by the record's runtime type: a
 * MobileSellData goes to the sell endpoint and anything else goes to the general metrics endpoint.
 * Both requests are fire-and-forget. The only handling of the outcome is a debug log of the
 * failure or of the HTTP status.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSellData;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileMetricsJob {

    private Mo2oApi mo2oApi;
    private MobileMetricsData mMobileMetricsData;

    public MobileMetricsJob(Mo2oApi mo2oApi, MobileMetricsData data) {
        this.mMobileMetricsData = data;
        this.mo2oApi = mo2oApi;
    }

    private void sendNormalEvents() {
        mo2oApi.sendMobileMetricsData(mMobileMetricsData).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Mobilemetrics onFailure ");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Mobilemetrics add " + response.code());

            }
        });
    }

    private void sendSellEvent() {
        // The cast holds because sendSellEvent is only reached after the instanceof check in
        // sendMobileMetricsData.
        mo2oApi.sendMobileSellData((MobileSellData) mMobileMetricsData).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Mobilemetrics onFailure ");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Mobilemetrics sell add " + response.code());

            }
        });
    }

    public void sendMobileMetricsData() {

        // A null record fails instanceof and so takes the general path.
        if (mMobileMetricsData instanceof MobileSellData) {
            sendSellEvent();
        } else {
            sendNormalEvents();
        }

    }

}
