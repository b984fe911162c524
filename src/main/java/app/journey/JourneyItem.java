/*
 * Wraps a JourneyModel as a visitable entry with a selection flag; most getters pass through to
 * the wrapped journey. The fare getters first ask hasFares and, when there are none, return null
 * or false without calling journey.getFare(). accept hands the item to a JourneyVisitor and
 * returns the visitor's int.
 */
package app.journey;

import adapter.Visitable;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.Date;
import java.util.List;

import journeys.JourneyVisitor;

public class JourneyItem implements Visitable<JourneyVisitor> {

  private final JourneyModel journey;
  /**
   * Public yet also behind isSelected and setSelected; every route reads or writes this one field,
   * which starts false.
   */
  public boolean selected = false;

  public JourneyItem(JourneyModel journey) {
    this.journey = journey;
  }

  public BookingModel.BookmarkType getBookmarkType() {
    return journey.getBookmarkType();
  }

  public Date getDepartureDate() {
    return journey.getDepartureDate()
        .getDate();
  }

  public String getDestinationName() {
    return journey.getDestinationName();
  }

  public String getDigitalVoucherType() {
    return journey.getDigitalVoucherType();
  }

  public List<FareModel> getFares() {
    // The whole fare list when hasFares is true, otherwise null rather than an empty list, so
    // callers must null-check.
    if (hasFares()) return journey.getFare()
        .getFares();
    return null;
  }

  public int getId() {
    return journey.getId();
  }

  public JourneyModel getJourney() {
    return journey;
  }

  public String getOriginName() {
    return journey.getOriginName();
  }

  public int getRedeemedTripsNumber() {
    return journey.getRedeemedTripsNumber();
  }

  public FareModel getFare() {
    if (hasFares()) return journey.getFare()
        .getFirst();
    return null;
  }

  public String getVoucherTripsAvailable() {
    return journey.getVoucherTripsAvailable();
  }

  public String getVoucherTripsTotal() {
    return journey.getVoucherTripsTotal();
  }

  public boolean hasFares() {
    return journey.hasFares();
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isFareDiscounted() {
    if (hasFares()) return journey.getFare()
        .hasSingleFare();
    return false;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public int accept(JourneyVisitor visitor) {
    return visitor.visit(this);
  }
}
