/*
 * Writes one passenger into the stored booking and reports whether an existing passenger entry was
 * changed. call() loads the booking from the repository, then adds, merges or replaces the
 * passenger given to setPassenger, then saves the booking back. The passenger, booking and changed
 * fields carry state between these steps, so setPassenger must run before call(), and one instance
 * must not run two calls at once. Any exception during the three steps becomes an error Result
 * instead of being thrown.
 */
package app.passengers;

import usecase.UseCase;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.responses.PersistPassengerInBookingResponse;

import app.net.exception.SessionException;
import app.result.Result;
import repository.BookingRepository;
import jobevents.Header;

import java.util.ArrayList;

public class PersistPassengerUseCase implements UseCase<Result<PersistPassengerInBookingResponse>> {

    private final BookingRepository repository;
    /**
     * Set only through setPassenger. When merging, it is changed in place: additional services
     * from the stored copy are added to this object.
     */
    private PassengerModel passenger;
    private BookingModel booking;
    /**
     * Every branch of applyPassenger assigns this before call() reads it, so a value from an
     * earlier call never leaks into the response.
     */
    private boolean changed;

    public PersistPassengerUseCase(BookingRepository repository) {
        this.repository = repository;
    }

    private void addPassengerToBooking() {
        // A passenger not yet in the booking counts as unchanged, so an addition reports false.
        changed = false;
        booking.getPassengersBooking().addPassenger(passenger);
    }

    private void loadBooking() throws SessionException {
        booking = repository.loadBooking();
    }

    private void saveBooking() throws SessionException {
        repository.saveBooking(booking);
    }

    /**
     * Picks one of four outcomes. With a unique ticket the passenger list becomes just this
     * passenger. Otherwise a missing passenger is appended, a differing one is merged and updated,
     * and a matching one is left alone.
     */
    private void applyPassenger() {
        PassengerModel passengerModel = booking.getPassengersBooking().findPassenger(passenger);

        // A unique ticket keeps only this passenger in the booking.
        if (booking.getUniqueTicket()) {
            // True only when a stored copy existed and isEqualsWhioutAdditionalServices reports a
            // difference; replacing the list with no prior copy reports false.
            changed = passengerModel != null && !passengerModel.isEqualsWhioutAdditionalServices(passenger);
            // This replacement list does not go through mergeAdditionalServices, so services held
            // only on the stored copy are dropped.
            ArrayList<PassengerModel> passengerModelArrayList = new ArrayList<>();
            passengerModelArrayList.add(passenger);
            booking.getPassengersBooking().setPassengerModel(passengerModelArrayList);
        } else if (passengerModel == null) {
            addPassengerToBooking();
        } else if (!passengerModel.isEqualsWhioutAdditionalServices(passenger)) {
            // The merge must come before the update so that the stored passenger's services
            // survive the overwrite.
            mergeAdditionalServices(passengerModel);
            updatePassengerInBooking();
        } else {
            changed = false;
        }
    }

    /**
     * Copies into passenger each outgoing and return additional service of the stored copy that
     * passenger lacks, giving a union. Example: if the stored copy has outgoing {A, B} and the
     * incoming passenger has {B, C}, passenger ends with B, C and A. B is not duplicated because
     * hasOutgoingAdditionalService reports it present.
     */
    private void mergeAdditionalServices(PassengerModel passengerModel) {
        if (passengerModel.hasOutgoingAdditionalServiceList()) {
            for (AdditionalServiceModel additionalService : passengerModel.getOutgoingAdditionalServiceList()) {
                if (!passenger.hasOutgoingAdditionalService(additionalService)) {
                    passenger.addOutgoingAdditionalService(additionalService);
                }
            }
        }
        if (passengerModel.hasReturnAdditionalServiceList()) {
            for (AdditionalServiceModel additionalService : passengerModel.getReturnAdditionalServiceList()) {
                if (!passenger.hasReturnAdditionalService(additionalService)) {
                    passenger.addReturnAdditionalService(additionalService);
                }
            }
        }
    }

    private void updatePassengerInBooking() {
        changed = true;
        booking.getPassengersBooking().updatePassenger(passenger);
    }

    public void setPassenger(PassengerModel passengerModel) {
        this.passenger = passengerModel;
    }

    @Override
    public Result<PersistPassengerInBookingResponse> call() {
        // The order is fixed: the booking must be loaded before applyPassenger reads it and saved
        // only after the change. If an earlier step throws, saveBooking is skipped.
        try {
            loadBooking();
            applyPassenger();
            saveBooking();

            return new Result<>(new PersistPassengerInBookingResponse(changed));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
