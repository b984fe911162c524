/*
 * Downloads the configuration for one app and language and turns its "app" section into a
 * ConfigData object for an optional listener. The raw JSON is fetched as a JsonElement. On HTTP
 * success the "app" object is pulled out and parsed again with Gson. The listener is called with
 * null when the network call fails, when the status differs from RequestMCM.RESPONSE_OK, or when
 * parsing inside the try block throws.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigFileJob {

    EnviromentApi mEnviromentApi;
    String mAppId;
    String mLanguageCode;
    IConfigFileFinish iTrans;

    public ConfigFileJob(EnviromentApi enviromentApi, String appId, String languageCode, IConfigFileFinish iTrans) {
        this.mEnviromentApi = enviromentApi;
        this.mAppId = appId;
        this.mLanguageCode = languageCode;
        this.iTrans = iTrans;
    }

    public void getConfigFile() {
        // The third argument is a fixed string sent with every request.
        mEnviromentApi.getConfigFile(mAppId, mLanguageCode, "1").enqueue(new Callback<JsonElement>() {
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (iTrans != null) {
                    iTrans.onFinishConfigFile(null);
                }
            }

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response.code() == RequestMCM.RESPONSE_OK) {
                    JsonObject job = response.body().getAsJsonObject();
                    try {

                        // If the body has no "app" member this returns null and the toString below
                        // throws, which the catch turns into a null result.
                        JsonElement appConfigJe = job.getAsJsonObject("app");
                        Gson gsonApp = new Gson();
                        // Serializing back to a string and parsing again maps only the "app"
                        // section onto ConfigData; Gson ignores keys that have no matching field.
                        ConfigData config = gsonApp.fromJson(appConfigJe.toString(), ConfigData.class);
                        if (iTrans != null) {
                            iTrans.onFinishConfigFile(config);
                        }

                    } catch (Exception ex) {
                        if (iTrans != null) {
                            iTrans.onFinishConfigFile(null);
                        }
                    }
                } else {
                    if (iTrans != null) {
                        iTrans.onFinishConfigFile(null);
                    }
                }
            }
        });
    }
}
