/*
 * Groups a trip's passengers, its outbound segments, optional return segments and a round-trip
 * flag, and answers segment-count questions. The destination name is taken once, at construction,
 * from the last outbound segment.
 */
package app.itinerary;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

public class Itinerary {
  private final String destinationName;

  private final List<BusJourneySegment> segments;

  private final List<PassengerModel> passengers;

  private final List<BusJourneySegment> returnSegments;

  private final boolean roundTrip;

  public Itinerary(List<PassengerModel> passengers, List<BusJourneySegment> segments, List<BusJourneySegment> returnSegments, boolean roundTrip) {
    this.passengers = passengers;
    this.segments = segments;
    this.returnSegments = returnSegments;
    // Must run after segments is assigned; an empty outbound list throws IndexOutOfBoundsException
    // here and a null one throws NullPointerException.
    this.destinationName = resolveDestinationName();
    this.roundTrip = roundTrip;
  }

  private String resolveDestinationName() {
    return segments.get(segments.size() - 1).getDestinationName();
  }

  public String getDestinationName() {
    return destinationName;
  }

  public List<BusJourneySegment> getSegments() {
    return segments;
  }

  public BusJourneySegment getFirstSegment() {
    return segments.get(0);
  }

  /**
   * Returns a view backed by segments: with three segments it covers indexes 1 and 2, and with one
   * it is empty.
   */
  public List<BusJourneySegment> getSegmentsAfterFirst() {
    return segments.subList(1, segments.size());
  }

  public List<PassengerModel> getPassengers() {
    return passengers;
  }

  public List<BusJourneySegment> getReturnSegments() {
    return returnSegments;
  }

  public BusJourneySegment getFirstReturnSegment() {
    // Unlike hasReturnSegments, this throws when the return list is null or empty.
    return returnSegments.get(0);
  }

  public List<BusJourneySegment> getReturnSegmentsAfterFirst() {
    return returnSegments.subList(1, returnSegments.size());
  }

  public boolean isRoundTrip() {
    return roundTrip;
  }

  public boolean hasMultipleSegments() {
    return segments.size() > 1;
  }

  public boolean hasReturnSegments() {
    // Null and empty both count as having no return segments, which lets hasMultipleReturnSegments
    // check the size without a null risk.
    return returnSegments != null && !returnSegments.isEmpty();
  }

  public boolean hasMultipleReturnSegments() {
    return hasReturnSegments() && returnSegments.size() > 1;
  }
}
