package selection;

import app.result.Result;
import booking.ticket.TicketBookingMapper;
import jobevents.Header;
import openreturn.OpenReturnResult;
import repository.BookingRepository;
import usecase.UseCase;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.List;

/**
 * Builds a booking of the given type from the tickets chosen on the ticket detail (route from the
 * list, traveller from the selected ticket) and saves it as the current booking.
 */
public class SelectionUseCase implements UseCase<Result<OpenReturnResult>> {

    private final TicketBookingMapper bookingMapper;
    private final BookingRepository bookingRepository;
    private List<TicketModel> tickets;
    private TicketModel selectedTicket;
    private TypeJourney typeJourney;

    public SelectionUseCase(TicketBookingMapper bookingMapper, BookingRepository bookingRepository) {
        this.bookingMapper = bookingMapper;
        this.bookingRepository = bookingRepository;
    }

    /**
     * tickets must be non-empty and in travel order; call() uses the latest selection.
     */
    public void setSelection(List<TicketModel> tickets, TicketModel selectedTicket, TypeJourney typeJourney) {
        this.tickets = tickets;
        this.selectedTicket = selectedTicket;
        this.typeJourney = typeJourney;
    }

    @Override
    public Result<OpenReturnResult> call() {
        try {
            BookingModel booking = bookingMapper.buildChangeSeatBooking(tickets, selectedTicket, typeJourney, false);
            bookingRepository.saveBooking(booking);
            return new Result<>(new OpenReturnResult());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
