/*
 * Converts API itinerary entries into ItineraryStop objects. Times, name, address and coordinates
 * are copied unchanged, and the stop-type string is translated into the StopType enum.
 */
package app.itinerary.mapping;

import mapper.Mapper;
import app.itinerary.model.ItineraryStop;

import com.daltetra.alsa.modules.itinerary.data.datasources.api.models.ApiItineraryModel;

public class ApiItineraryMapper implements Mapper<ApiItineraryModel, ItineraryStop> {

  /**
   * Tests origin, passenger change, technical stop, transfer and destination in that order, and
   * returns the first type whose equalsType accepts the string. If no type matches, it returns
   * null.
   */
  private ItineraryStop.StopType mapStopType(String stopType) {
    ItineraryStop.StopType TYPE;
    TYPE = ItineraryStop.StopType.ORIGIN;
    if (TYPE.equalsType(stopType)) {
      return TYPE;
    }
    TYPE = ItineraryStop.StopType.PASSENGERS_CHANGE;
    if (TYPE.equalsType(stopType)) {
      return TYPE;
    }
    TYPE = ItineraryStop.StopType.TECHNICAL_STOP;
    if (TYPE.equalsType(stopType)) {
      return TYPE;
    }
    TYPE = ItineraryStop.StopType.TRANSFER;
    if (TYPE.equalsType(stopType)) {
      return TYPE;
    }
    TYPE = ItineraryStop.StopType.DESTINATION;
    if (TYPE.equalsType(stopType)) {
      return TYPE;
    }
    return null;
  }

  @Override public ItineraryStop map(ApiItineraryModel apiObject) {
    // A null apiObject throws NullPointerException. An unknown stopType leaves the stop's type
    // null.
    return new ItineraryStop(apiObject.startTime,
        apiObject.endTime,
        apiObject.name,
        apiObject.address,
        apiObject.latitude,
        apiObject.longitude,
        mapStopType(apiObject.stopType));
  }
}
