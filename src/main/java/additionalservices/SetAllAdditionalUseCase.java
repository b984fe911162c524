/*
 * Sends the booking's chosen seats and passengers as an extras request, then records price
 * tracking and the continue-to-payment flag. call() loads the booking, builds the request from it,
 * and posts it unless the booking is a closed open return. It then saves booking and tracking
 * together. setContinueToPayment should run before call(). Payment and session failures map to
 * Header.create(), connection failures to Footer.create(), and validation failures to ItemGroup of
 * the errors.
 */
package additionalservices;

import android.util.Log;

import app.additionalservices.BookingHolder;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import app.additionalservices.request.AdditionalServicesRequest;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;
import repository.BookingRepository;

public class SetAllAdditionalUseCase implements UseCase<Result<BookingHolder>> {

  private final BookingRepository repository;
  private final AdditionalServicesRepository summaryRepository;

  private BookingModel booking;
  private AdditionalServicesRequest summary;
  /**
   * Defaults to false, so a call made without setContinueToPayment stores false on the booking.
   */
  private boolean continueToPayment = false;

  public SetAllAdditionalUseCase(BookingRepository repository,
      AdditionalServicesRepository summaryRepository) {
    this.repository = repository;
    this.summaryRepository = summaryRepository;
  }

  /**
   * Reads the booking field, so it must follow loadBooking.
   */
  private void createBookingSummary() {
    this.summary =
        new AdditionalServicesRequest(booking.getBusesSeatsSelected(), booking.getPassengers(),
            booking.isOpenReturn());
  }

  /**
   * Fallback tracking model with a fixed integer key of 1, filled from the booking.
   */
  private BookingTrackingModel createTrackingModel(BookingModel bookingModel) {
    BookingTrackingModel bookingTrackingModel =
        new BookingTrackingModel(new IntegerUniqueKey(1));
    bookingTrackingModel.populateFromBookingModel(bookingModel);
    return bookingTrackingModel;
  }

  private void loadBooking() throws SessionException {
    this.booking = repository.load();
  }

  private void saveTracking() throws SessionException {
    BookingTrackingModel bookingTrackingModel;
    // Any failure loading stored tracking, not only a session error, falls back to a model rebuilt
    // from the booking. String.valueOf logs a null message as the text null.
    try {
      bookingTrackingModel = repository.loadTracking();
    } catch (Exception e) {
      bookingTrackingModel = createTrackingModel(booking);
      Log.e("SetAllAdditionalUseCase", String.valueOf(e.getMessage()));
    }
    // Prices and currency are overwritten from the booking total only when no coupon is recorded;
    // with a coupon the stored tracking amounts stay as they are.
    if (bookingTrackingModel.getCoupon().isEmpty()) {
      bookingTrackingModel.setTotalPrice(booking.getTotalPrice().getPrice());
      bookingTrackingModel.updatePrices(booking.getTotalPrice().getPrice());
      bookingTrackingModel.setCurrency(booking.getTotalPrice().getCurrency().getCurrencyCode());
    }
    // The flag is set on the booking just before saving, and the booking is saved before the
    // tracking.
    booking.setContinueToPayment(continueToPayment);
    repository.save(booking);
    repository.saveTracking(bookingTrackingModel);
  }

  private void updateBookingDetails()
      throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
    // For a closed open return no request is sent, but the tracking step still runs afterwards.
    if (!booking.isCloseOpenReturn()) {
      summaryRepository.requestServices(summary);
    }
  }

  public void setContinueToPayment(boolean continueToPayment) {
    this.continueToPayment = continueToPayment;
  }

  @Override public Result<BookingHolder> call() {
    try {
      loadBooking();
      createBookingSummary();
      updateBookingDetails();
      // Tracking is saved only after the request succeeds, so a failed request leaves both booking
      // and tracking as stored.
      saveTracking();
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
