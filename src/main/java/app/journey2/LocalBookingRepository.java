/*
 * Local-source variant of BookingRepository that adds no methods.
 */
package app.journey2;

public interface LocalBookingRepository extends BookingRepository {
}
