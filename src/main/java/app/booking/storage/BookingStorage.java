/*
 * Keeps booking-related objects in a shared cache under fixed string keys: the current booking, a
 * quick booking, a local booking and tracking data. Each setter stores the object under its key,
 * and the matching getter reads it back with the expected class and casts it. Callers must store
 * an object of the type the getter casts to. Every operation can raise the cache's session
 * exception.
 */
package app.booking.storage;

import app.cache.Cache;

import app.net.exception.SessionException;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

/**
 * Storage of the booking.
 */

public class BookingStorage {

  /**
   * Shared with anything else that uses the same cache, so these keys must not collide with other
   * entries.
   */
  private final Cache dataStore;
  private static final String KEY_BOOKING = "key_booking_data_store";
  private static final String KEY_BOOKING_LOCAL = "key_booking_local_data_store";
  private static final String KEY_QUICK_BOOKING = "key_quick_booking_data_store";
  private static final String KEY_BOOKING_TRACKING = "key_booking_tracking_data_store";

  public BookingStorage(Cache dataStore) {
    this.dataStore = dataStore;
  }

  public BookingModel getBooking() throws SessionException {
    // The class argument tells the cache what type to read, and the cast assumes the stored value
    // matches it.
    return (BookingModel) dataStore.get(KEY_BOOKING, BookingModel.class);
  }

  /**
   * Accepts any object, but getBooking later casts the stored value to BookingModel.
   */
  public void setBooking(Object booking) throws SessionException {
    dataStore.put(KEY_BOOKING, booking);
  }

  public BookingModel getQuickBooking() throws SessionException {
    return (BookingModel) dataStore.get(KEY_QUICK_BOOKING, BookingModel.class);
  }

  public void setQuickBooking(Object booking) throws SessionException {
    dataStore.put(KEY_QUICK_BOOKING, booking);
  }

  public BookingTrackingModel getBookingTracking() throws SessionException {
    return (BookingTrackingModel) dataStore.get(KEY_BOOKING_TRACKING, BookingTrackingModel.class);
  }

  public void setBookingTracking(Object bookingTracking) throws SessionException {
    dataStore.put(KEY_BOOKING_TRACKING, bookingTracking);
  }

  /**
   * Removes only the booking and tracking entries; the quick booking and local booking stay in the
   * cache after this call.
   */
  public void clearBookingStorage() throws SessionException {
    dataStore.remove(KEY_BOOKING);
    dataStore.remove(KEY_BOOKING_TRACKING);
  }

  public BookingLocalModel getBookingLocal() throws SessionException {
    return (BookingLocalModel) dataStore.get(KEY_BOOKING_LOCAL, BookingLocalModel.class);
  }

  public void setBookingLocal(Object bookingLocal) throws SessionException {
    dataStore.put(KEY_BOOKING_LOCAL, bookingLocal);
  }

}
