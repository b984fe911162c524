/*
 * Runs in two steps. execute stores the arguments of a ticket change in fields, and a later call
 * reads them. call creates a BookingTrackingModel and fills it from the change booking that
 * TicketBookingMapper builds. It then sets the change type, leg, mode, post-purchase flag and
 * purchaser, and saves the model through BookingRepository. call must follow execute, because
 * every field it reads is set only there. Success gives a result holding an empty
 * CreateBookingTrackingResponse.
 */
package booking;

import app.result.Result;
import booking.ticket.TicketBookingMapper;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.CreateBookingTrackingResponse;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.List;

/**
 * Creates and saves the tracking of a ticket change: the booking of the chosen tickets, what is
 * changed, on which leg ("V" is the return leg), from which screen and by which user.
 */
public class BookingUseCase implements UseCase<Result<CreateBookingTrackingResponse>> {

    private final TicketBookingMapper bookingMapper;
    private final BookingRepository bookingRepository;
    /**
     * These fields are held between execute and call. A second execute before call overwrites
     * them, so one instance serves one change at a time.
     */
    private List<TicketModel> tickets;
    private TicketModel ticket;
    private TypeJourney typeJourney;
    private ChangeTicketActivity.ChangeType changeType;
    private String direction;
    private CalendarBookingActivity.CalendarBookingMode mode;
    private boolean fromConfirmation;
    private UserModel user;

    public BookingUseCase(TicketBookingMapper bookingMapper, BookingRepository bookingRepository) {
        this.bookingMapper = bookingMapper;
        this.bookingRepository = bookingRepository;
    }

    /**
     * Takes the arguments of the next call(); tickets must be non-empty and in travel order.
     */
    public void execute(List<TicketModel> tickets, TicketModel ticket, TypeJourney typeJourney,
                        ChangeTicketActivity.ChangeType changeType, String direction,
                        CalendarBookingActivity.CalendarBookingMode mode, boolean fromConfirmation,
                        UserModel user) {
        this.tickets = tickets;
        this.ticket = ticket;
        this.typeJourney = typeJourney;
        this.changeType = changeType;
        this.direction = direction;
        this.mode = mode;
        this.fromConfirmation = fromConfirmation;
        this.user = user;
    }

    @Override
    public Result<CreateBookingTrackingResponse> call() {
        try {
            // Every tracking model is created with the same fixed key, 1.
            BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
            tracking.populateFromBookingModel(
                    bookingMapper.buildChangeSeatBooking(tickets, ticket, typeJourney, false));
            tracking.setChangeType(changeType);
            // The comparison ignores case and accepts null. "v" or "V" gives INGOING, and any
            // other value, null included, gives OUTGOING.
            tracking.setDirection("V".equalsIgnoreCase(direction)
                    ? BookingTrackingModel.Direction.INGOING : BookingTrackingModel.Direction.OUTGOING);
            tracking.setMode(mode);
            tracking.setChangeFromPostPurchase(fromConfirmation);
            tracking.setPurchaserUserType(user);
            // The tracking is saved before the result is built; if saving throws, the catch below
            // returns the Header result instead.
            bookingRepository.saveTracking(tracking);
            return new Result<>(new CreateBookingTrackingResponse());
        } catch (Exception e) {
            // Every exception is caught, so call never throws, and callers tell failure only by
            // the Header result.
            return new Result<>(Header.create());
        }
    }
}
