/*
 * Gson-mapped reply to one question: questionId names a question from
 * ApiAdditionalServiceQuestionsModel and questionAnswer holds the reply text; lists of these go
 * into ApiAdditionalServiceModel.answers.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiAdditionalServiceQuestionAnswerModel {

    @SerializedName("questionId")
    public String questionId;
    @SerializedName("questionAnswer")
    public String questionAnswer;

    public ApiAdditionalServiceQuestionAnswerModel(String questionId, String questionAnswer) {
        this.questionId = questionId;
        this.questionAnswer = questionAnswer;
    }
}
