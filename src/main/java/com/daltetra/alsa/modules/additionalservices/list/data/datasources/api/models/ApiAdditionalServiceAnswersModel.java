/*
 * Gson-mapped answer choice pairing an answer value id with its display statement; lists of these
 * make up a question's answerValues, and both public fields are set by the constructor or by Gson.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiAdditionalServiceAnswersModel {

    @SerializedName("answerValueId")
    public String answerValueId;
    @SerializedName("answerValueStatement")
    public String answerValueStatement;

    public ApiAdditionalServiceAnswersModel(String answerValueId, String answerValueStatement) {
        this.answerValueId = answerValueId;
        this.answerValueStatement = answerValueStatement;
    }
}
