/*
 * Loads the current booking and fetches bus and seat data for it. It then cuts every outgoing and
 * return bus down to its first free seats, puts one passenger on each of those seats, records the
 * selection on the booking and saves it. The private steps share state through instance fields, so
 * call must run them in order: the booking is loaded before its type picks the endpoint, and the
 * passenger count is read before trimming. The full seat lists are also captured before trimming
 * replaces them. Checked failures come back as Result values rather than exceptions.
 */
package booking.seats;

import seatresults.PreallocatedBusSeats;
import usecase.UseCase;
import app.bus.response.BusResponse;
import app.seats.SeatRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import repository.BookingRepository;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class BusSeatsPreallocator implements UseCase<Result<PreallocatedBusSeats>> {

  private final SeatRepository seatsAllocationUseCase;
  private final BookingRepository bookingRepository;

  /**
   * Working state filled in by the steps of call; each value is valid only after the step that
   * sets it has run.
   */
  private BookingModel booking;
  private BusResponse busesSeatsData;
  private List<OutgoingBusModel> outgoingBuses;
  private List<ReturnBusModel> returnBuses;

  private int totalPassengers;

  /**
   * Each entry is one bus's full seat list, taken before loadBuses replaces it; both lists are
   * returned in the result next to the selection.
   */
  private final List<List<SeatModel>> outgoingSeatLists = new ArrayList<>();
  private final List<List<SeatModel>> returnSeatLists = new ArrayList<>();

  public BusSeatsPreallocator(SeatRepository seatsAllocationUseCase, BookingRepository bookingRepository) {
    this.seatsAllocationUseCase = seatsAllocationUseCase;
    this.bookingRepository = bookingRepository;
  }

  private void preallocateSeats() {
    // Preallocation is written only when the booking has none, so it keeps its first value, while
    // selectSeats overwrites the selection on every run.
    if (!booking.hasBusesSeatsPreallocated()) {
      booking.setBusesSeatsPreallocated(busesSeatsData.getBusesSeatsSelected());
    }
  }

  private void selectSeats() {
    booking.setBusesSeatsSelected(busesSeatsData.getBusesSeatsSelected());
  }

  private void assignPassengersToSeats() {
    // Passenger i gets seat index i on every bus, so each trimmed seat list must hold at least as
    // many seats as there are passengers. For example, with two passengers and one outgoing and
    // one return bus, passenger 0 takes seat 0 and passenger 1 takes seat 1 on both buses.
    for (int i = 0; i < booking.getPassengersBooking().getPassengerModels().size(); i++) {
      PassengerModel currentPassenger = booking.getPassengersBooking().getPassengerModels().get(i);

      for (BusModel outgoingBus : outgoingBuses) {
        outgoingBus.getSeats().get(i).setPassenger(currentPassenger);
      }
      if (returnBuses != null && !returnBuses.isEmpty()) {
        for (BusModel returnBus : returnBuses) {
          returnBus.getSeats().get(i).setPassenger(currentPassenger);
        }
      }
    }
  }

  private <P extends BusModel> List<P> assignFreeSeats(List<P> buses) {
    List<P> taskList = new ArrayList<>();

    for (P bus : buses) {
      // withSeats returns the same bus it was given, so the cast back to P holds; the buses are
      // changed in place and the list holds those same objects.
      taskList.add((P) withSeats(bus, bus.getFirstFreeSeats(totalPassengers)));
    }
    return taskList;
  }
  private BusModel withSeats(BusModel bus, List<SeatModel> seats) {
    bus.setSeats(seats);
    return bus;
  }

  // Guarda los asientos de cada bus antes de reducirlos a los primeros libres
  private void collectSeatLists() {
    // This must run before loadBuses, which calls setSeats on these same bus objects.
    for (OutgoingBusModel outgoingBus : busesSeatsData.getOutgoingBuses()) {
      outgoingSeatLists.add(outgoingBus.getSeats());
    }

    for (ReturnBusModel returnBus : busesSeatsData.getReturnBuses()) {
      returnSeatLists.add(returnBus.getSeats());
    }
  }

  private void loadBooking() throws SessionException {
    booking = bookingRepository.getBooking();
  }

  private void loadAllocation() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
    // Ticket changes fetch data through getBusDetailsWithSeats, and every other booking type uses
    // getBusDetails.
    if (booking.getBookingType() == TypeJourney.CHANGE_TICKET) {
      busesSeatsData = seatsAllocationUseCase.getBusDetailsWithSeats();
    } else {
      busesSeatsData = seatsAllocationUseCase.getBusDetails();
    }
  }
  private void loadBuses() {
    outgoingBuses = assignFreeSeats(busesSeatsData.getOutgoingBuses());
    returnBuses = assignFreeSeats(busesSeatsData.getReturnBuses());
  }
  private void loadTotalPassengers() {
    totalPassengers = booking.getTotalPassenger();
  }
  private void saveBooking() throws SessionException {
    bookingRepository.saveBooking(booking);
  }


  private void applySeats() throws SessionException {
    // saveBooking comes last so the selection and preallocation set just before it are stored in a
    // single save.
    assignPassengersToSeats();
    selectSeats();
    preallocateSeats();
    saveBooking();
  }

  @Override
  public Result<PreallocatedBusSeats> call() {
    try {
      loadBooking();
      // totalPassengers must be set before loadBuses, because assignFreeSeats asks each bus for
      // that many free seats.
      loadTotalPassengers();
      loadAllocation();
      collectSeatLists();
      loadBuses();
      applySeats();
      return new Result<>(new PreallocatedBusSeats(busesSeatsData.getBusesSeatsSelected(), outgoingSeatLists, returnSeatLists));
    }catch (PaymentException | SessionException ignored){
      return new Result<>(Header.create());
    } catch (ConnectionException ignored) {
      return new Result<>(Footer.create());
    } catch (ValidationFailedException e) {
      return new Result<>(ItemGroup.of(e.getErrors()));
    }
  }
}
