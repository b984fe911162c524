package mapper;

import app.itinerary.model.ItineraryStop;
import location.LocationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stops of an itinerary into the rows of the route list and the map. A stop's start
 * time is its arrival hour and its end time its departure hour.
 */
public class RouteMapper implements Mapper<List<ItineraryStop>, List<LocationData>> {

    @Override
    public List<LocationData> map(List<ItineraryStop> stops) {
        List<LocationData> routes = new ArrayList<>();
        for (ItineraryStop stop : stops) {
            routes.add(new LocationData(stop.getName(), stop.getDescription(), stop.getLatitude(),
                    stop.getLongitude(), stop.getType(), stop.getId(), stop.getCode(), stop.getId(),
                    stop.getCode()));
        }
        return routes;
    }
}
