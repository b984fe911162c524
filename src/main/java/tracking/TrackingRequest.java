package tracking;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingResponse;

import java.util.ArrayList;

import app.result.Result;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Reads the tracking model of the booking in progress. An order outside a booking (a wallet
 * top-up, a card tokenisation) has none stored, and gets a new one with key 1 and an empty cart.
 */
public class TrackingRequest implements UseCase<Result<BookingTrackingResponse>> {
    private final BookingRepository bookingRepository;

    public TrackingRequest(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Result<BookingTrackingResponse> call() {
        try {
            BookingTrackingModel tracking = bookingRepository.getTrackingModel();
            if (tracking == null) {
                tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
                tracking.itemsInCart = new ArrayList<>();
            }
            return new Result<>(new BookingTrackingResponse(tracking));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
