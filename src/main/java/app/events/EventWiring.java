/*
 * Links the date, station and destination result handlers into a fixed order and offers one entry
 * point that hands an ActivityResult to the first of them. Whether the later handlers also see a
 * result depends on how each handler uses the next handler it was given.
 */
package app.events;

import app.booking.result.DateResultHandler;
import app.booking.result.DestinationResultHandler;
import app.booking.result.StationResultHandler;
import app.result2.ActivityResult;

public class EventWiring {

    private final DateResultHandler dateResultHandler;
    private final StationResultHandler stationResultHandler;
    private final DestinationResultHandler destinationResultHandler;

    /**
     * Wires the date, station and destination handlers one after another.
     */
    public EventWiring(DateResultHandler dateResultHandler, StationResultHandler stationResultHandler,
                       DestinationResultHandler destinationResultHandler) {
        this.dateResultHandler = dateResultHandler;
        this.stationResultHandler = stationResultHandler;
        this.destinationResultHandler = destinationResultHandler;

        // Linking happens inside the constructor, so publish works as soon as the object exists
        // and no separate setup call is needed.
        wireHandlers();
    }

    private void wireHandlers() {
        // Order is date, then station, then destination; changing these two calls changes which
        // handler follows which.
        dateResultHandler.setNext(stationResultHandler);
        stationResultHandler.setNext(destinationResultHandler);
    }

    /**
     * Only the date handler is called here; the other two depend on the links set in wireHandlers.
     */
    public void publish(ActivityResult activityResult) {
        dateResultHandler.handle(activityResult);
    }
}
