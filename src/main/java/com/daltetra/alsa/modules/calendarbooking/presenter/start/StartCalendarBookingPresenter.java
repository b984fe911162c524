/*
 * Presenter for the start-date calendar. On init it shows the date range and toolbar date based on
 * the view model's created date, or on today when there is none. After each model update it runs a
 * job that loads the booking with its tracking data. When the result arrives, it may show the
 * change-return notice, prepares the tracking model, stores it in the CancelRepository and runs a
 * second job. onDateChanged enables selection only for dates that are neither before today nor
 * after the view model's end date.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import jobs.BookingService;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import datetime.DateTimeService;
import tracking.CancelRepository;
import repository.TicketRepository;

import app.tasks.BookingTrackingTask;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import booking.BookingWithTracking;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingPresenter;

import java.util.Date;

public class StartCalendarBookingPresenter extends CalendarBookingPresenter<StartCalendarBookingView> {

    /**
     * Replaced on every onModelUpdated call and null before the first one.
     */
    private JobExecution<BookingWithTracking> bookingSubscription;
    /**
     * Must exist before persistBookingState runs, which onModelUpdated ensures by creating it
     * before the booking job executes.
     */
    private JobExecution<Boolean> changeFlagSubscription;
    private final BookingTrackingTask bookingSource;
    /**
     * Null until the first booking result; getTrackingModel can therefore return null.
     */
    private BookingTrackingModel trackingModel;
    private final CancelRepository trackingStore;

    public StartCalendarBookingPresenter(
        final AppViewInjector navigator,
        final JobInvoker dateHelper,
        final EventJobExecution bookingRepository,
        final BookingService calendarProvider,
        final DateTimeService preferences,
        final TicketRepository tracker,
        final BookingTrackingTask bookingSource,
        final CancelRepository trackingStore
    ) {
        super(navigator, dateHelper, bookingRepository, calendarProvider, preferences, tracker);
        this.bookingSource = bookingSource;
        this.trackingStore = trackingStore;
    }

    private void persistBookingState() {
        // The model is stored first, so the job executed next on the same store runs after it is
        // set.
        trackingStore.setTrackingModel(trackingModel);
        changeFlagSubscription.execute(useCase);
    }

    private void subscribeToBookingModel() {
        // Each call builds a new execution bound to the navigator and drops the reference to the
        // previous one.
        bookingSubscription = new JobExecution<>(bookingSource)
            .bindTo(navigator)
            .onResult(this::onBookingModelLoaded);
    }

    private void subscribeToChangeFlag() {
        changeFlagSubscription = new JobExecution<>(trackingStore).bindTo(navigator);
    }

    private void onBookingModelLoaded(BookingWithTracking bookingWithTracking) {
        // The notice is shown before the tracking model is taken from the result.
        if (bookingWithTracking.getBooking().isChangingReturn()) {
            getModel().showChangeReturnNotice();
        }

        trackingModel = bookingWithTracking.getTracking();

        // Only in CHANGE_TICKET mode is the mode set on the tracking model and data copied from
        // the booking; in other modes the model is stored exactly as loaded.
        if (this.mode.equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            trackingModel.setMode(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET);
            trackingModel.populateFromBookingModel(bookingWithTracking.getBooking());
        }

        persistBookingState();
    }

    @Override
    protected void onInit() {
        if (viewModel.createdDate != null) {
            updateDateRange(viewModel.createdDate);
        } else {
            updateDateRange(dateHelper.today());
        }

        // Example: with no created date, today is used both for the range and for the toolbar.
        Date selectedDate = viewModel.createdDate != null ? viewModel.createdDate : dateHelper.today();
        getModel().showToolbarDate(selectedDate);
    }

    public BookingTrackingModel getTrackingModel() {
        return trackingModel;
    }

    @Override
    protected void onModelUpdated() {
        super.onModelUpdated();
        // Both subscriptions are created before the booking job runs, because its result handler
        // calls changeFlagSubscription.
        subscribeToBookingModel();
        subscribeToChangeFlag();
        bookingSubscription.execute(useCase);
    }

    @Override
    public void loadData() {
        // Loads by the selected date only; the second argument is always null here.
        ticketRepository.load(selectedDate, null);
    }

    @Override
    public void onDateChanged(Date selectedDate) {
        Date maxDate = viewModel.endDate;
        Date today = dateHelper.today();
        // The date is selectable only between today and the maximum date
        if (dateHelper.from(selectedDate).startOfDay().isOnOrAfter(today) && (!dateHelper.from(selectedDate).startOfDay().isAfter(maxDate))) {
            getModel().enableDateSelection();
        } else {
            getModel().disableDateSelection();
        }
    }
}
