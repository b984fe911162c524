/*
 * Gson target for one passenger type from the API: a numeric type code, a display name read from
 * the JSON key "name" into label, lower and upper age bounds and a visibility flag, on top of the
 * ErrorEnvelope fields.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiTypePassengerModel extends ErrorEnvelope {
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String label;
    @SerializedName("lowerAge")
    public int lowerAge;
    @SerializedName("upperAge")
    public int upperAge;
    @SerializedName("visible")
    public boolean visible;
}
