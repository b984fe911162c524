/*
 * Use case that adds travel insurance to the stored booking. It reads the current booking,
 * resolves the additional service, builds a TravelInsuranceModel from the service price and the
 * booking's passenger count, attaches it and saves the booking back. The steps share state through
 * the booking and additionalService fields, so they must run in this order inside call.
 */
package app.lorsavia;

import usecase.UseCase;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.travelinsurance.domain.models.TravelInsuranceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

import app.additionalservices.repository.AdditionalServiceResolver;

import jobevents.Header;

import repository.BookingRepository;

import insurancemodels.AddInsuranceResponse;

public class AddInsuranceTask implements UseCase<Result<AddInsuranceResponse>> {

    private final BookingRepository bookingRepository;
    private final AdditionalServiceResolver serviceSource;
    /**
     * Set by loadBooking and read by later steps; the instance keeps the last loaded values
     * between calls.
     */
    private BookingModel booking;
    private AdditionalServiceModel additionalService;

    public AddInsuranceTask(BookingRepository bookingRepository, AdditionalServiceResolver serviceSource){
        this.bookingRepository = bookingRepository;
        this.serviceSource = serviceSource;
    }

    private void loadBooking() throws SessionException {
        booking = bookingRepository.getBooking();
    }

    private void loadAdditionalService() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        additionalService = serviceSource.resolveService();
    }

    private void saveBooking() throws SessionException {
        bookingRepository.saveBooking(booking);
    }

    private void attachTravelInsurance() {
        TravelInsuranceModel model = new TravelInsuranceModel(
            additionalService.getPriceModel(),
            booking.getTotalPassenger()
        );
        booking.setTravelInsurance(model);
    }

    @Override
    public Result<AddInsuranceResponse> call() {
        try {
            loadBooking();
            loadAdditionalService();
            // Needs both fields loaded by the two steps above, or it would dereference null.
            attachTravelInsurance();
            saveBooking();
            return new Result<>(new AddInsuranceResponse());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
