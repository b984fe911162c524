package app.di.dialogs;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

/**
 * The journey screen that takes back the booking edited in the search dialog.
 */
public interface OpenReturnJourneyView {

    void onBookingSelected(BookingModel booking);
}
