/*
 * Retrofit endpoint that fetches the app configuration as raw JSON, selected by app id, language
 * and format.
 */
package com.daltetra.mcmsdk.io;

import com.google.gson.JsonElement;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EnviromentApi {

    @GET("/apps/config/")
    Call<JsonElement> getConfigFile(@Query("id") String appid, @Query("language") String language, @Query("format") String format);

}
