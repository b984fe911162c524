/*
 * Resets the seat and extra-service choices held in the current booking and, when buses had seats
 * selected, reissues those buses through the journey use case. call runs its steps in a fixed
 * order on shared fields: it loads the booking, strips five service types from each responsible
 * passenger, reads the selected buses and drops any preallocated seats. It then clears and saves
 * the selection before building BusSeatsParams from the buses it read earlier. Every outcome,
 * failures included, is returned as a Result.
 */
package app.seatselection;

import repository.BookingRepository;
import app.bus.query.BusSeatsParams;
import usecase.UseCase;
import app.net.exception.ConnectionException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.seatmap.ChangeSeatMarker;
import app.usecase.JourneyUseCase;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

public class ClearBusSeatsUseCase implements UseCase<Result<ChangeSeatMarker>> {
    private final JourneyUseCase journeyUseCase;
    private final BookingRepository bookingRepository;
    private BookingModel booking;
    private BusesSeatsSelectedForPassengerModel selectedBuses;
    private BusSeatsParams busSeatsParams;

    public ClearBusSeatsUseCase(JourneyUseCase journeyUseCase, BookingRepository bookingRepository) {
        this.journeyUseCase = journeyUseCase;
        this.bookingRepository = bookingRepository;
    }

    private void buildBuses() {
        this.busSeatsParams = new BusSeatsParams(
                this.selectedBuses.getOutgoingBuses(), this.selectedBuses.getReturnBuses());
    }

    private void clearAdditionalServices() {
        for (PassengerModel passenger : this.booking.getResponsiblePassengers()) {
            passenger.clearAdditionalServiceByType(AdditionalServiceType.PETS);
            passenger.clearAdditionalServiceByType(AdditionalServiceType.SPORT_MATERIAL);
            passenger.clearAdditionalServiceByType(AdditionalServiceType.ADJ_SEAT);
            passenger.clearAdditionalServiceByType(AdditionalServiceType.PREMIUM);
            passenger.clearAdditionalServiceByType(AdditionalServiceType.UNKNOWN);
        }
    }

    private void clearPreallocatedSeats() {
        if (this.booking.hasBusesSeatsPreallocated()) {
            this.booking.setBusesSeatsPreallocated(null);
        }
    }

    private void clearSelectedSeats() {
        this.booking.setBusesSeatsSelected(null);
    }

    private boolean hasSelectedBuses() {
        // False for a null selection as well as for one without buses, and either case sends call
        // down the plain marker branch.
        return this.selectedBuses != null && this.selectedBuses.hasBuses();
    }

    private void loadBooking() throws SessionException {
        this.booking = this.bookingRepository.getBooking();
    }

    private void loadSelectedSeats() {
        this.selectedBuses = this.booking.getBusesSeatsSelected();
    }

    private void saveBooking() throws SessionException {
        this.bookingRepository.saveBooking(booking);
    }

    @Override public Result<ChangeSeatMarker> call() {
        try {
            loadBooking();
            clearAdditionalServices();
            // The selection must be read here, before clearSelectedSeats sets it to null on the
            // booking; the field keeps the reference so buildBuses can still use it.
            loadSelectedSeats();
            clearPreallocatedSeats();
            if (hasSelectedBuses()) {
                clearSelectedSeats();
                saveBooking();
                buildBuses();
                // A false flag from the journey use case becomes a Header result, even though the
                // booking has already been saved by this point.
                if (this.journeyUseCase.execute(busSeatsParams).getFlag()) {
                    return new Result<>(new ChangeSeatMarker());
                } else {
                    return new Result<>(Header.create());
                }
            } else {
                // With no selected buses, nothing is saved or sent and a marker is returned at
                // once.
                return new Result<>(new ChangeSeatMarker());
            }
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (final Exception e) {
            return new Result<>(Header.create());
        }
    }
}
