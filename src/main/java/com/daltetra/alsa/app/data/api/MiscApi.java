/*
 * Retrofit endpoints returning raw bodies; the two pass downloads are @Streaming, so their bodies
 * are read as consumed rather than buffered first, with all query parameters from the map.
 */
package com.daltetra.alsa.app.data.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface MiscApi {

    /**
     * Obtiene la IP
     */
    @retrofit2.http.GET("ip")
    Call<ResponseBody> getIp();

    @retrofit2.http.GET("passbook/examplebus/memberpkpass.php")
    @Streaming
    Call<ResponseBody> getMemberPass(@QueryMap Map<String, String> params);

    @retrofit2.http.GET("passbook/examplebus/pkpass.php")
    @Streaming
    Call<ResponseBody> getTicketPass(@QueryMap Map<String, String> params);
}
