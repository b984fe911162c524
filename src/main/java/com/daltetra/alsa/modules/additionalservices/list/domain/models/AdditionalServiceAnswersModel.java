/*
 * Domain copy of an answer choice, an id plus its shown statement, mirroring
 * ApiAdditionalServiceAnswersModel without Gson annotations.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

public class AdditionalServiceAnswersModel {

    public String answerValueId;
    public String answerValueStatement;

    public AdditionalServiceAnswersModel(String answerValueId, String answerValueStatement) {
        this.answerValueId = answerValueId;
        this.answerValueStatement = answerValueStatement;
    }
}
