/*
 * Calendar screen that acts as the single-date StartCalendarBookingView. It gives the injected
 * presenter to the shared CalendarBookingActivity base and builds launch intents through the base
 * class helpers. It opens ticket selection when the presenter delivers tickets. On every resume it
 * logs analytics chosen from the presenter's tracking model: change-ticket bookings log by
 * direction and by whether the change started after purchase, and all other cases log the search
 * funnel event.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;
import com.squareup.timessquare.CalendarPickerView;

import java.util.List;

import javax.inject.Inject;

import app.travel.dates.TripDates;
import app.ticket.model.ItineraryItem;

public class StartCalendarBookingActivity extends CalendarBookingActivity implements StartCalendarBookingView {

    @Inject
    StartCalendarBookingPresenter presenter;

    /**
     * Creates an intent for a new instance of {@link StartCalendarBookingActivity} using the provided parameters.
     *
     * @param context   context to start the activity
     * @param tripDates trip dates
     * @param mode      calendar booking mode
     * @return a new intent for a {@link StartCalendarBookingActivity}
     */
    public static Intent createIntent(Context context, TripDates tripDates,
                                      CalendarBookingMode mode) {
        // No tickets are attached, and the ticket position passed to the base helper is 0.
        return newIntent(context, StartCalendarBookingActivity.class, tripDates, mode, 0, false);
    }

    /**
     * Like createIntent, but also carries the ticket list, the incoming date and the ticket
     * position through the base class's newIntentWithTickets.
     */
    public static Intent createIntentWithSelection(Context context, TripDates tripDates,
                                                   CalendarBookingMode mode, List<ItineraryItem> tickets, String incomingDate,
                                                   int ticketPosition) {
        return newIntentWithTickets(context, StartCalendarBookingActivity.class, tripDates, mode,
                tickets, incomingDate, ticketPosition);

    }

    @Override
    public void showTickets(List<ItineraryItem> tickets, String selectedDate) {
        // ticketPosition is inherited state rather than an argument of this call.
        navigator.openTicketSelection(this, tickets, selectedDate, ticketPosition);
    }

    @Override
    public void showChangeReturnNotice() {
        String message = getString(R.string.calendar_booking_change_return);
        // Replaces the toolbar title with the change-return message rather than showing a separate
        // notice.
        setToolbarTitle(message);
    }

    @Override
    protected CalendarPickerView.SelectionMode getDateConfigurer() {
        // SINGLE mode lets the picker hold only one date at a time.
        return CalendarPickerView.SelectionMode.SINGLE;
    }

    @Override
    protected CalendarBookingPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's tracking model stays null until the first booking result arrives, so an
        // early resume logs the plain funnel event.
        trackDateSelection(presenter.getTrackingModel());
    }


    public void trackDateSelection(BookingTrackingModel model) {
        // Example: mode CHANGE_TICKET, direction INGOING and changeFromPostPurchase true logs
        // "Seleccion fecha vuelta" with "Cambio fecha viaje poscompra". OUTGOING or any other
        // direction takes the "ida" branch.
        if (model != null && model.getMode().equals(CalendarBookingMode.CHANGE_TICKET)) {
            if (model.getDirection().equals(BookingTrackingModel.Direction.INGOING)) {
                if(model.getChangeFromPostPurchase()) {
                    logCustomEvent("Seleccion fecha vuelta", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                }else{
                    logCustomEvent("Seleccion fecha vuelta", "Proceso cambio billetes", "Cambio fecha viaje");
                }
            } else {
                if(model.getChangeFromPostPurchase()) {
                    logCustomEvent("Seleccion fecha ida", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                }else{
                    logCustomEvent("Seleccion fecha ida", "Proceso cambio billetes", "Cambio fecha viaje");
                }
            }

            // Runs after every one of the four change-ticket custom events and adds the funnel
            // bundle built from the same model.
            logEvent("change_tickets_process", analytics.buildFunnelBundle("01 - Seleccion fechas", model));
        } else {
            // Reached when the model is null or its mode is anything other than CHANGE_TICKET.
            logCustomEvent("Seleccionar fecha ida", "Funnel", "Buscador");
        }
    }

    @Override
    public int getTitleResId() {
        // Resource used by the base activity for its title.
        return R.string.booking_title;
    }
}
