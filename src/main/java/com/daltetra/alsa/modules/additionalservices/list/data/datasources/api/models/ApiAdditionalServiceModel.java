/*
 * Gson-mapped additional service as exchanged with the API, extending ErrorEnvelope. The
 * constructor fills only the scalar core fields. Questions, journeyLegs, observations and
 * isDonation arrive only through JSON, and answers is attached afterwards through setAnswers. The
 * same type appears inside responses per passenger group and inside request bodies through
 * ApiBusPassengersAdditionalServicesModel, so a change to any key affects both directions.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiAdditionalServiceModel extends ErrorEnvelope {

    @SerializedName("type")
    public int type;
    @SerializedName("price")
    public double price;
    @SerializedName("name")
    public String name;
    @SerializedName("urlMoreInfo")
    public String urlMoreInfo;
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("category")
    public String category;
    @SerializedName("step")
    public String step;
    /**
     * Holds the replies keyed by question id, and is the only field with a setter; questions lists
     * what may be asked for this service.
     */
    @SerializedName("answers")
    public List<ApiAdditionalServiceQuestionAnswerModel> answers;
    @SerializedName("questions")
    public List<ApiAdditionalServiceQuestionsModel> questions;
    @SerializedName("journeyLegs")
    public List<ApiAdditionalServiceJourneyLegsModel> journeyLegs;
    @SerializedName("observations")
    public String observations;
    /**
     * Primitive fields such as type, price, selected and isDonation stay 0 or false when the JSON
     * omits their key, so an absent value cannot be told apart from an explicit zero or false.
     */
    @SerializedName("isDonation")
    public boolean isDonation;

    public ApiAdditionalServiceModel(int type, double price, String name, String urlMoreInfo, boolean selected, String category, String step) {
        this.type = type;
        this.price = price;
        this.name = name;
        this.urlMoreInfo = urlMoreInfo;
        this.selected = selected;
        this.category = category;
        this.step = step;
    }

    public void setAnswers(List<ApiAdditionalServiceQuestionAnswerModel> answers) {
        this.answers = answers;
    }
}
