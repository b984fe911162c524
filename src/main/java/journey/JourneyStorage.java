/*
 * Fetches a journey's itinerary stops and departure date and returns them in a Result, or a Result
 * holding a value picked by the kind of failure. Callers set the direction and id with
 * setJourneyData first, since call reads only those two fields.
 */
package journey;

import app.batch.ItemBatch;
import app.cache.itinerary.ItineraryCacheParams;
import app.checkout.CheckoutResult;
import app.domain.purchase.PurchaseSmsUseCase;
import app.journey2.JourneyRepository;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;

/**
 * Loads the stops of the journey set through setJourneyData (its direction and id) together with
 * the journey's departure date.
 */
public class JourneyStorage implements UseCase<Result<ItemBatch>> {
    private final PurchaseSmsUseCase itineraryService;
    private final JourneyRepository journeyRepository;
    private String journeyType;
    private int journeyId;

    public JourneyStorage(PurchaseSmsUseCase itineraryService, JourneyRepository journeyRepository) {
        this.itineraryService = itineraryService;
        this.journeyRepository = journeyRepository;
    }

    /**
     * Must run before call; until then journeyType is null and journeyId is 0, and call sends
     * those values.
     */
    public void setJourneyData(String journeyType, int journeyId) {
        this.journeyType = journeyType;
        this.journeyId = journeyId;
    }

    @Override
    public Result<ItemBatch> call() {
        // The catch clauses run from the narrowest type to Exception, so each failure takes the
        // first matching branch, and a failure in either lookup lands here.
        try {
            CheckoutResult itinerary = itineraryService.execute(new ItineraryCacheParams(journeyType, journeyId));
            // Both lookups use the same journeyId, so the stops and the date come from one
            // journey.
            return new Result<>(new ItemBatch(itinerary.getStops(),
                    journeyRepository.getJourney(journeyId).getDepartureDate().getDate()));
        } catch (ValidationFailedException validationFailedException) {
            return new Result<>(ItemGroup.of(validationFailedException.getErrors()));
        } catch (ConnectionException connectionException) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
