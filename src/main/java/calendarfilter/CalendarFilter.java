package calendarfilter;

import app.result.Result;
import booking.ticket.TicketBookingMapper;
import calendarresult.CalendarResult;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.List;

/**
 * Builds the booking of a ticket change from the chosen tickets (a seat-only change in seat mode,
 * with the kind of search the change needs, "date" or "hour") and saves it as the current booking.
 */
public class CalendarFilter implements UseCase<Result<CalendarResult>> {

    private final TicketBookingMapper bookingMapper;
    private final BookingRepository bookingRepository;
    private List<TicketModel> tickets;
    private TicketModel ticket;
    private TypeJourney typeJourney;
    private boolean seatMode;
    private String filterType;

    public CalendarFilter(TicketBookingMapper bookingMapper, BookingRepository bookingRepository) {
        this.bookingMapper = bookingMapper;
        this.bookingRepository = bookingRepository;
    }

    /**
     * tickets must be non-empty and in travel order; ticket is the one whose traveller the booking
     * takes. Clears the filter type of an earlier change.
     */
    public void configure(List<TicketModel> tickets, TicketModel ticket, TypeJourney typeJourney) {
        this.tickets = tickets;
        this.ticket = ticket;
        this.typeJourney = typeJourney;
        this.filterType = null;
    }

    public void setSeatMode(boolean seatMode) {
        this.seatMode = seatMode;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public Result<CalendarResult> call() {
        try {
            BookingModel booking = bookingMapper.buildChangeSeatBooking(tickets, ticket, typeJourney, seatMode);
            booking.setQueryChangeType(filterType);
            bookingRepository.saveBooking(booking);
            return new Result<>(new CalendarResult());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
