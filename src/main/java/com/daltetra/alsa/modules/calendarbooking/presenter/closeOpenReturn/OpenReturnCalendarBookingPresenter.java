/*
 * Presenter for the open-return calendar. On each model update it builds two JobExecution
 * subscriptions, one loading booking data through the BookingTrackingTask and one running the
 * CancelRepository, then starts the load with the inherited useCase. When the loaded result has no
 * tracking record, an outgoing OPEN_RETURN tracking model is built from the booking, stored in the
 * CancelRepository and sent through the second subscription. Both subscriptions use the inherited
 * navigator as error handler. Date changes enable selection only between the created date and the
 * end date.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import jobs.BookingService;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import tracking.CancelRepository;
import repository.TicketRepository;
import app.tasks.BookingTrackingTask;
import datetime.DateTimeService;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;

import java.util.Date;

import booking.BookingWithTracking;

public class OpenReturnCalendarBookingPresenter extends CalendarBookingPresenter<OpenReturnCalendarBookingView> {

    private final BookingTrackingTask returnDataSource;
    private final CancelRepository trackingService;
    /**
     * Built in subscribeTracking and null until onModelUpdated has run, so sendTracking depends on
     * that order.
     */
    private JobExecution<Boolean> trackingSubscription;
    private JobExecution<BookingWithTracking> returnDataSubscription;

    public OpenReturnCalendarBookingPresenter(AppViewInjector appViewInjector, JobInvoker jobInvoker, EventJobExecution events, BookingService calendarState, DateTimeService resolver, TicketRepository router, BookingTrackingTask returnDataSource, CancelRepository trackingService) {
        super(appViewInjector, jobInvoker, events, calendarState, resolver, router);
        this.returnDataSource = returnDataSource;
        this.trackingService = trackingService;
    }

    private void trackOutgoingBooking(BookingModel booking) {
        // The key is always 1 here; direction and mode are set before the booking's data is copied
        // in.
        BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
        tracking.setDirection(BookingTrackingModel.Direction.OUTGOING);
        tracking.setMode(CalendarBookingActivity.CalendarBookingMode.OPEN_RETURN);
        tracking.populateFromBookingModel(booking);
        sendTracking(tracking);
    }

    private void sendTracking(BookingTrackingModel tracking) {
        // The model must be stored before the job runs, because this same CancelRepository
        // instance is the source the subscription executes.
        trackingService.setTrackingModel(tracking);
        trackingSubscription.execute(useCase);
    }

    private void subscribeReturnData() {
        // A new instance replaces the previous one on each call; errors go to navigator and
        // results to onReturnDataLoaded.
        returnDataSubscription = new JobExecution<BookingWithTracking>(returnDataSource)
                .withErrorHandler(navigator)
                .onResult(bookingWithTracking -> onReturnDataLoaded(bookingWithTracking));
    }

    private void subscribeTracking() {
        trackingSubscription = new JobExecution<Boolean>(trackingService)
                .withErrorHandler(navigator);
    }

    private void onReturnDataLoaded(BookingWithTracking bookingWithTracking) {
        // Without tracking data, it is built from the booking and sent.
        if (bookingWithTracking.getTracking() == null) {
            trackOutgoingBooking(bookingWithTracking.getBooking());
        }
    }

    @Override
    protected void onInit() {
        // Uses the created date as the range anchor when set, otherwise today's date.
        if (viewModel.createdDate != null) {
            updateDateRange(viewModel.createdDate);
        } else {
            updateDateRange(dateHelper.today());
        }

        // Passes createdDate unchanged, so the toolbar receives null when no created date was set.
        getModel().showToolbarDate(viewModel.createdDate);
    }

    @Override
    protected void onModelUpdated() {
        super.onModelUpdated();
        // Both subscriptions must exist before the load starts: a result reaching
        // onReturnDataLoaded can call sendTracking, which uses trackingSubscription.
        subscribeReturnData();
        subscribeTracking();
        returnDataSubscription.execute(useCase);
    }

    @Override public void loadData() {
        // Passes null as the first argument together with the inherited selectedDate.
        ticketRepository.load(null, selectedDate);
    }

    @Override
    public void onDateChanged(Date selectedDate) {
        Date endDate = viewModel.endDate;
        // Compared at start of day and inclusive on both ends: with createdDate on day 10 and
        // endDate on day 15, a change to day 10 or day 15 enables selection while day 16 disables
        // it.
        if (dateHelper.from(selectedDate).startOfDay().isOnOrAfter(viewModel.createdDate) && !dateHelper.from(selectedDate).startOfDay().isAfter(endDate)) {
            getModel().enableDateSelection();
        } else {
            getModel().disableDateSelection();
        }
    }
}
