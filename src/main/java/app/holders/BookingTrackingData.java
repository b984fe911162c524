/*
 * Bundles a booking, its user, an enabled flag and a BookingTrackingModel. All four are set once
 * in the constructor and read through getters. With no setters, the values stay as constructed.
 */
package app.holders;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class BookingTrackingData {
    private BookingModel booking;
    private UserModel user;
    /**
     * Stored exactly as passed; the class gives it no meaning beyond returning it from isEnabled.
     */
    private boolean enabled;
    private BookingTrackingModel trackingModel;

    public BookingTrackingData(BookingModel booking, UserModel user, boolean enabled, BookingTrackingModel trackingModel) {
        this.booking = booking;
        this.user = user;
        this.enabled = enabled;
        this.trackingModel = trackingModel;
    }

    public BookingModel getBooking() {
        return booking;
    }

    public BookingTrackingModel getTrackingModel() {
        return trackingModel;
    }

    public UserModel getUser() {
        return user;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
