package paymentusecases;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

import app.result.Result;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Tells whether the booking in progress offers the carbon footprint option, i.e. whether the
 * extras loaded for it carried a footprint service.
 */
public class FootprintOptionTask implements UseCase<Result<Boolean>> {
    private final BookingRepository bookingRepository;

    public FootprintOptionTask(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Result<Boolean> call() {
        try {
            BookingModel booking = bookingRepository.getBooking();
            return new Result<>(booking != null && booking.getFootprintAdditionalService() != null);
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
