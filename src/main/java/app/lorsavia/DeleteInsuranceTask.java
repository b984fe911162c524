/*
 * Use case that removes travel insurance from the stored booking by loading it, calling
 * deleteTravelInsurance and saving it back. The booking is shared between the steps through a
 * field. Any exception, including a failure to load or save, is caught and becomes a Result made
 * from Header.create().
 */
package app.lorsavia;

import usecase.UseCase;

import app.net.exception.SessionException;
import app.result.Result;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

import jobevents.Header;

import repository.BookingRepository;

import insurancemodels.DeleteInsuranceResponse;

public class DeleteInsuranceTask implements UseCase<Result<DeleteInsuranceResponse>> {

    private final BookingRepository bookingRepository;
    private BookingModel booking;

    public DeleteInsuranceTask(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    private void deleteInsurance() {
        booking.deleteTravelInsurance();
    }

    private void loadBooking() throws SessionException {
        booking = bookingRepository.getBooking();
    }

    private void saveBooking() throws SessionException {
        bookingRepository.saveBooking(booking);
    }

    @Override
    public Result<DeleteInsuranceResponse> call() {
        try {
            // Loading must come first, because deleteInsurance dereferences the booking field.
            loadBooking();
            deleteInsurance();
            saveBooking();
            return new Result<>(new DeleteInsuranceResponse());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
