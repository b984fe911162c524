/*
 * Domain question attached to an additional service, mirroring ApiAdditionalServiceQuestionsModel
 * field for field without Gson annotations. The constructor assigns every field directly, and
 * answerValues holds domain answer choices instead of API ones.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import java.util.List;

public class AdditionalServiceQuestionsModel {

    public String questionId;
    public String questionStatement;
    public String questionAnswerDataType;
    public String questionAnswerDefaultValue;
    /**
     * Kept as a string as in the API model, so numeric ordering needs parsing first.
     */
    public String questionShownOrder;
    /**
     * Pattern text only; nothing in this class compiles or checks it.
     */
    public String questionAnswerRegex;
    public boolean questionRequired;
    public List<AdditionalServiceAnswersModel> answerValues;

    public AdditionalServiceQuestionsModel(String questionId, String questionStatement, String questionAnswerDataType, String questionAnswerDefaultValue, String questionShownOrder, String questionAnswerRegex, boolean questionRequired, List<AdditionalServiceAnswersModel> answerValues) {
        this.questionId = questionId;
        this.questionStatement = questionStatement;
        this.questionAnswerDataType = questionAnswerDataType;
        this.questionAnswerDefaultValue = questionAnswerDefaultValue;
        this.questionShownOrder = questionShownOrder;
        this.questionAnswerRegex = questionAnswerRegex;
        this.questionRequired = questionRequired;
        this.answerValues = answerValues;
    }
}
