package repository;

import java.util.Date;

import app.result.Result;
import calendar.CalendarTicketViewModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import usecase.UseCase;

/**
 * Holds the dates a calendar screen has confirmed; running it as a job writes them into the stored
 * booking, whose day the journeys screen then searches, and yields them.
 */
public class TicketRepository implements UseCase<Result<CalendarTicketViewModel>> {

    private final BookingRepository bookingRepository;
    private Date outboundDate;
    private Date returnDate;

    public TicketRepository(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    /**
     * Keeps the dates for the next call; a null date means that leg was not chosen here.
     */
    public void load(Date outboundDate, Date returnDate) {
        this.outboundDate = outboundDate;
        this.returnDate = returnDate;
    }

    @Override
    public Result<CalendarTicketViewModel> call() {
        BookingModel booking = bookingRepository.getBooking();
        if (booking != null) {
            if (outboundDate != null) booking.setDepartureDate(outboundDate);
            if (returnDate != null) booking.setReturnDate(returnDate);
            // Closing an open return books its one leg, which departs on the return's day.
            if (returnDate != null && booking.isCloseOpenReturn()) booking.setDepartureDate(returnDate);
            bookingRepository.saveBooking(booking);
        }
        return new Result<>(new CalendarTicketViewModel(outboundDate, returnDate));
    }
}
