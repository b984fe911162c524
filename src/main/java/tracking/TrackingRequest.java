package tracking;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingResponse;

import app.result.Result;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Reads the tracking model of the booking in progress.
 */
public class TrackingRequest implements UseCase<Result<BookingTrackingResponse>> {
    private final BookingRepository bookingRepository;

    public TrackingRequest(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Result<BookingTrackingResponse> call() {
        try {
            return new Result<>(new BookingTrackingResponse(bookingRepository.getTrackingModel()));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
