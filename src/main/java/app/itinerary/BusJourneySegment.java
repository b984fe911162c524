/*
 * Wraps one bus and one leg together with the journey's travel type and an inbound flag. It
 * answers date, name, duration and service-type questions by delegating to the leg, and seat and
 * key questions by delegating to the bus.
 */
package app.itinerary;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;

import java.util.Date;
import java.util.List;

public class BusJourneySegment extends ValueModel<BusJourneySegment> {

  private final BusModel bus;

  private final LegModel leg;

  private final JourneyModel.JourneyTravelTypeModel travelType;

  private final boolean inbound;

  /**
   * Stored as given without checks; a null bus or leg only surfaces later as a
   * NullPointerException in the delegating getters.
   */
  public BusJourneySegment(BusModel bus, LegModel leg, JourneyModel.JourneyTravelTypeModel travelType, boolean inbound) {
    this.bus = bus;
    this.leg = leg;
    this.travelType = travelType;
    this.inbound = inbound;
  }

  public DateModel getArrivalDate() {
    return leg.getArrivalDate();
  }

  public int getBusKey() {
    return bus.getUniqueKey().getValue();
  }

  public BusServiceTypeModel getServiceType() {
    return leg.getServiceType();
  }

  public DateModel getDepartureDate() {
    return leg.getDepartureDate();
  }

  public List<SeatModel> getSeats() {
    return bus.getSeats();
  }

  public JourneyModel.JourneyTravelTypeModel getTravelType() {
    return travelType;
  }

  /**
   * Compares bus and leg by reference, so segments built from equal but distinct model objects are
   * unequal; travel type and inbound flag are ignored.
   */
  @Override
  public boolean isEquals(BusJourneySegment other) {
    return bus == other.bus && leg == other.leg;
  }

  public Date getDate() {
    return leg.getDepartureDate().getDate();
  }

  public String getDestinationName() {
    return leg.getDestination().getName();
  }

  public String getDuration() {
    return leg.getDuration();
  }

  public String getOriginName() {
    return leg.getOrigin().getName();
  }

  /**
   * Returns the constructor's inbound flag; no leg data is consulted.
   */
  public boolean isDirect() {
    return inbound;
  }
}
