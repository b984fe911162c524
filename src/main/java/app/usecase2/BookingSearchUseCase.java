/*
 * Runs a journey search for the saved booking and returns the outbound options. setInput gives the
 * passenger index and change flag. call() then maps the booking to a request, queries the search
 * repository and, for an outbound result with journeys, updates the booking's dates and promotion
 * before saving it. Validation, connection and other failures map to ItemGroup, Footer and Header
 * results.
 */
package app.usecase2;

import app.booking.models.JourneyCollection;
import app.booking.models.OutboundJourneyCollection;
import app.booking.models.PassengerInfo;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import journeys.OutboundOption;
import repository.BookingRepository;
import app.booking.request.JourneyRequest;
import search.mapper.BookingSearchMapper;
import usecase.UseCase;

import java.util.Date;

public class BookingSearchUseCase implements UseCase<Result<OutboundOption>> {
    private final app.journey2.BookingRepository searchService;
    private final BookingRepository bookingRepository;
    private final BookingSearchMapper journeySearchMapper;
    private int passengerIndex;
    private boolean changeFlag;

    public BookingSearchUseCase(app.journey2.BookingRepository searchService, BookingRepository bookingRepository, BookingSearchMapper journeySearchMapper) {
        this.searchService = searchService;
        this.bookingRepository = bookingRepository;
        this.journeySearchMapper = journeySearchMapper;
    }

    /**
     * A null passengerIndex throws while unboxing here, outside call()'s error handling.
     */
    public void setInput(Integer passengerIndex, boolean changeFlag) {
        this.passengerIndex = passengerIndex;
        this.changeFlag = changeFlag;
    }

    @Override
    public Result<OutboundOption> call() {
        try {
            BookingModel booking = bookingRepository.getBooking();
            JourneyRequest journeyRequest = journeySearchMapper.map(booking);
            journeyRequest.setPassengerIndex(passengerIndex);
            JourneyCollection journeyCollection = searchService.loadBooking(journeyRequest, changeFlag);
            // Only a non-empty outbound collection changes and saves the booking. Otherwise the
            // result is still built, from the booking as loaded.
            if (journeyCollection.hasJourneys() && journeyCollection instanceof OutboundJourneyCollection) {
                // The return date is captured before setting the departure date and reapplied
                // afterwards, so the stored return date ends up as it was before this step,
                // whatever setDepartureDate does.
                Date returnDate = booking.getReturnDate();
                booking.setDepartureDate(journeyCollection.getJourneys().get(0).getDepartureDate().getDate());
                booking.setReturnDate(returnDate);
                // Change bookings keep their promotion untouched. For other bookings, valid
                // options become the promo aggregate tagged with the main passenger type, and
                // invalid or null options clear the promotion code.
                if (!booking.isChange()) {
                    if (journeyCollection.getOptions() != null && journeyCollection.getOptions().isValid()) {
                        PassengerInfo promoAggregate = journeyCollection.getOptions();
                        promoAggregate.setPassengerType(booking.getMainPassengerType());
                        booking.setPromoAggregate(promoAggregate);
                    } else {
                        booking.setPromotionCode(null);
                    }
                }
                bookingRepository.saveBooking(booking);
            }
            return new Result<>(new OutboundOption(
                    booking.getTotalPassenger(),
                    booking.getBookingType(),
                    journeyCollection.getJourneys(),
                    booking.getOutboundJourney(),
                    booking.getOutboundJourneyPackageModel(),
                    journeyCollection.getOrigin(),
                    journeyCollection.getDestination()
            ));
        } catch (ValidationFailedException validationFailedException) {
            return new Result<>(ItemGroup.of(validationFailedException.getErrors()));
        } catch (ConnectionException connectionException) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
