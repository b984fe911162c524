/*
 * Domain reply to one question, pairing questionId with the answer text and mirroring
 * ApiAdditionalServiceQuestionAnswerModel.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

public class AdditionalServiceQuestionAnswerModel {

    public String questionId;
    public String questionAnswer;

    public AdditionalServiceQuestionAnswerModel(String questionId, String questionAnswer) {
        this.questionId = questionId;
        this.questionAnswer = questionAnswer;
    }
}
