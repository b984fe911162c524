/*
 * Holds a route stop's name, address, coordinates, stop type, hours and dates in final fields, and
 * lets the itinerary row factory choose its row layout.
 */
package location;

import adapter.Visitable;
import app.itinerary.model.ItineraryStop;
import app.itinerary.rows.ItineraryRowFactory;

/**
 * One stop of a route as the itinerary list and the map show it.
 */
public class LocationData implements Visitable<ItineraryRowFactory> {

    public final String name;
    public final String address;
    public final double latitude;
    public final double longitude;
    public final ItineraryStop.StopType type;
    public final String arrivalHour;
    public final String departureHour;
    public final String startDate;
    public final String endDate;

    /**
     * Stores the nine values as given, with no checks, so any of the strings may be null.
     */
    public LocationData(String name, String address, double latitude, double longitude,
                        ItineraryStop.StopType type, String arrivalHour, String departureHour,
                        String startDate, String endDate) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.arrivalHour = arrivalHour;
        this.departureHour = departureHour;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The factory's getLayoutId decides the layout id for this stop, and that id is returned
     * unchanged.
     */
    @Override
    public int accept(ItineraryRowFactory factory) {
        return factory.getLayoutId(this);
    }
}
