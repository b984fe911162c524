/*
 * Converts one API journey into a JourneyModel, delegating its fares, legs and bus characteristics
 * to FareMapper, LegMapper and BusCharacteristicMapper, each applied to a whole list through
 * PaymentTypeMapper. Scalar fields are copied or wrapped in TimeModel, DurationModel and
 * PriceModel, and the promo, nightly and leg-count values are grouped into a JourneyDetailsModel.
 * A journey that cannot be sold produces null, which JourneyResponseMapper relies on when it
 * strips nulls from its lists.
 */
package app.journey.mapping;

import com.daltetra.alsa.app.domain.models.DurationModel;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.TimeModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiFaresModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiJourneyModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiLegModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.mappers.ApiBusCharacteristicModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusCharacteristicModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyDetailsModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;

import app.booking.models.FareCollection;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

public class JourneyMapper implements Mapper<ApiJourneyModel, JourneyModel> {

    private final PaymentTypeMapper<ApiFaresModel, FareModel> fareMapper;
    private final PaymentTypeMapper<ApiLegModel, LegModel> legMapper;
    private final PaymentTypeMapper<ApiBusCharacteristicModel, BusCharacteristicModel> busCharacteristicMapper;

	/**
	 * Each injected element mapper is wrapped once here, so every map call reuses the same three
	 * wrappers.
	 */
	public JourneyMapper(FareMapper fareMapper, LegMapper legMapper, BusCharacteristicMapper busCharacteristicMapper) {
        this.fareMapper = new PaymentTypeMapper<>(fareMapper);
        this.legMapper = new PaymentTypeMapper<>(legMapper);
        this.busCharacteristicMapper = new PaymentTypeMapper<>(busCharacteristicMapper);
    }

    @Override
    public JourneyModel map(ApiJourneyModel entity) {
        // Only canBeSold decides the result, and since this branch runs only when it is true, the
        // canBeSold argument passed below is always true; a null entity throws
        // NullPointerException at this test.
        if (entity.canBeSold) {
            return new JourneyModel(
                entity.id,
                new TimeModel(entity.departureDate),
                new TimeModel(entity.departureTime),
                new TimeModel(entity.arrivalTime),
	            entity.originName,
	            entity.destinationName,
                new DurationModel(entity.duration),
                new PriceModel(entity.fareMinPrice),
                new FareCollection(fareMapper.map(entity.fares)),
                new JourneyDetailsModel(entity.isPromoFare, entity.isNightly, entity.legNumber),
                legMapper.map(entity.legs),
                busCharacteristicMapper.map(entity.busCharacteristics),
                entity.canBeSold,
                entity.stops,
                entity.direct,
                entity.minutesMarginIniReturn,
                entity.warning,
                entity.packagesNum,
                entity.labelText
            );
        } else {
            // Unsellable journeys become null rather than a model, so callers must filter or
            // tolerate null results.
            return null;
        }
    }
}
