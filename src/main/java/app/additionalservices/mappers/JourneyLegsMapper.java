package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceJourneyLegsModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceJourneyLegsModel;

import mapper.Mapper;

/**
 * Implements only Mapper and has no toApi, which is why AdditionalServiceMapper wraps it in
 * ListMapper.
 */
public class JourneyLegsMapper implements Mapper<ApiAdditionalServiceJourneyLegsModel, AdditionalServiceJourneyLegsModel> {

    @Override
    public AdditionalServiceJourneyLegsModel map(ApiAdditionalServiceJourneyLegsModel model) {
        return new AdditionalServiceJourneyLegsModel(model.originCode, model.destinationCode, model.direction);
    }
}
