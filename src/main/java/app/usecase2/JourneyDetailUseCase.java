/*
 * Loads the full detail of the outbound journey held in the saved booking. call() reads the
 * booking, takes a journey id from it and fetches that journey from the journey repository,
 * wrapping it in a JourneyWrapper. Validation errors, connection errors and any other exception
 * map to ItemGroup, Footer and Header results in that order.
 */
package app.usecase2;

import app.journey2.JourneyRepository;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import journeys.JourneyWrapper;
import repository.BookingRepository;
import usecase.UseCase;

public class JourneyDetailUseCase implements UseCase<Result<JourneyWrapper>> {
    private final JourneyRepository journeyService;
    private final BookingRepository bookingRepository;

    public JourneyDetailUseCase(JourneyRepository journeyService, BookingRepository bookingRepository) {
        this.journeyService = journeyService;
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Result<JourneyWrapper> call() {
        try {
            // A journey chosen on a fare package is stored as the package's journey. A null anywhere
            // in this chain, such as a booking with neither, falls to the last catch and yields
            // Header.create().
            BookingModel booking = bookingRepository.getBooking();
            int journeyId = (booking.hasOutboundJourney() ? booking.getOutboundJourney().getJourney()
                    : booking.getOutboundJourneyPackageJourneyModel()).getId();
            // Only the id is passed on. The result wraps the JourneyModel returned by the
            // repository, not the model stored in the booking.
            JourneyModel journey = journeyService.getJourney(journeyId);
            return new Result<>(new JourneyWrapper(journey));
        } catch (ValidationFailedException validationFailedException) {
            // The validation exception's own error list is carried into the result rather than
            // being reduced to a generic failure.
            return new Result<>(ItemGroup.of(validationFailedException.getErrors()));
        } catch (ConnectionException connectionException) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
