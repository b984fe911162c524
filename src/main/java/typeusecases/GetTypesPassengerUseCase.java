package typeusecases;

import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.passengers.sources.ItinerarySource;
import app.result.Result;
import app.stepper.CellList;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;

/**
 * Loads the passenger types a booking can choose from.
 */
public class GetTypesPassengerUseCase implements UseCase<Result<CellList>> {

    private final ItinerarySource typesSource;

    public GetTypesPassengerUseCase(ItinerarySource typesSource) {
        this.typesSource = typesSource;
    }

    /**
     * Connection errors give Footer, validation errors keep their items in an ItemGroup, and
     * anything else gives Header.
     */
    @Override
    public Result<CellList> call() {
        try {
            return new Result<>(typesSource.getItinerary());
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
