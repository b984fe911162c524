/*
 * Converts an API leg into a LegModel: departure and arrival each combine a date string and a time
 * string into a DateModel, origin and destination go through CityMapper, the service type goes
 * through ApiBusServiceTypeMapper, and the remaining fields are copied as they are.
 */
package app.journey.mapping;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiLegModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper;

import mapper.Mapper;

public class LegMapper implements Mapper<ApiLegModel, LegModel> {

    private CityMapper cityMapper;
    private ApiBusServiceTypeMapper serviceTypeMapper;

    public LegMapper(CityMapper cityMapper, ApiBusServiceTypeMapper serviceTypeMapper) {
        this.cityMapper = cityMapper;
        this.serviceTypeMapper = serviceTypeMapper;
    }

    /**
     * Joins the two strings with one space and parses the result with FORMAT_DATE_ES, so date "d"
     * and time "t" become "d t"; the joined text must match that format.
     */
    private DateModel toDateModel(String date, String time) {
        return new DateModel(date+" "+time, FormatDateModel.FORMAT_DATE_ES);
    }

    @Override
    public LegModel map(ApiLegModel entity) {
        return new LegModel(
                entity.companyService,
                toDateModel(entity.departureDate,entity.departureTime),
                toDateModel(entity.arrivalDate,entity.arrivalTime),
                cityMapper.map(entity.origin),
                cityMapper.map(entity.destination),
                entity.duration,
                serviceTypeMapper.map(entity.serviceType),
                entity.isAlsaBus,
	            entity.seats,
	            entity.product
        );
    }

}
