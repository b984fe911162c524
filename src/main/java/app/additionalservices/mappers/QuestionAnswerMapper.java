/*
 * Copies a question id and its answer between the API model and the domain model, in both
 * directions. AdditionalServiceMapper wraps it in a ListMapper and uses toApi to send a service's
 * answers back.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceQuestionAnswerModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionAnswerModel;

import mapper.ReversibleMapper;

public class QuestionAnswerMapper implements ReversibleMapper<ApiAdditionalServiceQuestionAnswerModel, AdditionalServiceQuestionAnswerModel> {

    @Override
    public ApiAdditionalServiceQuestionAnswerModel toApi(AdditionalServiceQuestionAnswerModel domain) {
        return new ApiAdditionalServiceQuestionAnswerModel(domain.questionId, domain.questionAnswer);
    }

    @Override
    public AdditionalServiceQuestionAnswerModel map(ApiAdditionalServiceQuestionAnswerModel model) {
        return new AdditionalServiceQuestionAnswerModel(model.questionId, model.questionAnswer);
    }
}
