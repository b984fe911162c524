/*
 * Gson target for the transcoder block: an enabled flag and a URL string.
 */
package com.daltetra.alsa.app.data.mcm.models;

import com.google.gson.annotations.SerializedName;

public class McmTranscoderModel {

    @SerializedName(value = "enabled")
    public boolean enabled;

    @SerializedName(value = "url")
    public String url;

}
