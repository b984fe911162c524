/*
 * End-date calendar screen: it sets up the shared CalendarBookingActivity for range selection,
 * supplies its own layouts and routes cell clicks through an interceptor to
 * EndCalendarBookingPresenter. Each click is first reported through onDateTapped, then the
 * activity's canSelectEnd flag becomes the interceptor's answer for that click. The open-return
 * text view sends requestOpenReturn to the presenter, and each resume logs an analytics event.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import android.content.Context;
import android.content.Intent;

import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;

import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;
import java.util.List;

public class EndCalendarBookingActivity extends CalendarBookingActivity implements EndCalendarBookingView {

    EndCalendarBookingPresenter presenter;

    /**
     * Last value passed to setCanSelectEnd, false until then; onDateSelected returns it for every
     * intercepted click.
     */
    private boolean canSelectEnd;

    public static Intent createEndIntent(Context context, TripDates tripDates, CalendarBookingMode tripMode, boolean tutorialShown) {
        // The ticket position is always 0 for this screen; only tutorialShown varies between
        // launches.
        return CalendarBookingActivity.newIntent(context, EndCalendarBookingActivity.class, tripDates, tripMode, 0, tutorialShown);
    }

    @Override
    protected int getLayoutId() {
        return 2131558783;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.end_calendar_booking_view;
    }

    /**
     * Has no effect on this screen: the tickets and title are not read.
     */
    @Override
    public void showTickets(List<ItineraryItem> tickets, String screenTitle) {
    }

    @Override
    public void setCanSelectEnd(boolean canSelectEnd) {
        this.canSelectEnd = canSelectEnd;
    }

    @Override
    public void showRange(Date startDate, Date endDate) {
        // Start is selected before end so the picker can form the range between them; if either
        // date is outside the picker's bounds, selectDate throws and any selection after it is
        // skipped.
        try {
            calendarPickerView.selectDate(startDate);
            calendarPickerView.selectDate(endDate);
        } catch (IllegalArgumentException exc) {
            // Dates the picker rejects are ignored
        }
    }

    @Override
    protected CalendarPickerView.SelectionMode getDateConfigurer() {
        return CalendarPickerView.SelectionMode.RANGE;
    }

    @Override
    protected CalendarBookingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getTitleResId() {
        return 2131951801;
    }

    @OnClick(R.id.tvMakeTripAnOpenReturn)
    public void onClickOpenReturn() {
        presenter.requestOpenReturn();
    }

    @Override protected void onResume() {
        super.onResume();
        logCustomEvent("Seleccionar fecha vuelta", "Funnel", "Buscador");
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // Installs the interceptor once the base listeners are set; the presenter's onInit asks
        // for it again, and each call replaces the picker's interceptor.
        setupCellInterceptor();
    }

    @Override public void setupCellInterceptor() {
        // In the picker, a true result from the interceptor marks the click as handled so its own
        // selection does not run; here that result is canSelectEnd.
        calendarPickerView.setCellClickInterceptor(date -> onDateSelected(date));
    }

    /**
     * Reports the clicked calendar cell to the presenter.
     *
     * @param date Clicked date
     * @return the current canSelectEnd value, used as the interception result of the click.
     */
    private boolean onDateSelected(Date date) {
        // The presenter may change canSelectEnd during this call; the next line reads whatever
        // value is set by then.
        presenter.onDateTapped(date);
        return canSelectEnd;
    }
}
