/*
 * Converts one API bus characteristic into the domain model by copying its code and description; a
 * null entity is not checked, so reading its fields throws NullPointerException.
 */
package app.journey.mapping;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.mappers.ApiBusCharacteristicModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusCharacteristicModel;

import mapper.Mapper;

public class BusCharacteristicMapper implements Mapper<ApiBusCharacteristicModel, BusCharacteristicModel> {

	@Override
	public BusCharacteristicModel map(ApiBusCharacteristicModel entity) {
		return new BusCharacteristicModel(entity.code, entity.description);
	}

}
