/*
 * Turns a journey search response into a JourneyPair of outbound and inbound collections. Each
 * direction's journey list passes through JourneyMapper with unsellable journeys dropped, and is
 * bundled with that direction's information field plus the PassengerInfo built by PromotionMapper
 * and the response text.
 */
package app.journey.mapping;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiJourneyModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiResponseJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import app.booking.models.InboundJourneyCollection;
import app.booking.models.JourneyPair;
import app.booking.models.OutboundJourneyCollection;
import app.booking.models.PassengerInfo;

import java.util.ArrayList;
import java.util.Collections;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

public class JourneyResponseMapper implements Mapper<ApiResponseJourneyModel, JourneyPair> {

    /**
     * These fields are package-private and not final; the constructor sets both, wrapping
     * JourneyMapper so it can map whole lists.
     */
    PaymentTypeMapper<ApiJourneyModel, JourneyModel> journeyMapper;
    PromotionMapper promotionMapper;

	public JourneyResponseMapper(JourneyMapper journeyMapper, PromotionMapper promotionMapper) {
        this.journeyMapper = new PaymentTypeMapper<>(journeyMapper);
        this.promotionMapper = promotionMapper;
    }

    @Override
    public JourneyPair map(ApiResponseJourneyModel entity) {
        // A null response yields a null pair before promotionMapper is ever called.
        if (entity == null) return null;

        // One PassengerInfo and one jalraVikText are shared by both directions.
        PassengerInfo passengerInfo = promotionMapper.map(entity.apiPromotionalCodeInfoModel);
	    String jalraVikText = entity.jalraVikText;

        // Outbound uses departureJourneys and inbound uses returnJourneys; each element goes
        // through JourneyMapper, which gives null for unsellable journeys: those are left out.
        ArrayList<JourneyModel> departures = journeyMapper.map(entity.departureJourneys);
        // removeAll with a singleton holding null deletes every null, not only the first: [A,
        // null, B, null] becomes [A, B].
        departures.removeAll(Collections.singleton(null));
        ArrayList<JourneyModel> returns = journeyMapper.map(entity.returnJourneys);
        returns.removeAll(Collections.singleton(null));
        OutboundJourneyCollection outboundJourneys = new OutboundJourneyCollection(
        	departures,
	        entity.outboundInformation,
	        passengerInfo,
            jalraVikText);

        InboundJourneyCollection inboundJourneys = new InboundJourneyCollection(
        	returns,
	        entity.inboundInformation,
	        passengerInfo,
            jalraVikText);

        return new JourneyPair(outboundJourneys, inboundJourneys);
    }

}
