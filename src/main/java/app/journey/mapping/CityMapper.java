/*
 * Converts an API city into a CityModel, taking code and name directly and the country code from
 * the nested country object, which must be non-null.
 */
package app.journey.mapping;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiCityModel;
import com.daltetra.alsa.modules.journeys.domain.model.CityModel;

import mapper.Mapper;

public class CityMapper implements Mapper<ApiCityModel, CityModel> {

	@Override
	public CityModel map(ApiCityModel entity) {
		return new CityModel(entity.code, entity.name, entity.country.code);
	}

}
