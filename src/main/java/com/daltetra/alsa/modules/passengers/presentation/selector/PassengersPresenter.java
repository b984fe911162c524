/*
 * Drives the passenger selection screen. reload() fetches the booking with its tracking; on
 * success it fetches the current user, and either outcome of that fetch renders the passenger list
 * and the continue button and then fetches the summary. Four JobExecution pipelines are built in
 * the constructor, executed on the shared JobInvoker and dispatched through the EventJobExecution
 * back into the callback methods. The booking, tracking, user and last discount total are kept
 * between callbacks, so the passenger helpers assume a booking has already loaded. A qualifying
 * user with no filled passenger gets the first passenger filled from their data and saved.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import app.booking.payment.BookingSummaryTask;
import app.googlepay.response.BookingSummaryHolder;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import app.login.usecase.CurrentUserCallable;
import items.EmptyPassengerItem;
import items.PassengerItem;
import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import booking.BookingWithTracking;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import jobevents.JobError;

import java.util.ArrayList;
import java.util.List;

public class PassengersPresenter extends BasePresenter<PassengersView> {

    private BookingModel booking;
    private UserModel user;
    private BookingTrackingModel bookingTracking;
    /**
     * Total discounts in the last loaded summary; the next summary's total is compared against it
     * to decide whether to announce newly applied discounts.
     */
    private int discountCount = 0;

    private final JobInvoker dataSource;
    private final BookingTrackingTask bookingRepository;
    private final CurrentUserCallable userRepository;
    private final BookingSummaryTask summaryRepository;
    private final BookingTrackingSaveTask updateRepository;
    private final EventJobExecution dispatcher;

    /**
     * Each pipeline is built once and executed again on every load: booking success runs the user
     * job, user success or failure runs the summary job, and the update job runs only when a
     * passenger is saved.
     */
    private JobExecution<BookingWithTracking> bookingObservable;
    private JobExecution<UserModel> userObservable;
    private JobExecution<BookingSummaryHolder> summaryObservable;
    private JobExecution<BookingWithTracking> updateObservable;

    public PassengersPresenter(AppViewInjector viewInjector, JobInvoker dataSource,
                               BookingTrackingTask bookingRepository, CurrentUserCallable userRepository,
                               EventJobExecution dispatcher, BookingTrackingSaveTask updateRepository,
                               BookingSummaryTask summaryRepository) {
        super(viewInjector);
        this.dataSource = dataSource;
        this.bookingRepository = bookingRepository;
        this.dispatcher = dispatcher;
        this.userRepository = userRepository;
        this.summaryRepository = summaryRepository;
        this.updateRepository = updateRepository;
        // All four pipelines exist before any reload, because a callback of one pipeline executes
        // another.
        initBooking();
        initUser();
        initSummary();
        initUpdate();
    }

    //region Private methods

    private PassengerModel firstPassenger() {
        // Requires at least one passenger, since get(0) fails on an empty list.
        return booking.getPassengersBooking().getPassengerModels().get(0);
    }

    private PassengerModel mainPassenger() {
        // Sets the main flag on the passenger instance held by the booking, so the flag is part of
        // what savePassenger later writes.
        PassengerModel passengerModel = firstPassenger();
        passengerModel.setMainPassenger(true);
        return passengerModel;
    }

    private List<Object> buildPassengerItems() {
        List<Object> passengerItemList = new ArrayList<>();
        // The index counts every position, filled ones included, so an empty slot keeps its
        // booking position: passengers [filled, empty, empty] give PassengerItem,
        // EmptyPassengerItem with index 1, EmptyPassengerItem with index 2.
        int index = 0;

        List<PassengerModel> passengers = booking.getPassengersBooking().getPassengerModels();
        for (PassengerModel p : passengers) {
            Object item;
            if (p.hasPerson()) {
                item = new PassengerItem(p);
            } else {
                item = new EmptyPassengerItem(p, index);
            }

            passengerItemList.add(item);
            index++;
        }
        return passengerItemList;
    }

    private void reloadSummary() {
        summaryObservable.execute(dataSource);
    }

    private void showPassengers() {
        List<Object> passengerItemList = buildPassengerItems();
        getModel().showPassengerList(passengerItemList);
    }

    private void reloadBooking() {
        bookingObservable.execute(dataSource);
    }

    private void reloadUser() {
        userObservable.execute(dataSource);
    }

    private void openPassenger(PassengerModel passenger) {
        getModel().openPassengerDetail(passenger);
    }

    private boolean hasNoPersonPassengers() {
        // Stays true unless some passenger has a person, so an empty passenger list also yields
        // true.
        boolean noPassengers = true;
        List<PassengerModel> passengers = booking.getPassengersBooking().getPassengerModels();
        for(PassengerModel passengerModel : passengers){
            if( passengerModel.hasPerson()){
                noPassengers =false;
            }
        }
        return noPassengers;
    }

    private void addMainPassenger() {
        // The new person gets id 1, the user's name, surname and identity document, and the date
        // of a fresh DateModel; the passenger's discounts are set to null before saving.
        PersonModel personModel = new PersonModel(1, user.getName(),
                user.getSurname(), user.getDocumentIdentityUserModel(),
                (new DateModel()).getDate());
        PassengerModel passenger = mainPassenger();
        passenger.setPersonModel(personModel);
        passenger.setUserModel(user);
        passenger.setDiscountModels(null);
        savePassenger(passenger);
    }

    private void savePassenger(PassengerModel passenger) {
        // The change is applied to the in-memory booking first, then booking and tracking are
        // handed to the save task before it executes, because the task works on the models set
        // here.
        booking.getPassengersBooking().updatePassenger(passenger);
        updateRepository.setModels(booking, bookingTracking);
        updateObservable.execute(dataSource);
    }

    //endregion

    //region Initialization

    private void initSummary() {
        // The summary job reports either the loaded summary holder or a JobError, both delivered
        // through the shared dispatcher.
        this.summaryObservable = new JobExecution<>(summaryRepository)
                .dispatchOn(dispatcher)
                .onSuccess(x -> onSummaryLoaded(x))
                .onError(JobError.class, x -> onSummaryError(x));
    }

    private void initBooking() {
        this.bookingObservable = new JobExecution<>(bookingRepository)
                .onSuccess(x -> onBookingLoaded(x))
                .onError(JobError.class, x -> onBookingError(x))
                .dispatchOn(dispatcher);
    }

    private void initUser() {
        this.userObservable = new JobExecution<>(userRepository)
                .onSuccess(x -> onUserLoaded(x))
                .onError(JobError.class, x -> onUserError(x))
                .dispatchOn(dispatcher);
    }

    private void initUpdate() {
        this.updateObservable = new JobExecution<>(updateRepository)
                .onSuccess(x -> onUpdated(x))
                .onError(JobError.class, x -> onUpdateError(x))
                .dispatchOn(dispatcher);
    }
    //endregion

    //region Display methods

    private void showPlusUser() {
        if (user != null && user.getType() == TypeUser.PLUS) {
            getModel().showPlusBanner(user);
        }
    }

    //endregion

    //region Callback methods

    private void onBookingLoaded(BookingWithTracking bookingWithTracking) {
        // Both fields are stored before reloadUser, because the user callbacks read the booking to
        // build the list and the continue button state.
        this.booking = bookingWithTracking.getBooking();
        this.bookingTracking = bookingWithTracking.getTracking();
        getModel().showBookingTracking(bookingTracking);
        reloadUser();
    }


    private void onSummaryLoaded(BookingSummaryHolder summaryHolder) {
        SummaryBookingModel bookingSummary = summaryHolder.getSummary();
        // Information is shown only when it is non-null and non-empty; the summary itself is
        // always shown.
        if (bookingSummary.getInformation() != null && !bookingSummary.getInformation().isEmpty())
            getModel().showInformation(bookingSummary.getInformation());
        updateDiscountCount(summaryHolder.getSummary().getOutgoing().getPassengers());
        getModel().showSummary(bookingSummary);
    }


    private void onUserLoaded(UserModel user) {
        this.user = user;

        // Fills the first passenger only when isJalraVikUser() is true and no passenger has a
        // person yet, so a later reload after the fill does not repeat it.
        if (user != null && user.isJalraVikUser() && hasNoPersonPassengers()) {
            addMainPassenger();
        }

        // Rendering happens after the possible fill, so the list and continue button already show
        // the filled first passenger; the summary is fetched last, then loading is hidden.
        showPlusUser();
        updateContinueButton();
        showPassengers();
        reloadSummary();
        getModel().hideLoading();
    }

    /**
     * A successful save needs no screen change here, because the list was rendered from the
     * in-memory booking that already holds the change.
     */
    private void onUpdated(BookingWithTracking bookingWithTracking) {
    }

    private void updateContinueButton() {
        // The button is shown only when a booking is loaded and hasCompletePeopleInPassengers() is
        // true; otherwise it is hidden.
        if (booking != null && booking.hasCompletePeopleInPassengers()) {
            getModel().showContinueButton();
        } else {
            getModel().hideContinueButton();
        }
    }

    private void updateDiscountCount(List<PassengerSummaryModel> passengers) {
        int discounts = 0;
        for (PassengerSummaryModel p : passengers) {
            // Sums discount list sizes over all outgoing passengers, e.g. passengers with 1 and 2
            // discounts give 3.
            discounts = discounts + p.getDiscounts().size();
        }

        // Only a rise is announced: from 0, a total of 3 shows it and stores 3; a next total of 3
        // or 2 stays silent but 2 is stored, so rising back to 3 announces again.
        if (discounts > discountCount) {
            getModel().showDiscountsApplied();
        }

        discountCount = discounts;
    }

    private void onBookingError(JobError error) {
        getModel().showError(error);
    }

    private void onSummaryError(JobError error) {
        getModel().showError(error);
    }

    private void onUserError(JobError error) {
        // Without a user the screen still renders from the loaded booking, skipping the
        // main-passenger fill and the Plus banner, and no error is shown.
        updateContinueButton();
        showPassengers();
        reloadSummary();
        getModel().hideLoading();
    }

    private void onUpdateError(JobError error) {
        getModel().showError(error);
    }

    //endregion

    //region Public API

    public void setMainPassenger(PassengerModel passenger) {
        // Order 0 and the main flag mark the first slot before the detail screen opens with this
        // passenger.
        passenger.setMainPassenger(true);
        passenger.setOrder(0);
        openPassenger(passenger);
    }

    /**
     * Called for ordinary slots with their list position as order, then opens the detail screen.
     */
    public void setPassengerOrder(PassengerModel passenger, int order) {
        passenger.setOrder(order);
        openPassenger(passenger);
    }

    public void reload() {
        // Starts the whole load chain; every later screen update follows from the booking
        // callback.
        reloadBooking();
    }

    @Override
    protected void onModelUpdated() {
        // Hides the continue button; only updateContinueButton, run after a user load or user
        // error, shows it again.
        getModel().hideContinueButton();
    }
    //endregion
}
