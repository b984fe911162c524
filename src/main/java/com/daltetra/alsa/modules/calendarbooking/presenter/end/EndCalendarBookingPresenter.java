/*
 * Presenter for the end-date calendar: init shows the stored start, end and created dates and asks
 * the view to install its cell interceptor. A tapped date within the window from the created date
 * to the end date becomes the end of the range shown from the created date, and every tap then
 * sets canSelectEnd to false on the view. Date changes enable selection within that window, or
 * from today on when no created date exists.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import jobs.BookingService;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import repository.TicketRepository;
import datetime.DateTimeService;

import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;

import java.util.Date;

public class EndCalendarBookingPresenter extends CalendarBookingPresenter<EndCalendarBookingView> {

    public EndCalendarBookingPresenter(AppViewInjector appViewInjector, JobInvoker jobInvoker, EventJobExecution events, BookingService calendarState, DateTimeService resolver, TicketRepository router) {
        super(appViewInjector, jobInvoker, events, calendarState, resolver, router);
    }

    private void showSelectedDates() {
        getModel().showDateRange(viewModel.startDate, viewModel.endDate, viewModel.createdDate);
    }

    @Override
    protected void onInit() {
        showSelectedDates();
        getModel().setupCellInterceptor();
    }

    public void onDateTapped(Date date) {
        // A tap outside the window changes no range but still reaches setCanSelectEnd(false)
        // below.
        if (isInsideRange(date)) {
            getModel().showRange(viewModel.createdDate, date);
        }
        getModel().setCanSelectEnd(false);
    }

    protected boolean isInsideRange(Date date) {
        Date startDate = viewModel.createdDate;
        Date endDate = viewModel.endDate;
        // Both ends are inclusive at day level: with the created date on day 10 and the end date
        // on day 15, days 10 through 15 pass.
        return dateHelper.from(date).startOfDay().isOnOrAfter(startDate) &&
                !dateHelper.from(date).startOfDay().isAfter(endDate);
    }

    public void requestOpenReturn() {
        getModel().returnOpenReturn(true);
    }

    @Override
    public void loadData() {
        // This calendar can't load any data
    }

    @Override
    public void onDateChanged(Date selectedDate) {
        Date createdDate = viewModel.createdDate;
        Date today = dateHelper.today();
        // With createdDate null, any day from today on enables selection: today and tomorrow pass,
        // yesterday does not.
        if (createdDate == null ?
                dateHelper.from(selectedDate).startOfDay().isOnOrAfter(today) :
                isInsideRange(selectedDate)) {
            getModel().enableDateSelection();
        } else {
            getModel().disableDateSelection();
        }
    }
}
