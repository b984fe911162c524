/*
 * Converts additional-service records between the API shape and the domain shape, in both
 * directions. Nested questions, journey legs and question answers each go through their own
 * element mapper, wrapped in a ListMapper so that a whole list converts in one call. The numeric
 * type code becomes an AdditionalServiceType through ServiceTypeMapper. Reading from the API also
 * adds a more-info link chosen from the type code. Writing back to the API passes the answers but
 * no questions or journey legs.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceJourneyLegsModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceQuestionAnswerModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceQuestionsModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceJourneyLegsModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionAnswerModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import mappers.ListMapper;
import mapper.ReversibleMapper;

public class AdditionalServiceMapper implements ReversibleMapper<ApiAdditionalServiceModel, AdditionalServiceModel> {

    /**
     * Called once per service, with that service's single type code, so it needs no list wrapper.
     */
    private final ServiceTypeMapper serviceTypeMapper;
    private final ListMapper<ApiAdditionalServiceQuestionsModel, AdditionalServiceQuestionsModel> questionsMapper;
    private final ListMapper<ApiAdditionalServiceQuestionAnswerModel, AdditionalServiceQuestionAnswerModel> answersMapper;
    private final ListMapper<ApiAdditionalServiceJourneyLegsModel, AdditionalServiceJourneyLegsModel> journeyLegsMapper;

    public AdditionalServiceMapper(ServiceTypeMapper serviceTypeMapper,
                                   QuestionsMapper questionsMapper,
                                   QuestionAnswerMapper answersMapper,
                                   JourneyLegsMapper journeyLegsMapper) {
        this.serviceTypeMapper = serviceTypeMapper;
        // Each element mapper is wrapped once here and reused on every call. In this class
        // journeyLegsMapper is only used through map, which fits JourneyLegsMapper implementing
        // only Mapper.
        this.questionsMapper = new ListMapper<>(questionsMapper);
        this.answersMapper = new ListMapper<>(answersMapper);
        this.journeyLegsMapper = new ListMapper<>(journeyLegsMapper);
    }

    /**
     * Tests the type code against four AdditionalServiceType constants in turn, and the first
     * match picks a fixed help-page address. ServiceTypeMapper tests the same four constants in
     * the same order, so any code it turns into UNKNOWN gets an empty string here.
     */
    private String infoUrlFor(int type) {
        if (AdditionalServiceType.PETS.equalsType(type)) {
            return "https://www.coachline.example/apps/contenidos-apps/mascotas.html";
        } else if (AdditionalServiceType.SPORT_MATERIAL.equalsType(type)) {
            return "https://www.coachline.example/apps/contenidos-apps/material-deportivo.html";
        } else if (AdditionalServiceType.ADJ_SEAT.equalsType(type)) {
            return "https://www.coachline.example/apps/contenidos-apps/asiento-contiguo.html";
        } else if (AdditionalServiceType.TRAVEL_INSURANCE.equalsType(type)) {
            return "https://www.coachline.example/apps/contenidos-apps/seguro-arag.html";
        }
        return "";
    }

    /**
     * Builds the API form from a domain service. This is only a partial inverse of map: the info
     * link is passed through as stored, answers are attached, and questions and journey legs are
     * not sent.
     */
    @Override
    public ApiAdditionalServiceModel toApi(AdditionalServiceModel domain) {
        // A PREMIUM service sends its unique key value as the type. Every other category sends the
        // code of its AdditionalServiceType.
        int type = domain.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)
                ? domain.getUniqueKey().getValue()
                : domain.getType().getCodeType();
        ApiAdditionalServiceModel additional = new ApiAdditionalServiceModel(type,
                domain.getPrice(), domain.getName(), domain.getUrlMoreInfo(), domain.isEnabled(),
                domain.getCategoryString(), domain.getStep());
        additional.setAnswers(answersMapper.toApi(domain.getQuestionAnswers()));
        return additional;
    }

    /**
     * Builds the domain form from one API record. The type code is used twice, once for an enum
     * constant and once for a more-info link. Questions and journey legs are converted element by
     * element, and the one API price builds two distinct PriceModel objects.
     */
    @Override
    public AdditionalServiceModel map(ApiAdditionalServiceModel model) {
        // type is assigned inside the argument list. Java evaluates arguments left to right, so
        // the assignment in the first argument runs before serviceTypeMapper.map(type) in the
        // second argument reads it. For example, an API type of 7 is stored as 7 and also resolved
        // to its matching constant, or to UNKNOWN if no constant matches.
        int type;
        return new AdditionalServiceModel(
                type = model.type,
                serviceTypeMapper.map(type),
                new PriceModel(model.price),
                new PriceModel(model.price),
                model.selected,
                model.name,
                infoUrlFor(model.type),
                model.category,
                model.step,
                questionsMapper.map(model.questions),
                journeyLegsMapper.map(model.journeyLegs),
                model.observations,
                model.isDonation,
                model.selected);
    }
}
