package repository;

import java.util.Date;

import app.result.Result;
import calendar.CalendarTicketViewModel;
import usecase.UseCase;

/**
 * Holds the dates a calendar screen has confirmed; running it as a job yields them.
 */
public class TicketRepository implements UseCase<Result<CalendarTicketViewModel>> {

    private Date outboundDate;
    private Date returnDate;

    /**
     * Keeps the dates for the next call; a null date means that leg was not chosen here.
     */
    public void load(Date outboundDate, Date returnDate) {
        this.outboundDate = outboundDate;
        this.returnDate = returnDate;
    }

    @Override
    public Result<CalendarTicketViewModel> call() {
        return new Result<>(new CalendarTicketViewModel(outboundDate, returnDate));
    }
}
