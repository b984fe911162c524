package mappers;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import mapper.Mapper;
import visitor.elements.StationElement;

/**
 * Wraps a station in the list row element that shows it.
 */
public class StationsFormatter implements Mapper<StationModel, StationElement> {

    @Override
    public StationElement map(StationModel station) {
        return new StationElement(station);
    }
}
