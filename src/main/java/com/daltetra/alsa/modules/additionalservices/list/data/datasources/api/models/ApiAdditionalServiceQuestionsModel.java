/*
 * Gson-mapped question attached to an additional service, carrying its statement, the expected
 * answer data type, a default value, a display position, an answer pattern, a required flag and
 * the allowed answer choices. The constructor assigns every field one to one, and Gson fills the
 * same fields from the JSON keys.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiAdditionalServiceQuestionsModel {

    @SerializedName("questionId")
    public String questionId;
    @SerializedName("questionStatement")
    public String questionStatement;
    @SerializedName("questionAnswerDataType")
    public String questionAnswerDataType;
    @SerializedName("questionAnswerDefaultValue")
    public String questionAnswerDefaultValue;
    /**
     * The display position arrives as a string, so sorting by it needs parsing first; as plain
     * strings "10" sorts before "2".
     */
    @SerializedName("questionShownOrder")
    public String questionShownOrder;
    /**
     * Kept as pattern text only; nothing in this class compiles or applies it.
     */
    @SerializedName("questionAnswerRegex")
    public String questionAnswerRegex;
    @SerializedName("questionRequired")
    public boolean questionRequired;
    /**
     * Allowed choices for the answer; each entry pairs an id with the statement shown for it.
     */
    @SerializedName("answerValues")
    public List<ApiAdditionalServiceAnswersModel> answerValues;

    public ApiAdditionalServiceQuestionsModel(String questionId, String questionStatement, String questionAnswerDataType, String questionAnswerDefaultValue, String questionShownOrder, String questionAnswerRegex, boolean questionRequired, List<ApiAdditionalServiceAnswersModel> answerValues) {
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
