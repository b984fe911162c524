/*
 * Copies an answer value's id and statement between the API model and the domain model, in either
 * direction, with no conversion. QuestionsMapper runs it through a ListMapper for each question's
 * list of answer values.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceAnswersModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceAnswersModel;

import mapper.ReversibleMapper;

public class AnswerValueMapper implements ReversibleMapper<ApiAdditionalServiceAnswersModel, AdditionalServiceAnswersModel> {
    @Override
    public ApiAdditionalServiceAnswersModel toApi(AdditionalServiceAnswersModel domain) {
        return new ApiAdditionalServiceAnswersModel(domain.answerValueId, domain.answerValueStatement);
    }

    @Override
    public AdditionalServiceAnswersModel map(ApiAdditionalServiceAnswersModel model) {
        return new AdditionalServiceAnswersModel(model.answerValueId, model.answerValueStatement);
    }
}
