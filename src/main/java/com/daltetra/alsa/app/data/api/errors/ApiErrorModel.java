/*
 * Gson fills this ErrorEnvelope subtype from an API error body; the JSON key "message" lands in
 * the field messages.
 */
package com.daltetra.alsa.app.data.api.errors;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiErrorModel extends ErrorEnvelope {

    @SerializedName("code")
    public int code;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String messages;

}
