/*
 * Runs the additional-services step of a booking: it loads the booking, its bus seats and the
 * offered services, renders them as one list, and syncs every tick or untick back to the booking
 * before payment. A load starts in reloadBooking or setFinishOnComplete, and each asynchronous job
 * hands its result to an on... handler that starts the next job. That chain runs booking, then
 * user and seats, then services, then booking summary. Taps reach onServiceClick, which either
 * saves, deletes or insures directly or navigates to another screen. Each save, delete or
 * insurance success re-runs the set-all job through updateContinueToPayment. checkDialogs walks
 * the fee-flex and seat dialogs until finishCart asks set-all to continue to payment, and
 * onSetAllLoaded then finishes the screen or fetches the token services and navigates. Handlers
 * share the mutable fields below, above all the services list, whose indices are handed to the
 * view's refreshItem.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import app.seatmap.ChangeSeatMarker;

import jobs.EventJobExecution;

import jobs.JobExecution;

import jobs.JobInvoker;

import jobevents.JobError;

import app.googlepay.response.BookingSummaryHolder;

import app.booking.payment.BookingSummaryTask;

import android.os.Bundle;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.SeatsSelectedModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import app.additionalservices.TokenServicesList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import additionalservices.SetTokenPaymentUseCase;
import additionalservices.AddAdditionalServiceUseCase;
import additionalservices.DeleteAdditionalServiceUseCase;
import additionalservices.LoadAdditionalServicesUseCase;
import additionalservices.SetAllAdditionalUseCase;

import app.tasks.BookingTrackingTask;

import cancellation.SearchParams;

import app.additionalservices.model.TravelInsuranceService;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.AdjacentSeatService;
import app.additionalservices.model.ChangeSeatService;
import app.additionalservices.model.PremiumService;
import app.additionalservices.model.TextAdditionalService;
import app.additionalservices.model.SimpleAdditionalService;

import app.seatselection.ClearBusSeatsUseCase;
import app.login.usecase.CurrentUserCallable;
import app.lorsavia.AddInsuranceTask;
import app.lorsavia.DeleteInsuranceTask;
import app.additionalservices.BookingHolder;
import app.additionalservices.SaveSingleAdditionalServiceResponse;
import app.additionalservices.DeleteAdditionalServiceResponse;
import app.additionalservices.AdditionalServicesDiff;
import app.booking.models.PassengerInfo;
import booking.BookingWithTracking;
import booking.seats.BusSeatsSelectedLoader;
import booking.seats.BusSeatsPreallocator;
import seatresults.SelectedBusSeats;
import seatresults.PreallocatedBusSeats;
import injection.AppViewInjector;
import mappers.AdditionalServiceViewMapper;
import servicemappers.SeatSource;
import servicemappers.SeatStore;
import insurancemodels.AddInsuranceResponse;
import insurancemodels.DeleteInsuranceResponse;
import adapter.Visitable;
import passengers.SelectorPassengerModel;
import tracking.TrackingEvent;
import app.passenger.model.PassengerDiscount;
import tracking.CancelRepository;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

/**
 * All screen state lives in these fields between job callbacks. Handlers change them and push the
 * result to the view reached through getModel(), so a field read in a handler holds whatever the
 * last callback left there.
 */
public class AdditionalServicesPresenter extends BasePresenter<AdditionalServicesView> {
    /**
     * The list the view renders. Positions in it are passed to refreshItem, and rebuildServices
     * and reorderServices replace it with a new list object.
     */
    private List<Visitable> services = new ArrayList<>();
    /**
     * Premium items of group "3" held back by rebuildServices until restoreHiddenServices appends
     * them.
     */
    private List<Visitable> hiddenServices = new ArrayList<>();
    /**
     * Stays null until the first services load. findAdditionalService and getServiceNames iterate
     * it, so they must not run before onAdditionalServicesLoaded.
     */
    private List<AdditionalServiceModel> serviceModels;
    private List<AdditionalServiceModel> premiumServiceModels;
    /**
     * Null until onBookingLoaded, and replaced again by each set-all success. Most helpers
     * dereference it without a check.
     */
    private BookingModel booking;
    private UserModel user;
    private PassengerModel passenger;
    /**
     * Analytics cart state. It is filled per passenger bundle by trackEvent and
     * onBookingSummaryLoaded, and is persisted through saveTracking.
     */
    private BookingTrackingModel tracking;
    private BusesSeatsSelectedForPassengerModel busesSeatsSelected;
    /**
     * The seat item placed at the head of the list by rebuildServices. onSelectedBusSeatsLoaded
     * swaps it for a freshly mapped one at the same index.
     */
    private ChangeSeatService seatChangeService;
    /**
     * Set only in resolveNextDialog and passed to every choose-seat dialog shown afterwards.
     */
    private PriceModel priceModel;
    /**
     * Assigned as a side effect of getChangeSeatPrice. resolveFeeFlexFlow and resolveSeatDialog
     * read it, so they rely on resolveNextDialog having found a seat item first.
     */
    private ChangeSeatService selectedChangeSeat;
    /**
     * Last item passed to onServiceClick, kept so that onSetAllError can roll it back.
     */
    private AdditionalService selectedService;
    /**
     * Located by sort order 511 in findFeeFlexPassService and kept across calls, even when a later
     * search finds nothing.
     */
    private AdditionalService feeFlexPassService;
    /**
     * Located by sort order 500 in findFeeFlexService. reselectFeeFlex does nothing while it is
     * still null.
     */
    private AdditionalService feeFlexService;
    private List<SeatsSelectedModel> seatsSelected;
    /**
     * Seat price handed in by setMinPriceAndPassengers and written onto the rebuilt seat item in
     * onSelectedBusSeatsLoaded.
     */
    private Double amount = 0.0;
    /**
     * Minimum seat price from preallocation. It must be above zero for the change-seat dialog, and
     * it becomes the seat item's amount on each rebuild.
     */
    private Double minPrice = 0.0;
    private List<SelectorPassengerModel> passengerModels = new ArrayList<>();
    private String label;
    /**
     * While true, sync jobs run with execute and their errors are shown. onSetAllError sets it
     * false so the rollback runs quietly, and finishCart sets it back to true.
     */
    private boolean mainFlow = true;
    /**
     * Set when an ADJ_SEAT item is selected. The next set-all success shows the confirm dialog and
     * clears it, and onSetAllError also clears it.
     */
    private boolean adjacentSeatSelected = false;
    /**
     * Despite the name, it marks a rollback delete in flight. onServiceDeleted consumes it so that
     * this delete does not start another set-all.
     */
    private boolean seatChangeInProgress = false;
    /**
     * These four dialog flags are only ever set to true, through the public skip, confirm and
     * modify methods, and no code here resets them. Each one lets a later resolveNextDialog pass
     * the step it guards.
     */
    private boolean feeFlexPassSkipped = false;
    private boolean feeFlexConfirmed = false;
    private boolean seatChoiceConfirmed = false;
    private boolean changeSeatsRequested = false;
    /**
     * Makes applyYoungDiscountPassenger open the passenger editor at most once per presenter.
     */
    private boolean youngPassengerFilled = false;
    /**
     * Set by setFinishOnComplete. It forces seat preallocation, auto-ticks insurance already on
     * the booking, makes back finish directly, and ends a successful payable set-all with
     * finishWithSuccess.
     */
    private boolean finishOnComplete = false;
    /**
     * Seat grids per bus from preallocation, indexed in step with the outgoing buses.
     * resetSeatSelection edits them in place.
     */
    private List<List<SeatModel>> busSeatLists = new ArrayList<>();
    /**
     * Raised by onPassengerSelected and consumed once by the next summary that carries no
     * information text.
     */
    private boolean hasDiscounts = false;

    /**
     * Collaborators. The use cases configured by setters (setContinueToPayment, setSelection,
     * setSkipCache, setTrackingModel) get those setters called immediately before their job
     * executes.
     */
    private final JobInvoker jobInvoker;
    private final EventJobExecution eventJobExecution;
    private final AddInsuranceTask addInsuranceTask;
    private final DeleteInsuranceTask deleteInsuranceTask;
    private final BookingTrackingTask bookingTrackingTask;
    private final BusSeatsPreallocator preallocator;
    private final LoadAdditionalServicesUseCase loadAdditionalServices;
    private final AdditionalServiceViewMapper serviceMapper;
    private final AddAdditionalServiceUseCase addServiceUseCase;
    private final DeleteAdditionalServiceUseCase deleteServiceUseCase;
    private final SetAllAdditionalUseCase setAllUseCase;
    private final BusSeatsSelectedLoader busesSeatsLoader;
    private final SeatSource seatSource;
    private final SeatStore seatStore;
    private final SetTokenPaymentUseCase setTokenPaymentUseCase;
    private final CurrentUserCallable currentUserCallable;
    private final ClearBusSeatsUseCase clearBusSeatsUseCase;
    private final BookingSummaryTask bookingSummaryTask;
    private final CancelRepository cancelRepository;
    private final CancelRequestCallable cancelRequest;

    /**
     * Each job wraps one collaborator with its success and error handlers. All of them are built
     * once in setUpJobs and reused for every run.
     */
    private JobExecution<BookingWithTracking> bookingJob;
    private JobExecution<UserModel> userJob;
    private JobExecution<PreallocatedBusSeats> busesSeatsJob;
    private JobExecution<AdditionalServicesDiff> additionalServicesJob;
    private JobExecution<SaveSingleAdditionalServiceResponse> saveServiceJob;
    private JobExecution<DeleteAdditionalServiceResponse> deleteServiceJob;
    private JobExecution<BookingHolder> setAllJob;
    private JobExecution<AddInsuranceResponse> addInsuranceJob;
    private JobExecution<DeleteInsuranceResponse> deleteInsuranceJob;
    private JobExecution<TokenServicesList> tokenServicesJob;
    private JobExecution<BookingSummaryHolder> bookingSummaryJob;
    private JobExecution<ChangeSeatMarker> changeSeatMarkerJob;
    private JobExecution<SelectedBusSeats> selectedBusSeatsJob;
    private JobExecution<Boolean> saveTrackingJob;
    private JobExecution<SearchParams> searchParamsJob;

    /**
     * All jobs are built before the constructor returns, so every run... method can be called as
     * soon as the presenter exists.
     */
    public AdditionalServicesPresenter(AppViewInjector psr,
                                       JobInvoker jobInvoker,
                                       EventJobExecution eventJobExecution,
                                       AddInsuranceTask addInsuranceTask,
                                       DeleteInsuranceTask deleteInsuranceTask,
                                       BookingTrackingTask bookingTrackingTask,
                                       BusSeatsPreallocator preallocator,
                                       LoadAdditionalServicesUseCase loadAdditionalServices,
                                       AdditionalServiceViewMapper serviceMapper,
                                       AddAdditionalServiceUseCase addServiceUseCase,
                                       DeleteAdditionalServiceUseCase deleteServiceUseCase,
                                       SetAllAdditionalUseCase setAllUseCase,
                                       BusSeatsSelectedLoader busesSeatsLoader,
                                       SeatSource seatSource,
                                       SeatStore seatStore,
                                       SetTokenPaymentUseCase setTokenPaymentUseCase,
                                       CurrentUserCallable currentUserCallable,
                                       ClearBusSeatsUseCase clearBusSeatsUseCase,
                                       BookingSummaryTask bookingSummaryTask,
                                       CancelRepository cancelRepository,
                                       CancelRequestCallable cancelRequest) {
        super(psr);
        this.jobInvoker = jobInvoker;
        this.eventJobExecution = eventJobExecution;
        this.addInsuranceTask = addInsuranceTask;
        this.deleteInsuranceTask = deleteInsuranceTask;
        this.bookingTrackingTask = bookingTrackingTask;
        this.preallocator = preallocator;
        this.loadAdditionalServices = loadAdditionalServices;
        this.serviceMapper = serviceMapper;
        this.addServiceUseCase = addServiceUseCase;
        this.deleteServiceUseCase = deleteServiceUseCase;
        this.setAllUseCase = setAllUseCase;
        this.busesSeatsLoader = busesSeatsLoader;
        this.seatSource = seatSource;
        this.seatStore = seatStore;
        this.setTokenPaymentUseCase = setTokenPaymentUseCase;
        this.currentUserCallable = currentUserCallable;
        this.clearBusSeatsUseCase = clearBusSeatsUseCase;
        this.bookingSummaryTask = bookingSummaryTask;
        this.cancelRepository = cancelRepository;
        this.cancelRequest = cancelRequest;
        setUpJobs();
    }

    private void onAdditionalServicesError(JobError err) {
        getModel().showError(err);
    }

    /**
     * Central sync point. It is called with FALSE after each save, delete or insurance change and
     * with TRUE from finishCart, and it always ends in onSetAllLoaded or onSetAllError. In a
     * rollback (mainFlow false) the run is quiet.
     */
    private void updateContinueToPayment(Boolean value) {
        setAllUseCase.setContinueToPayment(value);
        if (mainFlow) {
            setAllJob.execute(jobInvoker);
            return;
        }
        setAllJob.executeQuietly(jobInvoker);
    }

    /**
     * Still loads the services without seat data so the screen is not left empty. The passenger
     * header is shown here because onBusesSeatsLoaded, which normally shows it, will not run.
     */
    private void onBusesSeatsError(JobError err) {
        getModel().showError(err);
        showPassengerHeader();
        runAdditionalServicesJob();
    }

    /**
     * On failure label stays null and getDocumentUrl falls back to its default.
     */
    private void ignoreSearchParamsError(JobError err) {
    }

    private void runAddInsuranceJob() {
        addInsuranceJob.execute(jobInvoker);
    }

    private void onSelectedBusSeatsError(JobError err) {
        getModel().showError(err);
    }

    /**
     * The summary job gets its skip-cache flag from refreshBookingSummary before each run.
     */
    private void createBookingSummaryJob() {
        bookingSummaryJob = new JobExecution<>(bookingSummaryTask)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onBookingSummaryLoaded)
                .onError(JobError.class, this::onBookingSummaryError);
    }

    private void onBookingSummaryError(JobError err) {
        getModel().showError(err);
    }

    /**
     * A successful load stores the CDN value in label, which getDocumentUrl returns.
     */
    private void createSearchParamsJob() {
        searchParamsJob = new JobExecution<>(cancelRequest)
                .bindEvents(eventJobExecution)
                .onError(JobError.class, this::ignoreSearchParamsError)
                .onSuccess(this::onSearchParamsLoaded);
    }

    /**
     * On failure user stays null. applyYoungDiscountPassenger then does nothing, and
     * showPassportPassenger never runs because only onUserLoaded calls it.
     */
    private void ignoreUserError(JobError err) {
    }

    /**
     * Only builds the job objects and runs none of them, so the call order here has no effect on
     * the load order.
     */
    private void setUpJobs() {
        createUserJob();
        createBookingJob();
        createBusesSeatsJob();
        createAdditionalServicesJob();
        createSetAllJob();
        createAddInsuranceJob();
        createSelectedBusSeatsJob();
        createSaveServiceJob();
        createDeleteServiceJob();
        createDeleteInsuranceJob();
        createTokenServicesJob();
        createUserJob();
        createChangeSeatMarkerJob();
        createBookingSummaryJob();
        createSaveTrackingJob();
        createSearchParamsJob();
    }

    /**
     * The loader is hidden here because no later step of the load chain will run.
     */
    private void onBookingError(JobError err) {
        getModel().hideLoader();
        getModel().showError(err);
    }

    private void createDeleteServiceJob() {
        deleteServiceJob = new JobExecution<>(deleteServiceUseCase)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onServiceDeleted)
                .onError(JobError.class, this::onDeleteServiceError);
    }

    /**
     * Rolls back the service tapped last after the set-all call fails. mainFlow goes false first,
     * so the delete below runs through executeQuietly and its errors are not shown.
     * seatChangeInProgress goes true so the delete's success only clears it, instead of
     * starting another set-all that could fail and land here again. Nothing is rolled back when
     * no service was tapped through onServiceClick.
     */
    private void onSetAllError(JobError err) {
        mainFlow = false;
        adjacentSeatSelected = false;
        getModel().showError(err);
        AdditionalService service = this.selectedService;
        if (service != null) {
            seatChangeInProgress = true;
            removeServiceSelection(service);
            markDeselected(service, service.getDescription());
        }
    }

    /**
     * A successful delete re-syncs through updateContinueToPayment, the same way a service delete
     * does.
     */
    private void createDeleteInsuranceJob() {
        deleteInsuranceJob = new JobExecution<>(deleteInsuranceTask)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onDeleteInsuranceSuccess)
                .onError(JobError.class, this::onDeleteInsuranceError);
    }

    /**
     * The error is shown, the insurance the booking did not take is unticked and dropped from the
     * tracked cart, as on a removal, and the summary refreshed.
     */
    private void onAddInsuranceError(JobError err) {
        getModel().showError(err);
        AdditionalService insurance = findSelectedInsurance();
        if (insurance != null) {
            markDeselected(insurance, insurance.getDescription());
            trackEvent(TrackingEvent.REMOVE_FROM_CART, insurance, tracking, insurance.getPrice());
        }
        refreshBookingSummary(true);
    }

    private void createAdditionalServicesJob() {
        additionalServicesJob = new JobExecution<>(loadAdditionalServices)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onAdditionalServicesLoaded)
                .onError(JobError.class, this::onAdditionalServicesError);
    }

    private void createBookingJob() {
        bookingJob = new JobExecution<>(bookingTrackingTask)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onBookingLoaded)
                .onError(JobError.class, this::onBookingError);
    }

    private void createBusesSeatsJob() {
        busesSeatsJob = new JobExecution<>(preallocator)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onBusesSeatsLoaded)
                .onError(JobError.class, this::onBusesSeatsError);
    }

    private void createSelectedBusSeatsJob() {
        selectedBusSeatsJob = new JobExecution<>(busesSeatsLoader)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onSelectedBusSeatsLoaded)
                .onError(JobError.class, this::onSelectedBusSeatsError);
    }

    /**
     * A success navigates with the token list. onTokenServicesError still navigates onward, but
     * without it.
     */
    private void createTokenServicesJob() {
        tokenServicesJob = new JobExecution<>(setTokenPaymentUseCase)
                .bindEvents(eventJobExecution)
                .onSuccess(this::navigateToTokenDetail)
                .onError(JobError.class, this::onTokenServicesError);
    }

    /**
     * The error handler is registered before the success handler here, unlike most jobs, with no
     * effect on behaviour.
     */
    private void createUserJob() {
        userJob = new JobExecution<>(currentUserCallable)
                .bindEvents(eventJobExecution)
                .onError(JobError.class, this::ignoreUserError)
                .onSuccess(this::onUserLoaded);
    }

    /**
     * No handlers are attached, so each tracking save runs without a callback and its result is
     * ignored.
     */
    private void createSaveTrackingJob() {
        saveTrackingJob = new JobExecution<>(cancelRepository)
                .bindEvents(eventJobExecution);
    }

    /**
     * Collects only the seat items. Close-open-return bookings show just these in place of the
     * full list.
     */
    private List<Visitable> getChangeSeatServices() {
        List<Visitable> list = new ArrayList<>();
        for (Visitable service : services) {
            if (service instanceof ChangeSeatService) {
                list.add(service);
            }
        }
        return list;
    }

    /**
     * Back goes through this job, and both its success and its error finish the screen.
     */
    private void createChangeSeatMarkerJob() {
        changeSeatMarkerJob = new JobExecution<>(clearBusSeatsUseCase)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onChangeSeatMarkerDone)
                .onError(JobError.class, this::onChangeSeatError);
    }

    /**
     * Besides returning the price, this stores the first seat item in selectedChangeSeat. A seat
     * item with amount 2.5 yields PriceModel(2.5), which is not zero. With no seat item the result
     * is 0.0 and selectedChangeSeat keeps its earlier value.
     */
    private PriceModel getChangeSeatPrice() {
        List<Visitable> services = this.services;
        if (services != null) {
            for (Visitable visitable : services) {
                if (visitable instanceof ChangeSeatService) {
                    ChangeSeatService changeSeat = selectedChangeSeat = (ChangeSeatService) visitable;
                    return new PriceModel(changeSeat.getAmount());
                }
            }
        }
        return new PriceModel(0.0);
    }

    private void createSaveServiceJob() {
        saveServiceJob = new JobExecution<>(addServiceUseCase)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onServiceSaved)
                .onError(JobError.class, this::onSaveServiceError);
    }

    private void runSearchParamsJob() {
        searchParamsJob.execute(jobInvoker);
    }

    /**
     * The set-all use case reads its continue-to-payment value from updateContinueToPayment before
     * each run.
     */
    private void createSetAllJob() {
        setAllJob = new JobExecution<>(setAllUseCase)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onSetAllLoaded)
                .onError(JobError.class, this::onSetAllError);
    }

    /**
     * Branches in order: premium opens its result screen; insurance runs the insurance job and
     * ticks at once; a single passenger without return, or a single passenger choosing ADJ_SEAT,
     * saves directly; anything else is tracked and handed to navigateForService. Insurance and
     * navigated items are tracked at the price divided by the passenger count, so 12.0 over 3
     * passengers tracks 4.0 per item.
     */
    private void selectService(AdditionalService service) {
        AdditionalServiceType serviceType = service.serviceType;
        AdditionalServiceType adjacentSeat = AdditionalServiceType.ADJ_SEAT;
        // Remembered so the next set-all success shows the confirm dialog.
        if (serviceType == adjacentSeat) {
            adjacentSeatSelected = true;
        }
        if (service.serviceType == AdditionalServiceType.PREMIUM) {
            getModel().navigateToResult(service.getSortOrder());
        } else if (isTravelInsurance(service)) {
            runAddInsuranceJob();
            // The tick is shown before the job answers. onAddInsuranceError unticks it again if
            // the booking rejects it.
            markSelected(service, service.getDescription());
            trackEvent(TrackingEvent.SELECT_ITEM, service, tracking, service.getPrice() / tracking.getNumberOfPassengers());
        } else if (isSinglePassenger() && !hasReturnJourney() || isTravelInsurance(service)) {
            addService(service);
        } else if (isSinglePassenger() && service.serviceType == adjacentSeat) {
            addService(service);
        } else {
            trackEvent(TrackingEvent.SELECT_ITEM, service, tracking, service.getPrice() / tracking.getNumberOfPassengers());
            navigateForService(service);
        }
        getModel().trackInteraction(service.getTitle());
    }

    /**
     * Assumes the booking has at least one passenger; an empty list throws.
     */
    private PassengerModel getFirstPassenger() {
        return booking.getPassengers().get(0);
    }

    private void createAddInsuranceJob() {
        addInsuranceJob = new JobExecution<>(addInsuranceTask)
                .bindEvents(eventJobExecution)
                .onSuccess(this::onAddInsuranceSuccess)
                .onError(JobError.class, this::onAddInsuranceError);
    }

    /**
     * Ticks and tracks immediately, while the save job's success later re-syncs the booking
     * through set-all.
     */
    private void addService(AdditionalService service) {
        addServiceSelection(service);
        markSelected(service, service.getDescription());
        trackEvent(TrackingEvent.SELECT_ITEM, service, tracking, service.getPrice());
    }

    /**
     * Premium models are searched first and matched by unique key against the item's sort order;
     * plain models are then matched by type code. The first match wins and null comes back when
     * neither list matches, so both model lists must already be loaded.
     */
    private AdditionalServiceModel findAdditionalService(AdditionalService item) {
        for (AdditionalServiceModel service : premiumServiceModels) {
            if (service.getUniqueKey().getValue() == item.getSortOrder()) {
                return service;
            }
        }
        for (AdditionalServiceModel service : serviceModels) {
            if (service.getType().equalsType(item.serviceType.getCodeType())) {
                return service;
            }
        }
        return null;
    }

    /**
     * Does nothing for close-open-return bookings or before a booking is loaded. Callers pass true
     * right after adding something, which becomes the task's skip-cache flag.
     */
    private void refreshBookingSummary(boolean addService) {
        BookingModel booking = this.booking;
        if (booking != null && !booking.isCloseOpenReturn()) {
            bookingSummaryTask.setSkipCache(addService);
            bookingSummaryJob.execute(jobInvoker);
        }
    }

    /**
     * Premium items match by sort order and all others by service type. The loop runs to the end,
     * so the last matching item is the one updated. Matched items are cast to
     * TextAdditionalService, and only that row is refreshed by index.
     */
    private void updateServiceSelection(AdditionalService service, boolean selected, String description) {
        int position = -1;
        TextAdditionalService selectable = null;
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null && services.get(i) instanceof AdditionalService) {
                AdditionalService item = (AdditionalService) services.get(i);
                if (service.serviceType.equals(AdditionalServiceType.PREMIUM)) {
                    if (item.getSortOrder() != service.getSortOrder()) {
                        continue;
                    }
                    selectable = (TextAdditionalService) item;
                } else {
                    if (!item.serviceType.equals(service.getServiceType())) {
                        continue;
                    }
                    selectable = (TextAdditionalService) item;
                }
                position = i;
            }
        }
        if (selectable != null) {
            selectable.required = selected;
            selectable.description = description;
            // Runs before the row is written back, so when an adjacent seat is ticked the seat
            // rows are refreshed first.
            updateSeatSelectable(selectable, selected);
            services.set(position, selectable);
            getModel().refreshItem(position);
        }
    }

    private void runTokenServicesJob() {
        tokenServicesJob.execute(jobInvoker);
    }

    /**
     * Used when another screen reports a result. Every call re-runs set-all, whether it ticks or
     * unticks.
     */
    private void setServiceSelected(AdditionalService service, boolean selected, String description) {
        if (selected) {
            markSelected(service, description);
        } else {
            markDeselected(service, description);
        }
        updateContinueToPayment(Boolean.FALSE);
    }

    /**
     * Returns the first ticked insurance item. In finishOnComplete mode, an insurance item on a
     * booking that already has insurance gets ticked here as a side effect, even when it was not
     * ticked before.
     */
    private AdditionalService findSelectedInsurance() {
        for (Visitable service : services) {
            boolean isInsurance = service instanceof TravelInsuranceService;
            if (isInsurance && ((TravelInsuranceService) service).required) {
                return (AdditionalService) service;
            }
            if (isInsurance && finishOnComplete && booking.hasTravelInsurance()) {
                ((TravelInsuranceService) service).required = true;
                return (AdditionalService) service;
            }
        }
        return null;
    }

    private void markSelected(AdditionalService service, String description) {
        updateServiceSelection(service, true, description);
    }

    /**
     * Compares with 2, so a count of 0 also counts as a single passenger.
     */
    private boolean isSinglePassenger() {
        return booking.getTotalPassenger() < 2;
    }

    private void markDeselected(AdditionalService service, String description) {
        updateServiceSelection(service, false, description);
    }

    /**
     * Only reached from resolveFeeFlexFlow. Example: seat 3.0 against fee flex 2.0, with the seat
     * neither confirmed nor chosen, marks fee flex confirmed and shows the choose-seat dialog.
     * Otherwise an unconfirmed fee flex marks the seat choice confirmed and shows the fee-flex
     * dialog. Each path sets its flag before showing, so the next checkDialogs moves on and
     * finally reaches finishCart.
     */
    private void resolveSeatDialog() {
        if (selectedChangeSeat.getAmount() > feeFlexService.getPrice() && !seatChoiceConfirmed && !selectedChangeSeat.required) {
            confirmFeeFlex();
            getModel().showChooseSeatDialog(priceModel);
            return;
        }
        if (!feeFlexConfirmed) {
            confirmSeatChoice();
            getModel().showFeeFlexDialog(feeFlexService.getPrice());
            return;
        }
        finishCart();
    }

    private boolean hasReturnJourney() {
        return booking.hasReturnJourney();
    }

    /**
     * Only the PLUS and REGISTRADO user types show an avatar; a null user or any other type shows
     * none.
     */
    private void showAvatar(UserModel userModel) {
        if (userModel != null) {
            if (userModel.getType() == TypeUser.PLUS) {
                getModel().showJalraVikAvatar(userModel);
                return;
            }
            if (userModel.getType() == TypeUser.REGISTRADO) {
                getModel().showRegisterAvatar(userModel);
            }
        }
    }

    /**
     * Replaces services with a new list, so any index taken from the old list becomes invalid. The
     * order is: the seat item when the seat can be changed (it takes minPrice as its amount), plain
     * services, then premium services that are not hidden, then one show-more SimpleAdditionalService
     * when anything is hidden, then reorderServices.
     */
    private void rebuildServices(boolean hasSeatChange) {
        List<Visitable> mappedServices = serviceMapper.map(serviceModels);
        List<Visitable> mappedPremiumServices = serviceMapper.map(premiumServiceModels);
        services = new ArrayList<>();
        ChangeSeatService changeSeat = seatChangeService;
        if (changeSeat != null && hasSeatChange) {
            // The seat item is reused across rebuilds and takes the latest minPrice from
            // preallocation.
            changeSeat.setAmount(minPrice);
            services.add(changeSeat);
        }
        services.addAll(mappedServices);
        hiddenServices = new ArrayList<>();
        // Premium services of group "3" stay hidden behind a "show more" item
        for (Visitable visitable : mappedPremiumServices) {
            if (visitable instanceof PremiumService && ((PremiumService) visitable).getGroup().equals("3")) {
                hiddenServices.add(visitable);
                continue;
            }
            services.add(visitable);
        }
        if (!hiddenServices.isEmpty()) {
            services.add(new SimpleAdditionalService());
        }
        reorderServices(hasSeatChange);
    }

    /**
     * Stores the first item with sort order 500 in feeFlexService. A false result leaves any
     * earlier value in place.
     */
    private boolean findFeeFlexService() {
        List<Visitable> services = this.services;
        if (services != null) {
            for (Visitable visitable : services) {
                if (visitable instanceof AdditionalService) {
                    AdditionalService service = (AdditionalService) visitable;
                    if (service.getSortOrder() == 500) {
                        feeFlexService = service;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A save only changes the booking's services, so set-all runs again with continue-to-payment
     * off.
     */
    private void onServiceSaved(SaveSingleAdditionalServiceResponse savedService) {
        updateContinueToPayment(Boolean.FALSE);
    }

    /**
     * Only reached when fee flex exists and the seat has a price, so feeFlexService and
     * selectedChangeSeat are set. A chosen fee flex finishes once the seat is chosen or confirmed,
     * and otherwise asks for a seat. Without fee flex, a chosen seat or an earlier modify-seats
     * tap asks about fee flex unless it was confirmed. Every other case goes on to
     * resolveSeatDialog.
     */
    private void resolveFeeFlexFlow() {
        boolean feeFlexSelected = feeFlexService.required;
        if (feeFlexSelected && selectedChangeSeat.required) {
            finishCart();
            return;
        }
        if (feeFlexSelected && !seatChoiceConfirmed) {
            getModel().showChooseSeatDialog(priceModel);
            return;
        }
        if (feeFlexSelected) {
            finishCart();
            return;
        }
        if (selectedChangeSeat.required && !feeFlexConfirmed) {
            getModel().showFeeFlexDialog(feeFlexService.getPrice());
            return;
        }
        if (changeSeatsRequested && !feeFlexConfirmed) {
            getModel().showFeeFlexDialog(feeFlexService.getPrice());
            return;
        }
        resolveSeatDialog();
    }

    /**
     * Only searched when the booking has no return date. It stores the first item with sort order
     * 511.
     */
    private boolean findFeeFlexPassService() {
        if (services != null && !booking.hasReturnDate()) {
            for (Visitable visitable : services) {
                if (visitable instanceof AdditionalService) {
                    AdditionalService service = (AdditionalService) visitable;
                    if (service.getSortOrder() == 511) {
                        feeFlexPassService = service;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Right after a rollback, the success only clears the flag. Otherwise the booking is synced
     * again.
     */
    private void onServiceDeleted(DeleteAdditionalServiceResponse result) {
        if (seatChangeInProgress) {
            seatChangeInProgress = false;
            return;
        }
        updateContinueToPayment(Boolean.FALSE);
    }

    /**
     * Opens the seat-change view with the current seat item and booking.
     */
    private void showChangeSeatsView() {
        getModel().showChangeSeatsView(seatChangeService, booking);
    }

    /**
     * Only the first bus's grid is inspected. Any seat on floor "2" gives false, and an empty list
     * or a grid with no such seat gives true.
     */
    private boolean isSingleSeatOrUnset(List<List<SeatModel>> busSeatLists) {
        if (!busSeatLists.isEmpty()) {
            for (SeatModel seat : busSeatLists.get(0)) {
                if (seat.getFloor() != null && seat.getFloor().equals("2")) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onChangeSeatMarkerDone(ChangeSeatMarker changedSeats) {
        getModel().finish();
    }

    /**
     * When an adjacent-seat item is ticked, every seat item becomes unselectable, and unticking it
     * makes them selectable again. Each seat row is refreshed by index.
     */
    private void updateSeatSelectable(TextAdditionalService selectedSeatService, boolean selected) {
        if (selectedSeatService instanceof AdjacentSeatService) {
            for (int i = 0; i < services.size(); i++) {
                Visitable visitable = services.get(i);
                if (visitable instanceof ChangeSeatService) {
                    ((ChangeSeatService) visitable).setSelectable(!selected);
                    services.set(i, visitable);
                    getModel().refreshItem(i);
                }
            }
        }
    }

    private boolean isTravelInsurance(AdditionalService service) {
        return service.serviceType == AdditionalServiceType.TRAVEL_INSURANCE;
    }

    /**
     * Insurance removal re-syncs the booking the same way a service delete does.
     */
    private void onDeleteInsuranceSuccess(DeleteInsuranceResponse response) {
        updateContinueToPayment(Boolean.FALSE);
    }

    /**
     * Shows the edit-passenger control only for employee bookings.
     */
    private void updateEditPassengerVisibility() {
        getModel().setEditPassengerHidden(!booking.isEmployee());
    }

    /**
     * Builds the seat item from busesSeatsSelected, so that field must be set first.
     */
    private void mapChangeSeats() {
        seatChangeService = seatSource.map(busesSeatsSelected);
    }

    /**
     * The list is rebuilt before either path so the seat items exist. Close-open-return bookings
     * show only the seat items, or call onClickDorreFenButton when there are none, and skip
     * ticking, insurance and the summary.
     */
    private void onAdditionalServicesLoaded(AdditionalServicesDiff diff) {
        serviceModels = diff.getServices();
        premiumServiceModels = diff.getPremiumServices();
        rebuildServices(diff.hasSeatChange());

        if (booking.isCloseOpenReturn()) {
            List<Visitable> changeSeatServices = getChangeSeatServices();

            if (changeSeatServices.isEmpty()) {
                getModel().onClickDorreFenButton();
                return;
            }
            getModel().showServices(changeSeatServices);
            return;
        }
        // Ticks must be applied before addInsuranceIfNeeded, which looks for an insurance item
        // already marked required.
        markSelectedServices();
        addInsuranceIfNeeded();

        if (diff.hasSeatChange()) {
            showChangeSeatsView();
        }

        getModel().showServices(services);
        getModel().trackViewItemList(getServiceNames(), tracking);
    }

    /**
     * Seats already on the booking are reused, except in finishOnComplete mode, which always
     * preallocates again. The reuse path maps the seats, refreshes the summary and loads the
     * services without the preallocation job.
     */
    private void handleBusesSeatsSelected() {
        // Reused seats skip the preallocation job, so onBusesSeatsLoaded, showBusDescInfo and the
        // change-seat dialog do not run on this path.
        if (booking.hasBusesSeatsSelected() && !finishOnComplete) {
            busesSeatsSelected = booking.getBusesSeatsSelected();
            mapChangeSeats();
            refreshBookingSummary(true);
            runAdditionalServicesJob();
            return;
        }
        runBusesSeatsJob();
    }

    private void runAdditionalServicesJob() {
        additionalServicesJob.execute(jobInvoker);
    }

    /**
     * When no buses come back, nothing further runs here: no seat item is mapped and no services
     * job starts. minPrice is stored before the dialog check and before the services load because
     * both read it.
     */
    private void onBusesSeatsLoaded(PreallocatedBusSeats preallocatedBusSeats) {
        showPassengerHeader();
        busesSeatsSelected = preallocatedBusSeats.getBusesSeats();
        busSeatLists = preallocatedBusSeats.getSeats();
        if (busesSeatsSelected.hasBuses()) {
            this.minPrice = Double.valueOf(preallocatedBusSeats.getBusesSeats().getMinPrice());
            showChangeSeatDialogIfEligible();
            mapChangeSeats();
            runAdditionalServicesJob();
            showBusDescInfo();
        }
    }

    /**
     * Shows at most one warning: the first non-empty outgoing description, or, if there is none,
     * the first non-empty return one.
     */
    private void showBusDescInfo() {
        for (OutgoingBusModel outgoingBusModel : busesSeatsSelected.getOutgoingBuses()) {
            if (outgoingBusModel.getDescInfo() != null && !outgoingBusModel.getDescInfo().isEmpty()) {
                getModel().showWarningDialog(outgoingBusModel.getDescInfo());
                return;
            }
        }
        for (ReturnBusModel returnBusModel : busesSeatsSelected.getReturnBuses()) {
            if (returnBusModel.getDescInfo() != null && !returnBusModel.getDescInfo().isEmpty()) {
                getModel().showWarningDialog(returnBusModel.getDescInfo());
                break;
            }
        }
    }

    /**
     * Kept for getDocumentUrl; nothing else reads label.
     */
    private void onSearchParamsLoaded(SearchParams searchParams) {
        this.label = searchParams.getAlsaCdn();
    }

    /**
     * Applies only when the promo's getOnlyNifNie value equals "S" and its personal id type equals
     * the passport code. The passenger then gets the logged-in user's names, a passport document
     * and a fresh DateModel date, and the editor opens. It reads user and passenger without a null
     * check.
     */
    private void showPassportPassenger() {
        if (booking.getPromoAggregate() != null && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S")) {
            String documentType = booking.getPromoAggregate().getPassengerPersonalIdType();
            DocumentIdentityUserModel.TypeDocumentIdentity passport = DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT;
            if (Objects.equals(documentType, passport.getCodeType())) {
                PersonModel personModel = new PersonModel(1, user.getName(), user.getSurname(),
                        new DocumentIdentityUserModel(passport, "PASSPORT"), new DateModel().getDate());
                passenger.setPersonModel(personModel);
                getModel().navigateToEditPassenger(passenger);
            }
        }
    }

    private void runBusesSeatsJob() {
        busesSeatsJob.execute(jobInvoker);
    }

    /**
     * The seat item is rebuilt from the returned seats, marked selected, and priced with the
     * amount from setMinPriceAndPassengers. It takes the old item's place in the list (the map is
     * opened from that row), so the row shows it and resolveNextDialog reads it. Seats are reset
     * before the view is updated.
     */
    private void onSelectedBusSeatsLoaded(SelectedBusSeats selectedBusSeats) {
        // The field is reassigned before the hasBuses check, so resetSeatSelection below works
        // against the new outgoing buses.
        if ((busesSeatsSelected = selectedBusSeats.getBusesSeats()).hasBuses()) {
            ChangeSeatService changeSeat = seatSource.map(busesSeatsSelected);
            services.set(services.indexOf(seatChangeService), changeSeat);
            seatChangeService = changeSeat;
            changeSeat.required = true;
            changeSeat.setAmount(amount);
            // Runs after busesSeatsSelected is updated, so reserved seats are copied from the
            // newly returned buses.
            resetSeatSelection();
            getModel().showServices(services);
            updateSeatsView(seatChangeService);
            refreshBookingSummary(false);
        }
    }

    /**
     * Outgoing and return services are merged first, with duplicates skipped by equals, so a
     * service on both legs is applied once. Premium models then tick items whose sort order equals
     * the unique key, and the others tick items of the same type code. Flags are set directly with
     * no refreshItem, because showServices follows.
     */
    private void markSelectedServices() {
        List<AdditionalServiceModel> outgoingServices = this.booking.getOutgoingAdditionalService();
        List<AdditionalServiceModel> incomingServices = this.booking.getReturnAdditionalService();
        List<AdditionalServiceModel> selectedServices = new ArrayList<>();
        for (AdditionalServiceModel serviceModel : outgoingServices) {
            if (!selectedServices.contains(serviceModel)) {
                selectedServices.add(serviceModel);
            }
        }
        for (AdditionalServiceModel serviceModel : incomingServices) {
            if (!selectedServices.contains(serviceModel)) {
                selectedServices.add(serviceModel);
            }
        }

        for (AdditionalServiceModel selected : selectedServices) {
            for (Visitable service : this.services) {
                if (selected.getCategory() == AdditionalServiceModel.CategoryService.PREMIUM) {
                    if (service instanceof AdditionalService
                            && selected.getUniqueKey().getValue() == ((AdditionalService) service).getSortOrder()) {
                        ((AdditionalService) service).required = true;
                    }
                } else {
                    if (service instanceof AdditionalService
                            && selected.getType().getCodeType() == ((AdditionalService) service).serviceType.getCodeType()) {
                        ((AdditionalService) service).required = true;
                    }
                }
            }
        }
    }

    /**
     * passenger is assigned only for a single-passenger busplus booking. A promo passenger is
     * displayed in its place, but the field still holds the booking's first passenger.
     */
    private void showPassengerHeader() {
        if (booking.hasSinglePassengerAndIsBusplusUser()) {
            passenger = booking.getPassengers().get(0);
            if (booking.getPromoAggregate() != null && booking.getPromoAggregate().hasRequiredFields()) {
                getModel().showPassenger(buildPassenger(booking.getPromoAggregate()));
            } else {
                getModel().showPassenger(passenger);
            }
        } else {
            getModel().hidePassengerView();
        }
    }

    /**
     * An information text is shown in preference to the discount error, and hasDiscounts stays
     * raised until a summary without information arrives. The insurance items are built once per
     * tracking model: two outgoing and two ingoing bundles in RETURN mode give four items at price
     * 1.0. Management-cost items are added for each management service every time a summary loads.
     */
    private void onBookingSummaryLoaded(BookingSummaryHolder holder) {
        SummaryBookingModel summary = holder.getSummary();

        getModel().showSummary(summary);

        if (summary.getInformation() != null && !summary.getInformation().isEmpty()) {
            getModel().showMessageDialog(summary.getInformation());
        } else if (hasDiscounts) {
            hasDiscounts = false;
            getModel().showErrorMessage();
        }

        if (!tracking.getHasAutoAddedInsurance() && !tracking.isChangingTickets()) {
            ArrayList<Bundle> itemsForTravelInsurance = new ArrayList<>();
            for (Bundle bundleOutgoing : tracking.getItemsForPassengersOutgoing()) {
                itemsForTravelInsurance.add(analytics.buildTravelInsuranceItem(bundleOutgoing, 1.0));
            }
            if (tracking.getMode().equals(CalendarBookingActivity.CalendarBookingMode.RETURN)) {
                for (Bundle bundleIngoing : tracking.getItemsForPassengersIngoing()) {
                    itemsForTravelInsurance.add(analytics.buildTravelInsuranceItem(bundleIngoing, 1.0));
                }
            }
            tracking.setItemsForTravelInsurance(itemsForTravelInsurance);
            tracking.setHasAutoAddedInsurance(true);
        }

        for (ServiceSummaryModel service : summary.getServices()) {
            if (service.isManagement() && tracking.getOutgoingItemBundle() != null) {
                tracking.addManagementCosts(analytics.buildManagementCostItem(service, tracking.getOutgoingItemBundle()));
            }
        }
    }

    /**
     * Premium items with sort order 305 or 310, and the one with 511, are taken out and put back
     * at the front, after the seat item when it leads. Example: [seat, A, B, P305, P511] becomes
     * [seat, P511, P305, A, B]. The 511 item is inserted last at the same position, so it ends up
     * ahead of the 305/310 item.
     */
    private void reorderServices(boolean isPreviousServiceSeat) {
        List<Visitable> orderedServices = new ArrayList<>();
        Visitable optMaterial = null;
        Visitable loungeService = null;
        for (Visitable visitable : services) {
            if (visitable instanceof PremiumService && (((PremiumService) visitable).getSortOrder() == 305 || ((PremiumService) visitable).getSortOrder() == 310)) {
                optMaterial = visitable;
            } else if (visitable instanceof PremiumService && ((PremiumService) visitable).getSortOrder() == 511) {
                loungeService = visitable;
            } else {
                orderedServices.add(visitable);
            }
        }
        // Assigned before the inserts; it is the same list object, so both inserts land in
        // services.
        this.services = orderedServices;
        // The seat change item keeps the first position when it is shown
        int position = this.seatChangeService != null && isPreviousServiceSeat ? 1 : 0;
        if (optMaterial != null) {
            orderedServices.add(position, optMaterial);
        }
        if (loungeService != null) {
            this.services.add(position, loungeService);
        }
    }

    private void runSelectedBusSeatsJob() {
        selectedBusSeatsJob.execute(jobInvoker);
    }

    /**
     * user is stored before the two checks below because both read it.
     */
    private void onUserLoaded(UserModel userModel) {
        this.user = userModel;
        showAvatar(userModel);
        applyYoungDiscountPassenger();
        showPassportPassenger();
    }

    /**
     * The dialog appears only for a single passenger, a seat price above zero, a bus on the
     * outgoing or return leg, and a first grid with no floor-"2" seat.
     */
    private void showChangeSeatDialogIfEligible() {
        if (booking.isSinglePassenger() && minPrice > 0.0 && busesSeatsSelected.isOutgoingAndOrReturn() && isSingleSeatOrUnset(busSeatLists)) {
            getModel().showChangeSeatDialog(busesSeatsSelected, busSeatLists);
        }
    }

    private void runUserJob() {
        userJob.execute(jobInvoker);
    }

    /**
     * Tracking prices and currency are overwritten from the booking total only when no coupon is
     * recorded. The user job and the seat step both start from here, and the header, edit control
     * and promo check run without waiting for them.
     */
    private void onBookingLoaded(BookingWithTracking bookingWithTracking) {
        booking = bookingWithTracking.getBooking();
        if ((tracking = bookingWithTracking.getTracking()).getCoupon().isEmpty()) {
            tracking.setTotalPrice(booking.getTotalPrice().getPrice());
            tracking.updatePrices(booking.getTotalPrice().getPrice());
            tracking.setCurrency(booking.getTotalPrice().getCurrency().getCurrencyCode());
        }
        getModel().trackPurchaseFunnel(tracking);
        runUserJob();
        handleBusesSeatsSelected();
        showPassengerHeader();
        updateEditPassengerVisibility();
        showPromoPassenger();
    }

    /**
     * Each call shows at most one dialog or finishes the cart. Fee flex pass comes first unless
     * skipped or already chosen. Fee flex with a paid seat goes to resolveFeeFlexFlow, and fee
     * flex with a free seat asks once. With no fee flex, an unconfirmed and unchosen paid seat
     * asks for a seat, and everything else finishes.
     */
    private void resolveNextDialog() {
        boolean hasFeeFlexPass = findFeeFlexPassService();
        boolean hasFeeFlex = findFeeFlexService();
        // Runs before the checks below because it also sets selectedChangeSeat. When the price is
        // not zero a seat item was found, so selectedChangeSeat is non-null at the seat check.
        boolean featureSeatServiceFree = (priceModel = getChangeSeatPrice()).isZero();

        if (hasFeeFlexPass && !feeFlexPassSkipped && !feeFlexPassService.required) {
            getModel().showFeeFlexPassDialog(feeFlexPassService.getPrice());
            return;
        }

        if (hasFeeFlex && !featureSeatServiceFree) {
            resolveFeeFlexFlow();
            return;
        }

        if (hasFeeFlex && !feeFlexConfirmed && !feeFlexService.required) {
            getModel().showFeeFlexDialog(feeFlexService.getPrice());
            return;
        }

        if (!featureSeatServiceFree && !seatChoiceConfirmed && !selectedChangeSeat.required) {
            getModel().showChooseSeatDialog(priceModel);
            return;
        }

        finishCart();
    }

    /**
     * The booking from set-all replaces the stored one. When payment is allowed, finishOnComplete
     * finishes and otherwise the token job navigates. When it is not, only the summary refreshes.
     * The adjacent-seat confirm dialog appears in either case.
     */
    private void onSetAllLoaded(BookingHolder holder) {
        if ((booking = holder.getBooking()).canContinueToPayment()) {
            if (finishOnComplete) {
                getModel().finishWithSuccess();
            } else {
                runTokenServicesJob();
            }
        } else {
            refreshBookingSummary(false);
        }
        if (adjacentSeatSelected) {
            adjacentSeatSelected = false;
            getModel().showConfirmDialog();
        }
    }

    /**
     * Both paths end in a summary refresh; the insurance path gets it through
     * onAddInsuranceSuccess, or onAddInsuranceError when the insurance is not added.
     */
    private void addInsuranceIfNeeded() {
        AdditionalService travelInsuranceService = findSelectedInsurance();
        if (travelInsuranceService != null) {
            runAddInsuranceJob();
            trackEvent(TrackingEvent.SELECT_ITEM, travelInsuranceService, tracking,
                    travelInsuranceService.getPrice() / tracking.getNumberOfPassengers());
            return;
        }
        refreshBookingSummary(true);
    }

    /**
     * Navigation still proceeds without the token: checkout for close-open-return bookings, the
     * next step otherwise.
     */
    private void onTokenServicesError(JobError err) {
        if (booking.isCloseOpenReturn()) {
            getModel().navigateToCheckout();
            return;
        }
        getModel().navigateToNextStep();
    }

    /**
     * A successful add forces a summary fetch that skips the cache so the new price shows.
     */
    private void onAddInsuranceSuccess(AddInsuranceResponse response) {
        refreshBookingSummary(true);
    }

    /**
     * Opens the editor with the promo passenger only for a unique-ticket, single busplus booking
     * whose promo has all required fields but is not valid.
     */
    private void showPromoPassenger() {
        if (booking.getUniqueTicket()
                && booking.hasSinglePassengerAndIsBusplusUser()
                && booking.getPromoAggregate() != null
                && booking.getPromoAggregate().hasRequiredFields()
                && !booking.getPromoAggregate().isValid()) {
            getModel().navigateToEditPassenger(buildPassenger(booking.getPromoAggregate()));
        }
    }

    /**
     * Close-open-return bookings go to the price detail and all others to the trip detail.
     */
    private void navigateToTokenDetail(TokenServicesList token) {
        if (booking.isCloseOpenReturn()) {
            getModel().navigateToPriceDetail(token);
            return;
        }
        getModel().navigateToTripDetail(token);
    }

    /**
     * Builds one item per outgoing passenger bundle, plus one per ingoing bundle in RETURN mode,
     * so two passengers on a return trip give four items at itemPrice. PETS, SPORT_MATERIAL,
     * CHANGE_SEAT and TRAVEL_INSURANCE keep their own cart list, set on select and emptied on
     * remove, while other types only replace itemsSelected. The event carries the list size and is
     * then persisted.
     */
    private void trackEvent(TrackingEvent trackingEvent, AdditionalService service, BookingTrackingModel tracking, double itemPrice) {
        ArrayList<Bundle> items = new ArrayList<>();
        for (Bundle bundle : tracking.getItemsForPassengersOutgoing()) {
            items.add(analytics.buildAdditionalServiceItem(service, bundle, itemPrice));
        }
        if (tracking.getMode().equals(CalendarBookingActivity.CalendarBookingMode.RETURN)) {
            for (Bundle bundle : tracking.getItemsForPassengersIngoing()) {
                items.add(analytics.buildAdditionalServiceItem(service, bundle, itemPrice));
            }
        }

        tracking.setItemsSelected(items);

        switch (service.serviceType) {
            case PETS:
                if (trackingEvent.equals(TrackingEvent.SELECT_ITEM)) {
                    tracking.setItemsForPets(items);
                } else if (trackingEvent.equals(TrackingEvent.REMOVE_FROM_CART)) {
                    tracking.setItemsForPets(new ArrayList<>());
                }
                break;
            case SPORT_MATERIAL:
                if (trackingEvent.equals(TrackingEvent.SELECT_ITEM)) {
                    tracking.setItemsForCydaVik(items);
                } else if (trackingEvent.equals(TrackingEvent.REMOVE_FROM_CART)) {
                    tracking.setItemsForCydaVik(new ArrayList<>());
                }
                break;
            case CHANGE_SEAT:
                if (trackingEvent.equals(TrackingEvent.SELECT_ITEM)) {
                    tracking.setItemsForChangeSeat(items);
                } else if (trackingEvent.equals(TrackingEvent.REMOVE_FROM_CART)) {
                    tracking.setItemsForChangeSeat(new ArrayList<>());
                }
                break;
            case TRAVEL_INSURANCE:
                if (trackingEvent.equals(TrackingEvent.SELECT_ITEM)) {
                    tracking.setItemsForTravelInsurance(items);
                } else if (trackingEvent.equals(TrackingEvent.REMOVE_FROM_CART)) {
                    tracking.setItemsForTravelInsurance(new ArrayList<>());
                }
                break;
            default:
                break;
        }

        getModel().trackEvent(trackingEvent, service, tracking, (long) services.size());
        saveTracking();
    }

    /**
     * Runs only when a young-discount id exists, the user is loaded, the id differs from the
     * user's document, the outbound fare has travellers, and it has not run before. The first
     * traveller with the booking's young-discount promotion code gets a passport person with that
     * id and empty names. It is applied to the header passenger, or else the first passenger, and
     * the editor opens.
     */
    private void applyYoungDiscountPassenger() {
        if (booking.getYoungDiscountPersonalId() != null
                && user != null
                && !user.getDocumentIdentityUserModel().getValue().equals(booking.getYoungDiscountPersonalId())
                && booking.getOutboundJourney().hasFare()
                && booking.getOutboundJourney().getFare().hasTravellers()
                && !youngPassengerFilled) {
            for (TravellerModel traveller : booking.getOutboundJourney().getFare().getTraveller().getTravellers()) {
                if (traveller.getPromotionCode().equals(booking.getYoungDiscountPromotionCode())) {
                    DocumentIdentityUserModel youngPassengerUserModel = new DocumentIdentityUserModel(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT, booking.getYoungDiscountPersonalId());
                    PersonModel personModel = new PersonModel(1, "", "", youngPassengerUserModel, new DateModel().getDate());
                    PassengerModel youngPassenger = passenger != null ? passenger : getFirstPassenger();
                    youngPassenger.setPersonModel(personModel);
                    getModel().navigateToEditPassenger(youngPassenger);
                    youngPassengerFilled = true;
                    return;
                }
            }
        }
    }

    /**
     * PETS opens seat info, SPORT_MATERIAL opens seat selection and PREMIUM opens its result. Any
     * other type returns without navigating.
     */
    private void navigateForService(AdditionalService service) {
        switch (service.serviceType) {
            case PETS:
                getModel().navigateToSeatInfo();
                return;
            case SPORT_MATERIAL:
                getModel().navigateToSeatSelection();
                return;
            case PREMIUM:
                getModel().navigateToResult(service.getSortOrder());
                return;
            default:
                return;
        }
    }

    /**
     * Counts toward the add-to-cart total: each ticked premium item, with 305 or 310 also raising
     * the baggage flag; a ticked insurance item; and non-empty pets and sport lists, one each. A
     * ticked seat only raises its flag and management costs only raise theirs. Example: insurance,
     * premium 305 and pets items give 3.
     */
    private void trackAddToCart() {
        int selected = 0;
        for (Visitable visitable : services) {
            if (visitable != null) {
                if (visitable instanceof PremiumService && (((PremiumService) visitable).getSortOrder() == 305 || ((PremiumService) visitable).getSortOrder() == 310) && ((PremiumService) visitable).required) {
                    tracking.setAdditionalServiceBaggage(true);
                    selected++;
                } else if (!(visitable instanceof PremiumService) || !((PremiumService) visitable).required) {
                    if (visitable instanceof TravelInsuranceService && ((TravelInsuranceService) visitable).required) {
                        selected++;
                    }
                } else {
                    selected++;
                }

                if (visitable instanceof ChangeSeatService && ((ChangeSeatService) visitable).required) {
                    tracking.setAdditionalServiceSeat(true);
                }
            }
        }

        if (!tracking.getItemsForPets().isEmpty()) {
            tracking.setAdditionalServicePet(true);
            selected++;
        }
        if (!tracking.getItemsForCydaVik().isEmpty()) {
            tracking.setAdditionalServiceSport(true);
            selected++;
        }
        if (!tracking.getItemsFormManagementCosts().isEmpty()) {
            tracking.setAdditionalServiceManage(true);
        }

        tracking.setAdditionalServicesNumber(selected);
        saveTracking();
        getModel().trackEvent(TrackingEvent.ADD_TO_CART, null, tracking, (long) services.size());
    }

    /**
     * updateContinueToPayment reads mainFlow before it is restored here, so after a rollback this
     * final set-all still runs quietly.
     */
    private void finishCart() {
        this.trackAddToCart();
        updateContinueToPayment(Boolean.TRUE);
        mainFlow = true;
    }

    /**
     * The fixed seat label comes first when the seat item has an amount, followed by plain then
     * premium names. Names are taken from the models, so hidden premium services are included.
     */
    private List<String> getServiceNames() {
        List<String> itemNames = new ArrayList<>();
        if (seatChangeService != null && seatChangeService.getAmount() != null) {
            itemNames.add("Cambio asiento");
        }

        for (AdditionalServiceModel serviceModel : serviceModels) {
            itemNames.add(serviceModel.getName());
        }

        for (AdditionalServiceModel serviceModel : premiumServiceModels) {
            itemNames.add(serviceModel.getName());
        }

        return itemNames;
    }

    /**
     * The repository must hold the current model before the job runs, because the job itself takes
     * no argument.
     */
    private void saveTracking() {
        cancelRepository.setTrackingModel(tracking);
        saveTrackingJob.execute(jobInvoker);
    }

    /**
     * Builds a main passenger from promo data with a fresh DateModel date as birth date. A missing
     * passenger type throws from requireNonNull, and a non-numeric one throws
     * NumberFormatException from parseInt.
     */
    private PassengerModel buildPassenger(PassengerInfo info) {
        String name = info.getPassengerFirstName();
        String surname = info.getPassengerLastName();
        DocumentIdentityUserModel documentIdentityUserModel = new DocumentIdentityUserModel(DocumentIdentityUserModel.getDocumentByCodeType(info.getPassengerPersonalIdType()), info.getPassengerPersonalId());
        Date birthDate = new DateModel().getDate();
        PersonModel personModel = new PersonModel(1, name, surname, documentIdentityUserModel, birthDate);
        String discountType = info.getPassengerType();
        Objects.requireNonNull(discountType);
        TypePassengerModel typePassengerModel = new TypePassengerModel(0, Integer.parseInt(discountType), false, "", 0, 0, true);
        PassengerModel passengerModel = new PassengerModel(1, typePassengerModel, personModel);
        passengerModel.setMainPassenger(true);
        return passengerModel;
    }

    /**
     * Close-open-return bookings re-render only their seat items, and a seat item also updates the
     * seat view.
     */
    private void updateSeatsView(AdditionalService savedService) {
        if (booking.isCloseOpenReturn()) {
            getModel().showServices(getChangeSeatServices());
        }

        if (savedService instanceof ChangeSeatService) {
            getModel().updateChangeSeats((ChangeSeatService) savedService, booking);
        }
    }

    /**
     * Like a save, the delete targets the first passenger. During a rollback (mainFlow false) it
     * runs quietly.
     */
    private void removeServiceSelection(AdditionalService service) {
        AdditionalServiceModel serviceModel = findAdditionalService(service);
        deleteServiceUseCase.setSelection(getFirstPassenger(), serviceModel);
        if (mainFlow) {
            deleteServiceJob.execute(jobInvoker);
            return;
        }
        deleteServiceJob.executeQuietly(jobInvoker);
    }

    /**
     * First every SELECTED seat in every grid becomes FREE with no passenger. Then grid i is
     * paired with outgoing bus i, and each of that bus's seats replaces the grid seat with the
     * same label number. Seats on return buses are not copied back.
     */
    private void resetSeatSelection() {
        for (List<SeatModel> lists : busSeatLists) {
            for (SeatModel seatModel : lists) {
                if (seatModel.getType().equals(SeatType.SELECTED)) {
                    seatModel.setType(SeatType.FREE);
                    seatModel.setPassenger(null);
                }
            }

            for (SeatModel reservedSeat : busesSeatsSelected.getOutgoingBuses().get(busSeatLists.indexOf(lists)).getSeats()) {
                for (int j = 0; j < lists.size(); j++) {
                    SeatModel seatModel = lists.get(j);
                    if (seatModel.getLabelNumber().equals(reservedSeat.getLabelNumber())) {
                        lists.set(lists.indexOf(seatModel), reservedSeat);
                        break;
                    }
                }
            }
        }
    }

    private void runDeleteInsuranceJob() {
        deleteInsuranceJob.execute(jobInvoker);
    }

    /**
     * Direct removal: delete, untick and track, with the list price as the tracked price.
     */
    private void removeService(AdditionalService service) {
        removeServiceSelection(service);
        markDeselected(service, service.getDescription());
        trackEvent(TrackingEvent.REMOVE_FROM_CART, service, tracking, service.getPrice());
    }

    /**
     * Mirrors selectService for an item already ticked. Insurance goes through the insurance
     * delete task, a single passenger without return or with ADJ_SEAT removes directly, and
     * everything else goes to navigateForService.
     */
    private void deselectService(AdditionalService service) {
        if (isTravelInsurance(service)) {
            runDeleteInsuranceJob();
            markDeselected(service, service.getDescription());
            trackEvent(TrackingEvent.REMOVE_FROM_CART, service, tracking, service.getPrice());
            return;
        }
        if (isSinglePassenger() && !hasReturnJourney()) {
            removeService(service);
            return;
        }
        if (isSinglePassenger() && service.serviceType == AdditionalServiceType.ADJ_SEAT) {
            removeService(service);
            return;
        }
        navigateForService(service);
    }

    private void onSaveServiceError(JobError error) {
        getModel().showError(error);
    }

    /**
     * Errors from the quiet rollback delete are not shown.
     */
    private void onDeleteServiceError(JobError error) {
        if (mainFlow) {
            getModel().showError(error);
        }
    }

    /**
     * The screen closes whether or not the seat clearing succeeds.
     */
    private void onChangeSeatError(JobError error) {
        getModel().finish();
    }

    private void onDeleteInsuranceError(JobError error) {
        getModel().showError(error);
    }

    /**
     * Always runs with execute, so save errors show even when mainFlow is false.
     */
    private void addServiceSelection(AdditionalService service) {
        AdditionalServiceModel serviceModel = findAdditionalService(service);
        addServiceUseCase.setSelection(getFirstPassenger(), serviceModel);
        saveServiceJob.execute(jobInvoker);
    }

    public void setSeatsSelected(List<SeatsSelectedModel> seatsSelectedModels) {
        this.seatsSelected = seatsSelectedModels;
    }

    /**
     * Sends fee flex back through onServiceClick, which toggles it according to its current tick.
     * Nothing happens until findFeeFlexService has found it.
     */
    public void reselectFeeFlex() {
        AdditionalService service = feeFlexService;
        if (service != null) {
            onServiceClick(service);
        }
    }

    public void confirmFeeFlex() {
        feeFlexConfirmed = true;
    }

    public void reselectFeeFlexPass() {
        AdditionalService service = feeFlexPassService;
        if (service != null) {
            onServiceClick(service);
        }
    }

    public void skipFeeFlexPass() {
        feeFlexPassSkipped = true;
    }

    public List<SelectorPassengerModel> getPassengerModels() {
        return passengerModels;
    }

    /**
     * Returns the CDN value from search params once loaded, and the fixed default string
     * otherwise.
     */
    public String getDocumentUrl() {
        return label != null ? label : "https://www.coachline.example/documents/21643679/36257950/";
    }

    /**
     * required doubles as the ticked state, so a tap on a ticked item deselects it and any other
     * tap selects it.
     */
    public void onServiceClick(AdditionalService service) {
        this.selectedService = service;
        if (service.required) {
            deselectService(service);
            return;
        }
        selectService(service);
    }

    /**
     * Marking modify-seats as requested makes resolveFeeFlexFlow offer the fee-flex dialog later.
     */
    public void onModifySeatsClick() {
        getModel().navigateToSeatChange(0, new ArrayList<>());
        changeSeatsRequested = true;
        getModel().trackModifySeatsClick();
    }

    public List<SeatsSelectedModel> getSeatsSelected() {
        return this.seatsSelected;
    }

    /**
     * Every item of the type is updated, and each match starts its own set-all, so two matching
     * items give two runs.
     */
    public void setServiceSelectedByType(AdditionalServiceType serviceType, boolean selected, String code) {
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null && services.get(i) instanceof AdditionalService &&
                    ((AdditionalService) services.get(i)).serviceType == serviceType) {
                setServiceSelected((AdditionalService) services.get(i), selected, code);
            }
        }
    }

    /**
     * code is unboxed, so a null code throws.
     */
    public void setServiceSelectedByCode(Integer code, boolean selected, String message) {
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null && services.get(i) instanceof AdditionalService &&
                    ((AdditionalService) services.get(i)).getSortOrder() == code.intValue()) {
                setServiceSelected((AdditionalService) services.get(i), selected, message);
            }
        }
    }

    /**
     * Maps the current bus seats into the stored selection before the view shows it.
     */
    public void onSelectSeats() {
        this.setSeatsSelected(seatsSelected = seatStore.map(busesSeatsSelected));
        getModel().showSelectedSeats();
    }

    /**
     * Removes the last item, which must be the show-more SimpleAdditionalService appended by rebuildServices. A second
     * call would remove a real service.
     */
    public void restoreHiddenServices() {
        List<Visitable> services = this.services;
        services.remove(services.size() - 1);
        this.services.addAll(hiddenServices);
        getModel().trackServicesExpanded();
        getModel().showServices(this.services);
    }

    /**
     * Search params and booking load in parallel; only the booking result drives the rest of the
     * chain.
     */
    public void reloadBooking() {
        runSearchParamsJob();
        runBookingJob();
    }

    /**
     * The flag is set before the booking job so the seat step already sees it.
     */
    public void setFinishOnComplete() {
        finishOnComplete = true;
        runSearchParamsJob();
        runBookingJob();
    }

    public void runBookingJob() {
        bookingJob.execute(jobInvoker);
    }

    /**
     * In finishOnComplete mode the screen closes directly. Otherwise the seat clearing runs first
     * and its callbacks close it.
     */
    public void onBack() {
        if (finishOnComplete) {
            getModel().finish();
            return;
        }
        changeSeatMarkerJob.execute(jobInvoker);
    }

    @Override
    protected void onModelUpdated() {
    }

    public void confirmSeatChoice() {
        seatChoiceConfirmed = true;
    }

    public void openWebView(String webviewTitle, String webviewUrl) {
        getModel().navigateToWebView(webviewTitle, webviewUrl);
    }

    /**
     * hasDiscounts is set before the summary refresh so that the resulting summary can show the
     * discount error. Only discounts with type code 56 are tracked.
     */
    public void onPassengerSelected(PassengerModel passenger) {
        hasDiscounts = passenger.hasDiscounts();
        refreshBookingSummary(false);
        getModel().showPassenger(passenger);
        if (passenger.hasDiscounts()) {
            for (PassengerDiscount discount : passenger.getDiscountModels()) {
                if (discount.getTypeCode() == 56) {
                    getModel().trackDiscount(discount.getName());
                }
            }
        }
    }

    public void showInfoDialog(String infoTitle, String infoDescription) {
        getModel().showHtmlInfoDialog(infoTitle, infoDescription);
    }

    /**
     * Ignored entirely unless fromBuses is true. Otherwise it stores the amount and passengers,
     * then loads the selected seats, whose handler reads amount.
     */
    public void setMinPriceAndPassengers(boolean fromBuses, Double amount, List<SelectorPassengerModel> passengers) {
        if (fromBuses) {
            this.amount = amount;
            this.passengerModels = passengers;
            runSelectedBusSeatsJob();
        }
    }

    /**
     * Opens the editor with the header passenger, which showPassengerHeader sets only for single
     * busplus bookings.
     */
    public void showPassengerEdit() {
        getModel().navigateToEditPassenger(passenger);
    }

    /**
     * Only unticks the matching rows in the view; unlike setServiceSelectedByType it starts no
     * set-all.
     */
    public void refreshServicesOfType(AdditionalServiceType type) {
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null) {
                Object item = services.get(i);
                if (item instanceof AdditionalService) {
                    AdditionalService service = (AdditionalService) item;
                    if (service.serviceType == type) {
                        markDeselected(service, service.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Same as refreshServicesOfType but matched by sort order; a null code throws on unboxing.
     */
    public void refreshServiceByCode(Integer code) {
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) != null) {
                Object item = services.get(i);
                if (item instanceof AdditionalService) {
                    AdditionalService service = (AdditionalService) item;
                    if (service.getSortOrder() == code.intValue()) {
                        markDeselected(service, service.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Public entry to the dialog chain, called again after each dialog so the flags set in the
     * meantime take effect.
     */
    public void checkDialogs() {
        resolveNextDialog();
    }
}
