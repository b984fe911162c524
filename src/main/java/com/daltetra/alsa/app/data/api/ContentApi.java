/*
 * Retrofit endpoints for static JSON resources resolved against the base URL: the contents and
 * interstitial files map to lists, while the versions file maps to a single response object.
 */
package com.daltetra.alsa.app.data.api;

import com.daltetra.alsa.modules.contents.data.model.ApiContentsResponse;
import com.daltetra.alsa.modules.contents.data.model.ApiInstertitialResponse;
import com.daltetra.alsa.modules.update.data.model.ApiUpdateNewsResponse;

import java.util.List;

import retrofit2.Call;

public interface ContentApi {

    /* Listado de contenidos de la app*/
    @retrofit2.http.GET("content.json")
    Call<List<ApiContentsResponse>> getContents();

    /* Listado de intersticiales */
    @retrofit2.http.GET("instertitial.json")
    Call<List<ApiInstertitialResponse>> getInstertitials();

    /* Listado de versiones */
    @retrofit2.http.GET("versions.json")
    Call<ApiUpdateNewsResponse> getVersions();
}
