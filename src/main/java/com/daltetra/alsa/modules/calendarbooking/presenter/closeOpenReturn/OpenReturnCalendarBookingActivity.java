/*
 * Calendar screen for the open-return flow: it reuses CalendarBookingActivity set up for picking a
 * single date, hands the injected OpenReturnCalendarBookingPresenter to the base class, and logs
 * an analytics event each time it resumes.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import android.content.Context;
import android.content.Intent;

import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;

import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;
import com.squareup.timessquare.CalendarPickerView;

import java.util.List;

public class OpenReturnCalendarBookingActivity extends CalendarBookingActivity implements OpenReturnCalendarBookingView {

    /**
     * Package-private so OpenReturnPresenterInjector can assign it; getPresenter returns whatever
     * is stored here.
     */
    OpenReturnCalendarBookingPresenter presenter;

    /**
     * Builds the launch Intent through the shared base factory with this activity as target; the
     * last argument fills the same flag that the end-date screen fills from its tutorialShown
     * argument.
     */
    public static Intent createOpenReturnIntent(Context context, TripDates tripDates, CalendarBookingMode tripMode, int selectTicketPosition) {
        return CalendarBookingActivity.newIntent(context, OpenReturnCalendarBookingActivity.class, tripDates, tripMode, selectTicketPosition, false);
    }

    @Override
    public void showTickets(List<ItineraryItem> tickets, String screenTitle) {
        // Opens the ticket screen for the inherited ticketPosition; the tickets and title passed
        // in are not read here.
        navigator.openTickets(this, ticketPosition);
    }

    @Override
    protected CalendarPickerView.SelectionMode getDateConfigurer() {
        return CalendarPickerView.SelectionMode.SINGLE;
    }

    @Override
    protected CalendarBookingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getTitleResId() {
        return 2131951801;
    }

    @Override protected void onResume() {
        super.onResume();
        logCustomEvent("Fecha cierre vuelta", "Funnel", "Datos personales");
    }
}
