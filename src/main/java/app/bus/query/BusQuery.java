package app.bus.query;

/**
 * Path values of the bus details request of one bought ticket (seat change): the getters follow
 * the order of the constructor.
 */
public class BusQuery {

    private final String origin;
    private final String destination;
    private final String date;
    private final String time;
    private final String passengers;

    /**
     * The values are the buyer's document, the locator, the direction, the passenger type and
     * the ticket number, in the order the request takes them.
     */
    public BusQuery(String origin, String destination, String date, String time, String passengers) {
        this.origin = origin;
        this.destination = destination;
        this.date = date;
        this.time = time;
        this.passengers = passengers;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPassengers() {
        return passengers;
    }
}
