/*
 * Loads the current booking, submits its passengers with the stored seat to the services
 * repository, then sets the payment flag on that booking, saves it and returns it in a
 * BookingHolder. Payment and session failures become the Header result, connection failures the
 * Footer result, and validation failures an ItemGroup of their errors.
 */
package additionalservices;

import app.additionalservices.BookingHolder;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.additionalservices.request.SubmitRequest;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Sends the extras chosen on a bought ticket for its passengers and seat, then saves the booking
 * with the continue-to-payment flag. setParams must run first.
 */
public class SetAdditionalServicesChangesUseCase implements UseCase<Result<BookingHolder>> {

  private final BookingRepository repository;
  private final AdditionalServicesRepository servicesRepository;

  /**
   * Stays false if setParams never runs, and seat then stays null and goes into the request as
   * null.
   */
  private boolean continueToPayment = false;
  private SeatModel seat;

  public SetAdditionalServicesChangesUseCase(BookingRepository repository,
      AdditionalServicesRepository servicesRepository) {
    this.repository = repository;
    this.servicesRepository = servicesRepository;
  }

  public void setParams(boolean continueToPayment, SeatModel seat) {
    this.continueToPayment = continueToPayment;
    this.seat = seat;
  }

  /**
   * The booking is saved only after the request succeeds.
   */
  @Override public Result<BookingHolder> call() {
    try {
      BookingModel booking = repository.load();
      // If submitRequest throws, setContinueToPayment and save are both skipped, so nothing about
      // this attempt reaches the repository.
      servicesRepository.submitRequest(new SubmitRequest(booking.getPassengers(), seat));
      // The flag is set on the loaded booking object itself, which is then both saved and
      // returned.
      booking.setContinueToPayment(continueToPayment);
      repository.save(booking);
      return new Result<>(new BookingHolder(booking));
    } catch (PaymentException | SessionException e) {
      return new Result<>(Header.create());
    } catch (ConnectionException e) {
      return new Result<>(Footer.create());
    } catch (ValidationFailedException exception) {
      return new Result<>(ItemGroup.of(exception.getErrors()));
    }
  }
}
