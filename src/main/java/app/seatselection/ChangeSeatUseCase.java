/*
 * Sends a seat change for the current booking and reports the outcome as a Result. A caller first
 * stores the new seats with setSeats. call then loads the booking, builds a ChangeSeat request
 * from the booking and those seats, passes it to the seat repository and wraps the same seats in a
 * SeatListHolder. Checked failures come back as error results instead of exceptions.
 */
package app.seatselection;

import repository.BookingRepository;
import usecase.UseCase;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.seatmap.SeatListHolder;
import app.seats.SeatRepository;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.ChangeSeat;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import java.util.List;

public class ChangeSeatUseCase implements UseCase<Result<SeatListHolder>> {

    private final BookingRepository bookingRepository;
    private final SeatRepository seatRepository;
    /**
     * Set on each call from the repository and read only by changeSeat.
     */
    private BookingModel booking;
    private List<SeatModel> seats;

    public ChangeSeatUseCase(BookingRepository bookingRepository, SeatRepository seatRepository) {
        this.bookingRepository = bookingRepository;
        this.seatRepository = seatRepository;
    }

    private void changeSeat() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        // Passenger identity, direction and passenger type come from the first ticket only, while
        // the locator comes from the booking itself.
        ChangeSeat changeSeat = new ChangeSeat(
                booking.getTicketsList().get(0).getPassengerDni(),
                booking.getLocator(),
                booking.getTicketsList().get(0).getDirection(),
                seats,
                booking.getTicketsList().get(0).getPassengerType()
        );
        this.seatRepository.changeSeat(changeSeat);
    }

    private void loadBooking() throws SessionException {
        this.booking = this.bookingRepository.getBooking();
    }

    public void setSeats(List<SeatModel> seats) {
        this.seats = seats;
    }

    @Override public Result<SeatListHolder> call() {
        try {
            loadBooking();
            changeSeat();
            return new Result<>(new SeatListHolder(seats));
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (PaymentException | SessionException e) {
            return new Result<>(Header.create());
        }
    }
}
