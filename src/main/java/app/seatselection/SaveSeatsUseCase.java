/*
 * Stores the seats a user picked on each bus into the current booking and passes them on through
 * the seat repository and, for most bookings, the journey use case. A caller sets the per-bus seat
 * lists and a tracking model with setSeatsAndTracking. call then loads the booking and takes one
 * of two paths. A booking that is only a seat change updates the selected buses, saves them as
 * cache params, and persists the booking and tracking. Any other booking also trims fares and runs
 * the journey use case first, then repeats the update in saveSeatsFlow before saving. The fields
 * are shared state filled step by step, so each step relies on the ones before it.
 */
package app.seatselection;

import repository.BookingRepository;
import app.bus.query.BusSeatsParams;
import app.bus.request.BusSeatsCacheParams;
import usecase.UseCase;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.seatmap.SeatListHolder;
import app.seats.SeatRepository;
import app.usecase.JourneyUseCase;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import java.util.ArrayList;
import java.util.List;

public class SaveSeatsUseCase implements UseCase<Result<SeatListHolder>> {
    private final BookingRepository bookingRepository;
    private final JourneyUseCase journeyUseCase;
    private final SeatRepository seatRepository;
    private BookingModel booking;
    /**
     * Seat lists per bus as supplied by the caller; index i lines up with the bus at position i in
     * selectedBuses.
     */
    private List<List<SeatModel>> busesSeats;
    /**
     * Overwritten for each numbered bus, so after modifySelectedSeats it holds the selected seats
     * of the last numbered bus; call returns it.
     */
    private List<SeatModel> selectedSeats;
    private BusesSeatsSelectedForPassengerModel selectedBuses;
    private BusSeatsParams busSeatsParams;
    private BusSeatsCacheParams cacheParams;
    private BookingTrackingModel trackingModel;

    public SaveSeatsUseCase(BookingRepository bookingRepository,
            JourneyUseCase journeyUseCase,
            SeatRepository seatRepository
    ) {
        this.bookingRepository = bookingRepository;
        this.journeyUseCase = journeyUseCase;
        this.seatRepository = seatRepository;
    }

    private void buildBuses() {
        this.busSeatsParams = new BusSeatsParams(
                this.selectedBuses.getOutgoingBuses(), this.selectedBuses.getReturnBuses());
    }

    private void buildBusesModel() {
        this.cacheParams = new BusSeatsCacheParams(
                this.selectedBuses.getOutgoingBuses(),
                this.selectedBuses.getReturnBuses()
        );
    }

    private void saveBusSeats() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        // The journey use case's return value is ignored here, so only exceptions signal a
        // failure.
        this.journeyUseCase.execute(this.busSeatsParams);
    }

    private void saveChangedSeatsOnly() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        this.loadBusesSeatsSelected();
        this.modifySelectedSeats();
        this.buildBusesModel();
        this.saveBusesSeats();
        this.persistBookingAndTracking();
    }

    /**
     * Only this path runs the journey use case, and it does so before anything is written through
     * the seat repository.
     */
    private void saveAllSeats() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        this.loadBusesSeatsSelected();
        this.modifySelectedSeats();
        this.cleanFaresForPassengers();
        this.buildBuses();
        this.saveBusSeats();
    }

    /**
     * Returns a new list holding only the SELECTED seats, in input order; an empty input gives an
     * empty list.
     */
    private List<SeatModel> filterSelectedSeats(List<SeatModel> seats) {
        List<SeatModel> selectedSeats = new ArrayList<>();
        for (SeatModel seat : seats) {
            if (seat.getType() == SeatType.SELECTED) {
                selectedSeats.add(seat);
            }
        }
        return selectedSeats;
    }

    private void modifySelectedSeats() {
        for (int i = 0; i < this.busesSeats.size(); i++) {
            List<SeatModel> seats = this.busesSeats.get(i);
            // Buses that are not numbered keep their selection unchanged. For example, with two
            // seat lists where only bus 0 is numbered, bus 0 receives the SELECTED seats of list 0
            // and selectedSeats ends up as that list.
            if (this.selectedBuses.getBusAtPosition(i).isNumering()) {
                this.selectedSeats = this.filterSelectedSeats(seats);
                this.selectedBuses.getBusAtPosition(i).modifySeatsSelectedToBusAtPosition(this.selectedSeats);
            }
        }
    }

    private void loadBooking() throws SessionException {
        this.booking = this.bookingRepository.getBooking();
    }

    private void loadBusesSeatsSelected() {
        this.selectedBuses = this.booking.getBusesSeatsSelected();
    }

    private void persistBookingAndTracking() throws SessionException {
        this.bookingRepository.saveBooking(this.booking);
        this.bookingRepository.saveBookingTracking(this.trackingModel);
    }

    private void cleanFaresForPassengers() {
        // Only the first bus of each direction is trimmed, and a null or empty list of buses is
        // skipped.
        if (this.selectedBuses.getOutgoingBuses() != null && !this.selectedBuses.getOutgoingBuses().isEmpty()) {
            this.removeOtherPassengerFares(this.selectedBuses.getOutgoingBuses().get(0).getSeats());
        }
        if (this.selectedBuses.getReturnBuses() != null && !this.selectedBuses.getReturnBuses().isEmpty()) {
            this.removeOtherPassengerFares(this.selectedBuses.getReturnBuses().get(0).getSeats());
        }
    }

    // Keeps on each seat only the fares of the passenger sitting there; order 0 counts as passenger 1.
    private void removeOtherPassengerFares(List<SeatModel> seats) {
        for (SeatModel seat : seats) {
            // Every seat passed in must have a passenger, since its order is read unconditionally.
            int passengerOrder = seat.getPassenger().getOrder();
            if (passengerOrder == 0) {
                passengerOrder++;
            }
            // Walks a copy so that removing from the seat's own list during the loop does not
            // raise ConcurrentModificationException.
            ArrayList<PassengerFares> passengerFaresCopy = new ArrayList<>(seat.getPassengerFaresList());
            for (PassengerFares passengerFares : passengerFaresCopy) {
                // Ids are compared as strings: for order 2, fares with ids "1", "2" and "3" leave
                // only "2".
                if (!passengerFares.getIdPassenger().equals(String.valueOf(passengerOrder))) {
                    seat.getPassengerFaresList().remove(passengerFares);
                }
            }
        }
    }

    private void saveBusesSeats()
            throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        this.seatRepository.saveSeats(this.cacheParams);
    }

    public void setSeatsAndTracking(List<List<SeatModel>> busesSeats, BookingTrackingModel trackingModel) {
        this.busesSeats = busesSeats;
        this.trackingModel = trackingModel;
    }

    /**
     * Repeats the selection and fare steps already run by saveAllSeats, then saves the cache
     * params and persists the booking and tracking.
     */
    private void saveSeatsFlow()
            throws SessionException, PaymentException, ConnectionException, ValidationFailedException {
        this.modifySelectedSeats();
        this.cleanFaresForPassengers();
        this.buildBusesModel();
        this.saveBusesSeats();
        this.persistBookingAndTracking();
    }

    @Override public Result<SeatListHolder> call() {
        try {
            this.loadBooking();
            // Both flags must be set to take the seat-change-only path; otherwise the booking goes
            // through saveAllSeats followed by saveSeatsFlow.
            if (this.booking.isChange() && this.booking.isOnlyChangeSeat()) {
                this.saveChangedSeatsOnly();
            } else {
                this.saveAllSeats();
                this.saveSeatsFlow();
            }
            return new Result<>(new SeatListHolder(this.selectedSeats));
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (PaymentException | SessionException e) {
            return new Result<>(Header.create());
        }
    }
}
