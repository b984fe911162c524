/*
 * Records the chosen return journey on the saved booking and its bundle on the tracking model.
 * setArguments must run before call(). call() loads the booking, sets the return journey and the
 * incoming bundle, then saves the tracking and the booking. Any exception gives a Header.create()
 * result in place of the empty success Result.
 */
package app.usecase2;

import android.os.Bundle;

import app.result.Result;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

public class ReturnJourneyUseCase implements UseCase<Result<Void>> {
    private final BookingRepository bookingRepository;
    private ReturnJourneyModel returnJourney;
    private BookingTrackingModel trackingModel;
    private Bundle bundle;

    public ReturnJourneyUseCase(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    public void setArguments(ReturnJourneyModel returnJourney, BookingTrackingModel trackingModel, Bundle bundle) {
        this.returnJourney = returnJourney;
        this.trackingModel = trackingModel;
        this.bundle = bundle;
    }

    @Override
    public Result<Void> call() {
        try {
            BookingModel booking = bookingRepository.getBooking();
            booking.setReturnJourney(returnJourney);
            trackingModel.setIngoingItemBundle(bundle);
            // The tracking is saved before the booking. If saveBooking throws, the tracking change
            // remains stored while the caller gets the error result.
            bookingRepository.saveTracking(trackingModel);
            bookingRepository.saveBooking(booking);
            return new Result<>();
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
