package com.daltetra.alsa.app.data.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import yi.u_2;
import yi.w_2;

/**
 * Calls that return raw response bodies for the caller to read.
 */
public interface MiscApi {

    /**
     * Obtiene la IP
     */
    @yi.f_2("ip")
    Call<ResponseBody> getIp();

    /**
     * Request parameters travel in the params map. The response stays a raw body.
     */
    @yi.f_2("passbook/examplebus/memberpkpass.php")
    @w_2
    Call<ResponseBody> getMemberPass(@u_2 Map<String, String> params);
}
