/*
 * Converts an additional-service question between the API model and the domain model, in both
 * directions. The seven scalar fields, from questionId to questionRequired, are copied unchanged
 * and passed to the constructors in the same order each way. The question's list of answer values
 * is converted through AnswerValueMapper wrapped in a ListMapper. AdditionalServiceMapper uses
 * this class for each service's questions.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceAnswersModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceQuestionsModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceAnswersModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel;

import mappers.ListMapper;
import mapper.ReversibleMapper;

public class QuestionsMapper implements ReversibleMapper<ApiAdditionalServiceQuestionsModel, AdditionalServiceQuestionsModel> {
    /**
     * Built once in the constructor and reused for both directions.
     */
    private final ListMapper<ApiAdditionalServiceAnswersModel, AdditionalServiceAnswersModel> answersMapper;

    public QuestionsMapper(AnswerValueMapper answersMapper) {
        this.answersMapper = new ListMapper<>(answersMapper);
    }

    /**
     * Keep this argument order in step with map, since both constructors receive the same fields
     * in the same positions. Swapping two arguments of the same type would still compile but would
     * mix up the fields.
     */
    @Override
    public ApiAdditionalServiceQuestionsModel toApi(AdditionalServiceQuestionsModel domain) {
        return new ApiAdditionalServiceQuestionsModel(domain.questionId, domain.questionStatement,
                                                      domain.questionAnswerDataType,
                                                      domain.questionAnswerDefaultValue,
                                                      domain.questionShownOrder,
                                                      domain.questionAnswerRegex,
                                                      domain.questionRequired,
                                                      answersMapper.toApi(domain.answerValues));
    }

    /**
     * Mirrors toApi, except that the answer values go through answersMapper.map instead of toApi.
     */
    @Override
    public AdditionalServiceQuestionsModel map(ApiAdditionalServiceQuestionsModel model) {
        return new AdditionalServiceQuestionsModel(model.questionId, model.questionStatement,
                                                   model.questionAnswerDataType,
                                                   model.questionAnswerDefaultValue,
                                                   model.questionShownOrder,
                                                   model.questionAnswerRegex,
                                                   model.questionRequired,
                                                   answersMapper.map(model.answerValues));
    }
}
