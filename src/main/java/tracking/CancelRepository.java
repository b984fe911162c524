package tracking;

import app.result.Result;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Saves the booking's tracking model. The presenters hand it the model with setTrackingModel
 * right before they run the job.
 */
public class CancelRepository implements UseCase<Result<Boolean>> {

    private final BookingRepository repository;
    private BookingTrackingModel tracking;

    public CancelRepository(BookingRepository repository) {
        this.repository = repository;
    }

    public void setTrackingModel(BookingTrackingModel tracking) {
        this.tracking = tracking;
    }

    @Override
    public Result<Boolean> call() {
        try {
            repository.saveTracking(tracking);
            return new Result<>(true);
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
