package com.daltetra.alsa.app.data.api;

import com.daltetra.alsa.modules.contents.data.model.ApiContentsResponse;
import com.daltetra.alsa.modules.contents.data.model.ApiInstertitialResponse;
import com.daltetra.alsa.modules.update.data.model.ApiUpdateNewsResponse;

import java.util.List;

import retrofit2.Call;

/**
 * Two endpoints return lists; getVersions returns a single response object.
 */
public interface ContentApi {

    /* Listado de contenidos de la app*/
    @yi.f_2("content.json")
    Call<List<ApiContentsResponse>> getContents();

    /* Listado de intersticiales */
    @yi.f_2("instertitial.json")
    Call<List<ApiInstertitialResponse>> getInstertitials();

    /* Listado de versiones */
    @yi.f_2("versions.json")
    Call<ApiUpdateNewsResponse> getVersions();
}
