/*
 * Runs the edit screen for one passenger of a booking. requestBooking loads the booking, and
 * onBookingLoaded checks for the young discount. From there the flow goes either straight to the
 * discount rows, or to a user lookup, the frequent passenger load, row building and selection,
 * which ends by requesting those rows too. Form edits update the text filters and re-run
 * validation. A submit persists the passenger into the booking, first inserting it as a frequent
 * passenger when asked. Every async result comes back through a JobExecution handler that updates
 * shared fields (passenger, booking, user, passengerViewModels, passengerRows and one-shot flags).
 * setPassenger must run before requestBooking, because the handlers dereference passenger.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import jobs.EventJobExecution;

import jobs.JobExecution;

import jobs.JobInvoker;

import injection.AppViewInjector;

import mapper.PaymentTypeMapper;

import app.googlepay.response.BookingSummaryHolder;

import app.booking.payment.BookingSummaryTask;

import app.passengers.PersistPassengerUseCase;

import app.passengers.LoadFrecuencyPassengersTask;

import app.passengers.InsertFrecuencyPassengerTask;

import app.passengers.DeleteFrecuencyPassengerTask;

import app.login.usecase.CurrentUserCallable;

import app.booking.tasks2.PassengerDiscountsTask;

import app.tasks.BookingTrackingTask;

import app.mapping3.PersonMapper;

import app.mapping3.PassengerMapper;

import app.mapping3.JourneyMapper;

import app.passenger.model.PassengerDiscount;

import booking.BookingWithTracking;

import shared.results.PairedItemLists;

import jobevents.JobError;

import app.booking.models.PassengerInfo;

import passenger.item.EmptyPassengerItem;

import passenger.item.NullExtendedItem;

import passenger.item.PassengerItem;

import passenger.item.PassengerViewModel;

import passenger.item.PassengerFormData;

import discounts.LargeFamiliesCardView;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.responses.PersistPassengerInBookingResponse;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Every handler below reaches the screen through getModel(), inherited from BasePresenter.
 */
public class SinglePassengerPresenter extends BasePresenter<SinglePassengerView> {

    private final JobInvoker jobInvoker;
    /**
     * Result handlers for the async jobs, built once in initSubscribers. Each is run by calling
     * execute with jobInvoker.
     */
    private JobExecution<BookingWithTracking> bookingSubscriber;
    private final BookingTrackingTask bookingTrackingTask;
    private final LoadFrecuencyPassengersTask loadObreNixTask;
    private final PassengerDiscountsTask passengerDiscountsTask;
    private final InsertFrecuencyPassengerTask insertFrequentPassengerTask;
    private final EventJobExecution eventJobExecution;
    private final PersistPassengerUseCase persistPassengerUseCase;
    private final DeleteFrecuencyPassengerTask deleteFrequentPassengerTask;
    private final CurrentUserCallable currentUserCallable;
    private final PersonMapper personMapper;
    private final PassengerMapper passengerMapper;
    private final PaymentTypeMapper<PassengerDiscount, PassengerItem> discountItemMapper;
    private final InputNameValidation nameValidation;
    private final InputPassportValidation passportValidation;
    private final InputDocumentValidation documentValidation;
    private final InputNieValidation nieValidation;
    private final BookingSummaryTask bookingSummaryTask;

    /**
     * Current text of the name, surname and document inputs. They are null until the first edit
     * and after clearFormFields, and isDocumentValid returns false while documentFilter is null.
     */
    private String nameFilter;
    private String surnameFilter;
    private String documentFilter;
    /**
     * Chooses the branch in showNextScreen. When true, the passenger is handed to the view;
     * otherwise only save is enabled.
     */
    private boolean fromSummary;
    /**
     * The passenger being edited, injected through setPassenger. Its person and discounts are
     * overwritten in place by form, user fill, row selection and reset.
     */
    private PassengerModel passenger;
    /**
     * Discount rows, null until the first discount result. buildPassengerRows replaces the list on
     * each result, so callers check hasPassengerRows first.
     */
    private List<LargeFamiliesCardView> passengerRows;
    private BookingModel booking;
    /**
     * Picks the validator in isDocumentValid. Before any passenger or row sets a type, the NIF
     * default routes input to documentValidation.
     */
    private DocumentIdentityUserModel.TypeDocumentIdentity documentType = DocumentIdentityUserModel.TypeDocumentIdentity.NIF;
    /**
     * Only checkYoungDiscount sets this, and only ever to true. Once set it stays true for this
     * presenter, and document validation is skipped from then on.
     */
    private boolean youngDiscountApplied = false;
    /**
     * Set by updateDiscountModels and cleared in onPassengerPersisted. It stops a
     * discount-triggered persist from requesting the summary.
     */
    private boolean skipNextLoad = false;
    /**
     * Person handed to setPerson, later read by showObreNix for its message.
     */
    private PersonModel person;
    /**
     * Exposed through isContinueEnabled. It is set from selection state, and from whether the
     * selected person is the logged-in user.
     */
    private boolean continueEnabled = true;
    private UserModel user;
    /**
     * Set by fillPassengerFromUser, so the next persist result opens the next screen. In
     * showNextScreen it also decides whether save is enabled.
     */
    private boolean passengerFromUser = false;
    /**
     * Last aggregate received by loadObreNix. addObreNix reads its passengers.
     */
    private FrecuencyPassengerAggregate frequentAggregate;
    /**
     * Set on form submit so the persist result opens the next screen. Cleared early when the
     * submit stops at incomplete discounts.
     */
    private boolean personFromForm;

    /**
     * Rows of selectable passengers. loadObreNix clears and rebuilds the list; the promo or
     * logged-user row goes in at index 0, and index 0 is what gets auto-selected.
     */
    private final List<PassengerViewModel> passengerViewModels;
    /**
     * All three return an aggregate but wrap different tasks: load, insert and delete of frequent
     * passengers.
     */
    private JobExecution<FrecuencyPassengerAggregate> passengerSubscriber,newPassengerSubscriber,frequentSubscriber;
    private JobExecution<PairedItemLists> promoSubscriber;
    private JobExecution<BookingSummaryHolder> summarySubscriber;
    private JobExecution<UserModel> userSubscriber,userSelectSubscriber;
    private JobExecution<PersistPassengerInBookingResponse> persistPassengerSubscriber;


    public SinglePassengerPresenter(AppViewInjector appViewInjector,
                                    JobInvoker jobInvoker,
                                    BookingTrackingTask bookingTrackingTask,
                                    LoadFrecuencyPassengersTask loadObreNixTask,
                                    InsertFrecuencyPassengerTask insertFrequentPassengerTask,
                                    PassengerDiscountsTask passengerDiscountsTask,
                                    CurrentUserCallable currentUserCallable,
                                    EventJobExecution eventJobExecution,
                                    PersistPassengerUseCase persistPassengerUseCase,
                                    DeleteFrecuencyPassengerTask deleteFrequentPassengerTask,
                                    PersonMapper personMapper,
                                    PassengerMapper passengerMapper,
                                    JourneyMapper journeyMapper,
                                    InputNameValidation nameValidation,
                                    InputDocumentValidation documentValidation,
                                    InputPassportValidation passportValidation,
                                    InputNieValidation nieValidation,
                                    BookingSummaryTask bookingSummaryTask) {

        super(appViewInjector);
        this.jobInvoker = jobInvoker;
        this.bookingTrackingTask = bookingTrackingTask;
        this.loadObreNixTask = loadObreNixTask;
        this.insertFrequentPassengerTask = insertFrequentPassengerTask;
        this.passengerDiscountsTask = passengerDiscountsTask;
        this.eventJobExecution = eventJobExecution;
        this.persistPassengerUseCase = persistPassengerUseCase;
        this.deleteFrequentPassengerTask = deleteFrequentPassengerTask;
        this.currentUserCallable = currentUserCallable;
        this.personMapper = personMapper;
        this.passengerMapper = passengerMapper;
        // journeyMapper is used only to build this mapper and is not kept.
        this.discountItemMapper = new PaymentTypeMapper<>(journeyMapper);
        this.nameValidation = nameValidation;
        this.passportValidation = passportValidation;
        this.documentValidation = documentValidation;
        this.nieValidation = nieValidation;
        this.bookingSummaryTask = bookingSummaryTask;
        this.passengerViewModels = new ArrayList<>();
        // Built here so every public request method finds its subscriber ready.
        initSubscribers();

    }

    @Override
    protected void onModelUpdated() {

    }

    // Wires each task to its result and error handlers.
    private void initSubscribers() {


        // Each init assigns only its own field, so this order carries no dependency.
        initBookingSubscriber();
        initPersistSubscriber();
        initPassengerSubscriber();
        initUserSubscriber();
        initUserSelectSubscriber();
        initNewPassengerSubscriber();
        initFrequentSubscriber();
        initPromoSubscriber();
        initSummarySubscriber();
    }

    private void initFrequentSubscriber() {
        // Delete job. The result goes to showObreNix, which reads the person stored by setPerson.
        this.frequentSubscriber = new JobExecution<FrecuencyPassengerAggregate>(deleteFrequentPassengerTask).
                onResult(this::showObreNix)
                .onError(JobError.class, this::showPersistError)
                .using(eventJobExecution);
    }

    private void initBookingSubscriber() {

        // Booking load that starts the screen flow in onBookingLoaded.
        this.bookingSubscriber = new JobExecution<BookingWithTracking>(bookingTrackingTask)
                .onResult( this::onBookingLoaded)
                .onError(JobError.class, this::showFrequentError)
                .using(eventJobExecution);
    }

    private void initPromoSubscriber() {

        // Discount rows job. A failure shows the same delete confirm the view gets when no rows
        // exist.
        promoSubscriber = new JobExecution<PairedItemLists>(passengerDiscountsTask).
                onResult(this::onPromoLoaded)
                .onError(JobError.class, this::onAggregateFailed)
                .using(eventJobExecution);
    }

    private void initPersistSubscriber() {
        // Persists passenger into the booking. onPassengerPersisted then decides between the next
        // screen and the summary.
        this.persistPassengerSubscriber = new JobExecution<PersistPassengerInBookingResponse>( persistPassengerUseCase).
                onResult( this::onPassengerPersisted)
                .onError(JobError.class, this::showPersistFailure)
                .using(eventJobExecution);
    }

    private void initPassengerSubscriber() {
        // Loads frequent passengers for the current passenger and the booking's passengers, set
        // just before each run in requestPassengerAssignment.
        this.passengerSubscriber = new JobExecution<FrecuencyPassengerAggregate>(loadObreNixTask)
                .onResult(this::loadObreNix)
                .onError(JobError.class, this::showUserError)
                .using(eventJobExecution);
    }

    private void initNewPassengerSubscriber() {
        // Inserts the passenger as frequent. On success onObreNixShown continues to the booking
        // persist.
        this.newPassengerSubscriber = new JobExecution<FrecuencyPassengerAggregate>(insertFrequentPassengerTask).
                onResult(this::onObreNixShown)
                .onError(JobError.class, this::showNewPassengerError)
                .using(eventJobExecution);
    }

    private void initUserSubscriber() {
        // Same callable as userSelectSubscriber. This one sets up the screen; a failure still
        // continues the flow without a user.
        this.userSubscriber = new JobExecution<UserModel>(currentUserCallable)
                .onResult(this::onUserSelected)
                .onError(JobError.class, this::onNewPassengerError)
                .using(eventJobExecution);
    }

    private void initUserSelectSubscriber() {
        // Same callable as userSubscriber, but the result fills the passenger from the user and
        // persists.
        this.userSelectSubscriber = new JobExecution<UserModel>(currentUserCallable)
                .onResult(user -> fillPassengerFromUser(user))
                .onError(JobError.class, this::onNewPassengerError)
                .using(eventJobExecution);
    }

    private void initSummarySubscriber() {
        // Summary result goes to showSummary, which ignores a null holder.
        this.summarySubscriber = new JobExecution<BookingSummaryHolder>( bookingSummaryTask).
                using(eventJobExecution)
                .onResult(holder -> showSummary(holder))
                .onError(JobError.class, this::showPassengerError);
    }




    /**
     * The user is stored first, because updateTravelerScreen and the later row building read it.
     */
    private void onUserSelected(UserModel model) {
        this.user=model;
        getModel().dismissDialog();
        updateTravelerScreen();
        requestPassengerAssignment();
    }


    /**
     * personFromForm is set before any persist, so the result routes to showNextScreen. If a
     * prepaid discount lacks card data, the view goes back and the flag is cleared because nothing
     * is persisted.
     */
    public void onPassengerFormSubmitted(PassengerFormData formData) {
        this.personFromForm = true;
        PersonModel personModel = personMapper.map(formData);
        this.passenger.setPersonModel(personModel);
        if(hasIncompleteDiscounts()){
            getModel().goBack();
            personFromForm=false;
        }else{

            // A document not yet in the rows, with saveAsFrequent, inserts a frequent passenger
            // first; its result then persists. A document already in the rows persists directly,
            // even when saveAsFrequent is set.
            if(!containsPassenger(personModel) && formData.saveAsFrequent){
                persistLoggedPassenger();

            }else {
                persistPassengerInBooking();

            }
        }

    }

    /**
     * The aggregate is not read. Persisting needs an outbound journey or outbound package in the
     * booking; without a booking or either of these, the flow moves straight to the next screen.
     */
    private void onObreNixShown(FrecuencyPassengerAggregate aggregate) {

        getModel().showInfoMessage( passenger.getNameSurname());
        if (booking != null && (booking.hasOutboundJourney() || booking.hasOutboundJourneyPackage())) {
            persistPassengerInBooking();
        } else {
            showNextScreen();
        }
    }

    /**
     * Form and user-fill submissions go on to the next screen. Any other persist asks for a
     * summary only for a single non-plus passenger, and not when the persist came from a discount
     * change. The one-shot flags are cleared here after every result.
     */
    private void onPassengerPersisted(PersistPassengerInBookingResponse response) {

        if (personFromForm || passengerFromUser) {
            showNextScreen();
        } else if (isSingleNonPlusPassenger() && !skipNextLoad) {
            requestSummary();
        }
        this.personFromForm = false;
        this.passengerFromUser = false;
        this.skipNextLoad = false;
    }



    /**
     * booking must be assigned before checkYoungDiscount reads it. A young discount skips the user
     * lookup and goes straight to discount rows. Otherwise the lookup leads to assignment and
     * loadObreNix, which also requests them.
     */
    private void onBookingLoaded(BookingWithTracking bookingWithTracking) {

        this.booking = bookingWithTracking.getBooking();
        checkYoungDiscount();
        if (youngDiscountApplied) {
            requestBookingPricing();
        } else {
            requestUserLookup();
        }
        trackEditPassengers(bookingWithTracking.getTracking());
    }

    /**
     * Rows must be built before syncDiscountSelection, because it searches passengerRows for the
     * passenger's current discounts.
     */
    private void onPromoLoaded(PairedItemLists lists) {

        buildPassengerRows(lists);
        syncDiscountSelection();
        showPassengerRows();
    }

    private void onAggregateFailed(JobError error) {
        getModel().showDeleteConfirm();
    }

    private void showFrequentError(JobError error) {
        getModel().showError(error);
    }

    private void showUserError(JobError error) {

        getModel().showError(error);
    }

    private void showPassengerError(JobError error) {

        getModel().showError(error);
    }

    private void showPersistError(JobError error) {
        getModel().showError(error);
    }
    private void showNewPassengerError(JobError error) {
        getModel().showError(error);
    }

    private void showPersistFailure(JobError error) {
        getModel().showError(error);
    }

    // Without a user the screen is still set up and the passenger assigned.
    private void onNewPassengerError(JobError error) {
        updateTravelerScreen();
        requestPassengerAssignment();
    }

    /**
     * Entry point of the flow. setPassenger must have run first, since later handlers read
     * passenger.
     */
    public void requestBooking() {
        bookingSubscriber.execute(jobInvoker);
    }

    private void requestSummary() {
        summarySubscriber.execute(jobInvoker);
    }

    public void requestUserLookup() {
        userSubscriber.execute(jobInvoker);
    }

    public void requestUserChange(){
        userSelectSubscriber.execute(jobInvoker);
    }

    /**
     * Parameters go on the shared task just before execute. A second call before the first
     * finishes overwrites them.
     */
    private void requestBookingPricing() {
        passengerDiscountsTask.setParameters(passenger.getTypePassengerModel(),
                booking.getOutboundJourney(),
                booking.getReturnJourney(),
                booking.getOutboundJourneyPackageModel(),
                booking.getReturnJourneyPackageModel());
        promoSubscriber.execute(jobInvoker);
    }

    /**
     * Needs booking loaded. The context is set on the task right before execution.
     */
    private void requestPassengerAssignment() {
        this.loadObreNixTask.setContext(passenger, booking.getPassengersBooking());
        this.passengerSubscriber.execute(jobInvoker);
    }

    /**
     * The information text is toasted only when non-null and non-empty. The summary itself is
     * shown regardless.
     */
    private void showSummary(BookingSummaryHolder holder) {
        if(holder!=null) {
            SummaryBookingModel model = holder.getSummary();
            if (model.getInformation() != null && !model.getInformation().isEmpty()) {
                getModel().showToast(model.getInformation());
            }
            getModel().showBookingSummary(model);
        }
    }

    /**
     * Retry only resets the view to its empty state; no job is run.
     */
    public void onRetry() {

        getModel().showEmptyState();
    }

    /**
     * The flag is set before persisting, so the persist result opens the next screen. The person
     * gets id 1, the user's name, surname and document, and a birth date from a new DateModel.
     */
    private void fillPassengerFromUser(UserModel model) {
        passengerFromUser=true;
        PersonModel person = new PersonModel(1, model.getName(),
                model.getSurname(), model.getDocumentIdentityUserModel(), new DateModel().getDate());
        this.passenger.setPersonModel(person);
        this.passenger.setUserModel(model);
        persistPassengerInBooking();
    }

    /**
     * Builds a row for the logged-in user with no discounts and puts it first.
     */
    private void addLoggedUserPassenger() {
        PersonModel person = new PersonModel(1, user.getName(),
                user.getSurname(), user.getDocumentIdentityUserModel(), new DateModel().getDate());
        PassengerModel passenger = new PassengerModel(1, this.passenger.getTypePassengerModel(), person);
        passenger.setDiscountModels(null);
        // This reduces to: the logged user is already a booking passenger but is not the passenger
        // being edited. In that case no row is added.
        if (!isLoggedUserPassenger() && (isLoggedUserInBooking() || isLoggedUserPassenger())) {
            return;
        }

        PassengerViewModel viewModel = passengerMapper.reverse(passenger);
        // The new row is marked selected when any row is already selected, so two rows can show as
        // selected.
        if (hasSelectedPassenger()) {
            viewModel.setSelected(true);
        }
        this.passengerViewModels.add(0, viewModel);
    }

    /**
     * The user row is added only for an isJalraVikUser user, and only when the booking has no
     * valid promo aggregate. applyPromoDiscount adds its row only when one is valid, so at most
     * one of the two inserts a row here.
     */
    private void addPlusUserPassenger() {

        if (user != null && this.user.isJalraVikUser()) {
            if (booking.getPromoAggregate() == null || !booking.getPromoAggregate().isValid()) {
                addLoggedUserPassenger();
            }
        }
    }

    /**
     * frequentAggregate must already be set. Passengers are appended in aggregate order after the
     * list is cleared.
     */
    private void addObreNix() {
        if (frequentAggregate.hasPassengers()) {
            for (PassengerModel passenger : frequentAggregate.getPassengers()) {
                this.passengerViewModels.add(passengerMapper.reverse(passenger));

            }
        }
    }

    /**
     * Same person means equal name, surname and document value. Any missing passenger, person or
     * user gives false.
     */
    private boolean isLoggedUserPassenger() {
        return this.passenger != null &&
                this.passenger.getPersonModel() != null &&
                this.user != null &&
                this.passenger.getPersonModel().getName().equals(this.user.getName()) &&
                this.passenger.getPersonModel().getSurname().equals(this.user.getSurname()) &&
                this.passenger.getPersonModel().getDocumentIdentityUserModel().
                        getValue().equals(this.user.getDocumentIdentityUserModel().getValue());
    }

    /**
     * Scans the booking passengers, skipping those without a person. It returns true at the first
     * one matching the user's name, surname and document value.
     */
    private boolean isLoggedUserInBooking() {

        if (user != null && booking.getPassengersBooking().getPassengerModels() != null) {
            for (PassengerModel passengerModel : booking.getPassengersBooking().getPassengerModels()) {
                if (passengerModel.getPersonModel() != null)
                    if (passengerModel.getName().equals(user.getName()) &&
                            passengerModel.getSurname().equals(user.getSurname()) &&
                            passengerModel.getDocumentIdentityUserModel().getValue().equals(user.getDocumentIdentityUserModel().getValue())) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * The list is cleared first so repeated loads do not duplicate rows. Frequent passengers go in
     * first, then the user and promo rows at index 0. The rows are shown before
     * refreshPassengerState, which may select the first one. Discount rows are requested on every
     * load; the summary only for a single non-plus passenger.
     */
    private void loadObreNix(FrecuencyPassengerAggregate aggregate) {

        passengerViewModels.clear();
        this.frequentAggregate = aggregate;
        addObreNix();
        addPlusUserPassenger();
        applyPromoDiscount();
        getModel().showDiscounts(passengerViewModels);
        refreshPassengerState();
        if (isSingleNonPlusPassenger()) {
            requestSummary();
        }
        requestBookingPricing();
        if (!passengerViewModels.isEmpty()) {
            getModel().showDetails();
        }
    }

    /**
     * Example: one passenger and no user gives true. One passenger with an isJalraVikUser user
     * gives false. Two passengers always give false.
     */
    private boolean isSingleNonPlusPassenger() {
        return booking.getTotalPassenger() == 1 && (user == null || !user.isJalraVikUser());
    }

    /**
     * A passenger that already has a person is matched against the rows. Continue is disabled when
     * that person is the logged-in user. Otherwise the form is reset, and an isJalraVikUser with
     * rows gets the first row auto-selected.
     */
    private void refreshPassengerState() {
        if (passenger.hasPerson()) {
            resolveExistingPassenger();
            setContinueEnabled(!isLoggedUserPassenger());
            getModel().showRetry();
        } else {

            resetForm();
            setContinueEnabled(true);
            if (passengerViewModels.isEmpty()) {
                getModel().showProgressBar();

            }
            if (user != null && user.isJalraVikUser() && !passengerViewModels.isEmpty()) {
                selectFrequentPassenger(passengerViewModels.get(0));
            }

        }

    }

    /**
     * documentType is taken from the passenger before any row is shown, so validation uses the
     * passenger's own type.
     */
    private void resolveExistingPassenger() {
        this.documentType = passenger.getDocumentIdentityUserModel().getTypeDocumentIdentity();
        PassengerViewModel selectedRow = findSelectedPassengerRow();

        // With the promo's only-NIF/NIE flag equal to "S" and a document value equal to
        // "PASSPORT", the screen stops here without selecting or showing a row.
        if(booking.getPromoAggregate()!=null && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(),"S")){
            if(this.passenger!=null){
                if(Objects.equals(passenger.getDocumentIdentityUserModel().getValue(),"PASSPORT")){
                    getModel().showTermsAccepted();
                    getModel().showEmptyPassengers();
                    return;
                }


            }

        }


        if (selectedRow != null) {
            selectPassengerRow(selectedRow);
        } else {
            showNewPassengerForm();
        }

    }

    /**
     * All rows are deselected, then reselected by person equality. Only rows matching the
     * passenger end up selected, and there may be several.
     */
    private void selectPassengerRow(PassengerViewModel viewModel) {
        getModel().showFrequentFlyer(viewModel);
        deselectAllPassengers();
        selectMatchingPassengers();
        showAddOrNext( viewModel);
        getModel().reloadPassengers();
        getModel().showSwitch();
    }

    /**
     * The view model is built from the passenger for display only and is not added to
     * passengerViewModels.
     */
    private void showNewPassengerForm() {
        PassengerViewModel viewModel = passengerMapper.reverse(this.passenger);
        getModel().showFrequentFlyer(viewModel);
        deselectAllPassengers();
        getModel().reloadPassengers();
        getModel().showSwitch();
        getModel().updateTotal();
    }

    private void selectMatchingPassengers() {
        for (PassengerViewModel viewModel : passengerViewModels) {
            if (isSamePerson(viewModel.getPassenger(), this.passenger)) {
                viewModel.setSelected(true);
            }
        }
    }

    /**
     * Example: the passenger is not the logged user, there are 2 or more rows and the row is
     * visible, so showCancelled runs. With one row, updateTotal runs instead.
     */
    private void showAddOrNext(PassengerViewModel viewModel) {
        if (!isLoggedUserPassenger() && passengerViewModels.size() >= 2 && viewModel.isVisible()) {
            getModel().showCancelled();
        } else {
            getModel().updateTotal();
        }
    }

    /**
     * Returns the first row whose person equals the passenger's, or null when none matches.
     */
    private PassengerViewModel findSelectedPassengerRow() {
        for (PassengerViewModel viewModel : passengerViewModels) {
            if (isSamePerson(viewModel.getPassenger(), this.passenger)) {
                return viewModel;
            }
        }
        return null;
    }

    /**
     * Only a valid promo affects the screen. The confirm button is enabled exactly when its
     * only-NIF/NIE flag is "S".
     */
    private void applyPromoDiscount() {

        if (booking.getPromoAggregate() != null && booking.getPromoAggregate().isValid()) {
            getModel().setConfirmEnabled(Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S"));
            // A promo row is added for a unique ticket, or when the passenger has a person whose
            // document value is not "PASSPORT".
            if ((booking.getUniqueTicket() && booking.getPromoAggregate() != null)
                    || (passenger.hasPerson() &&
                    !Objects.equals(passenger.getDocumentIdentityUserModel().getValue(), "PASSPORT"))) {
                addPassengerFromForm(booking.getPromoAggregate());
            }

        }

    }

    /**
     * The view receives a new list holding the same row objects, so later selection changes on the
     * rows reach what it shows.
     */
    private void showPassengerRows() {
        if (hasPassengerRows()) {
            getModel().showDatePicker();
            getModel().showPassengers(new ArrayList<>(passengerRows));
        } else {
            getModel().showDeleteConfirm();
        }
    }

    /**
     * The screen name is suffixed with the passenger's tracking order, and the booking's passenger
     * count is sent as a string. Then a funnel event is logged with the tracking model.
     */
    private void trackEditPassengers(BookingTrackingModel model) {
        analytics.logScreenViewWithPassengers("Editar datos pasajeros " + passenger.getTrackingOrder()
                , "Funnel", "Datos personales",
                String.valueOf(booking.getPassengersBooking().getTotalPassengers()));

        analytics.logEvent("purchase_route_process", analytics.buildFunnelBundle("02 - Datos personales", model));
    }

    private boolean hasPassengerRows() {
        return passengerRows != null && !passengerRows.isEmpty();
    }

    /**
     * Returns the field itself, which is null before the first discount result.
     */
    private List<LargeFamiliesCardView> getPassengerRows() {
        return passengerRows;
    }

    private void deselectAllPassengers() {
        if (passengerViewModels != null) {
            for (PassengerViewModel viewModel : passengerViewModels) {
                viewModel.setSelected(false);
            }
        }
    }

    private boolean hasSelectedPassenger() {
        if (passengerViewModels != null) {
            for (PassengerViewModel viewModel : passengerViewModels) {
                if (viewModel.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True with the young discount, or with a promo whose only-NIF/NIE flag is "S". A null booking
     * alone gives false.
     */
    public boolean isPromoSummary() {
        return youngDiscountApplied ||
                (booking != null && booking.getPromoAggregate() != null
                        && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S"));
    }

    public void setContinueEnabled(boolean continueEnabled) {
        this.continueEnabled = continueEnabled;
    }

    /**
     * Unchecking while another row stays selected finishes the screen. Unchecking the last
     * selected row disables continue, and checking a row re-enables it.
     */
    public void onSelectionToggled(boolean isSelected) {
        if (!isSelected) {
            if (hasSelectedPassenger()) {
                getModel().finishScreen();
            } else {
                setContinueEnabled(false);
            }
        } else {
            setContinueEnabled(true);
        }
    }

    // Builds a passenger row from the promo data of the booking.
    private void addPassengerFromForm(PassengerInfo passengerInfo) {
        String name = passengerInfo.getPassengerFirstName();
        String surname = passengerInfo.getPassengerLastName();
        DocumentIdentityUserModel document = new DocumentIdentityUserModel(
                DocumentIdentityUserModel.getDocumentByCodeType(passengerInfo.getPassengerPersonalIdType()),
                passengerInfo.getPassengerPersonalId());
        Date birthdate = new DateModel().getDate();
        PersonModel person = new PersonModel(1, name, surname, document, birthdate);
        // requireNonNull throws on a missing passenger type, and parseInt throws
        // NumberFormatException on non-numeric text.
        int passengerType = Integer.parseInt(Objects.requireNonNull(passengerInfo.getPassengerType()));
        TypePassengerModel typePassengerModel = new TypePassengerModel(0, passengerType, false,
                "", 0, 0, true);
        PassengerModel passenger = new PassengerModel(1, typePassengerModel, person);
        PassengerViewModel viewModel = passengerMapper.reverse(passenger);
        viewModel.setEditable(true);
        // Whether the row is visible comes from isAbleToChangeRedeem. A hidden row then blocks
        // selecting any visible row through canSelectPassenger.
        viewModel.setVisible(passengerInfo.isAbleToChangeRedeem());
        passengerViewModels.add(0, viewModel);
    }



    /**
     * Matches on document value only, so the same document with a different name counts as
     * present. Rows with any missing link are skipped.
     */
    private boolean containsPassenger(PersonModel person) {
        for (PassengerViewModel viewModel : passengerViewModels) {
            if (viewModel != null
                    && viewModel.getPassenger() != null
                    && viewModel.getPassenger().getPersonModel() != null
                    && viewModel.getPassenger().getPersonModel().getDocumentIdentityUserModel() != null
                    && viewModel.getPassenger().getPersonModel().getDocumentIdentityUserModel().getValue().
                    equals(person.getDocumentIdentityUserModel().getValue())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Example: if any row is hidden and the target is visible, the result is false. A hidden
     * target is always allowed.
     */
    private boolean canSelectPassenger(PassengerViewModel viewModel) {

        for (PassengerViewModel viewModell : passengerViewModels) {
            if (!viewModell.isVisible() && viewModel.isVisible()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Relies on PersonModel.equals, so the result follows whatever equality that class defines.
     */
    private boolean isSamePerson(PassengerModel passenger1, PassengerModel passenger2) {
        return passenger1.getPersonModel().equals(passenger2.getPersonModel());
    }

    /**
     * Passenger is set on the shared task immediately before execution.
     */
    private void persistLoggedPassenger() {
        this.insertFrequentPassengerTask.setPassenger(passenger);
        this.newPassengerSubscriber.execute(jobInvoker);
    }

    /**
     * get(0) needs a non-empty list, or it throws IndexOutOfBoundsException. The row is selected
     * from the old list before loadObreNix rebuilds it.
     */
    private void showObreNix(FrecuencyPassengerAggregate aggregate) {
        getModel().showPhone( person.getFullName());
        selectFrequentPassenger(passengerViewModels.get(0));
        loadObreNix(aggregate);
    }

    /**
     * The passenger is passed by reference. Edits made to it before the job reads it are included.
     */
    private void persistPassengerInBooking() {
        persistPassengerUseCase.setPassenger(passenger);
        persistPassengerSubscriber.execute(jobInvoker);
    }

    /**
     * A single non-plus passenger shows PLUS user info; otherwise the empty state and prices
     * appear. International travel opens a dialog, with the summary added for NIE. A unique ticket
     * dismisses the dialog again, so that check must stay last.
     */
    private void updateTravelerScreen() {
        if (isSingleNonPlusPassenger()) {
            showPlusUserInfo();
        } else {
            getModel().showEmptyState();
            getModel().showPrices();
        }
        if (isInternationalTravel()) {
            getModel().showDialog();
            if (DocumentIdentityUserModel.TypeDocumentIdentity.NIE.equals(this.documentType))
                getModel().showSummary();
        }
        if (booking.getUniqueTicket()) {
            getModel().dismissDialog();
        }
    }

    public boolean isInternationalTravel() {
        return booking.isInternationalTravel();
    }

    /**
     * Tests the user type against TypeUser.PLUS, not isJalraVikUser as used elsewhere.
     */
    private void showPlusUserInfo() {
        if (user != null && this.user.getType() == TypeUser.PLUS) {
            getModel().showUser(user);
        }
    }

    /**
     * With filters cleared, isDocumentValid returns false unless the young discount is applied.
     * updateContinueButton therefore takes its invalid branch in the normal case.
     */
    public void resetForm() {
        clearFormFields();
        resetPassengerModel();
        deselectAllPassengers();
        getModel().showNetworkError();
        getModel().showEmptyPassengers();
        clearDiscountCardFields();
        getModel().reloadPassengers();
        getModel().hideDiscounts();
        getModel().showCancelled();
        setContinueEnabled(true);
        updateContinueButton();
        getModel().showRetry();
        // The only-NIF/NIE flag "S" re-shows the accepted terms after the reset.
        if(booking.getPromoAggregate()!=null
                && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(),"S")){
            getModel().showTermsAccepted();
        }

    }

    /**
     * Incomplete means a prepaid discount whose card number or expiry is an empty string. A
     * passenger without discounts returns false.
     */
    private boolean hasIncompleteDiscounts() {
        if (passenger.hasDiscounts()) {
            for (PassengerDiscount discountModel : passenger.getDiscountModels()) {
                if (discountModel.isPrepaid() && (discountModel.getLargeFamiliesCardNumberExpiryDate().isEmpty()
                        || (discountModel.getLargeFamiliesCardNumber().isEmpty()))) {
                    return true;

                }
            }
        }

        return false;
    }

    private void resetPassengerModel() {
        this.passenger.setPersonModel(null);
        this.passenger.setDiscountModels(null);
    }

    private void clearFormFields() {
        this.nameFilter = null;
        this.surnameFilter = null;
        this.documentFilter = null;
    }

    /**
     * Only rows requiring a card are blanked. The view form is cleared only when rows exist.
     */
    private void clearDiscountCardFields() {
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView row : passengerRows) {
                if (row.isLargeFamiliesCardRequired()) {
                    row.setLargeFamiliesCardNumber("");
                    row.setLargeFamiliesCardNumberExpiryDate("");
                }
            }
            getModel().clearForm();
        }
    }

    /**
     * A missing or -1 discount type is ignored. For each discount with a matching type code, a
     * family type gets the card number as discount code, a special type gets it as subtitle and
     * note, and the rest get card number and expiry.
     */
    public void applyDiscountCard(DiscountCardModel cardModel) {
        if (cardModel.getDiscountType()!=null && cardModel.getDiscountType() != -1 && this.passenger.hasDiscounts()) {
            updateContinueButton();
            for (PassengerDiscount discountModel : this.passenger.getDiscountModels()) {
                if (cardModel.getDiscountType() == discountModel.getTypeCode()) {
                    if (discountModel.isFamilyType()) {
                        discountModel.setDiscountCode(cardModel.getCardNumber());
                    } else if (discountModel.isSpecialType()) {
                        discountModel.setSubtitle(cardModel.getCardNumber());
                        discountModel.setNote(cardModel.getCardNumberExpiryDate());
                    } else {
                        discountModel.setLargeFamiliesCardNumber(cardModel.getCardNumber());
                        discountModel.setLargeFamiliesCardNumberExpiryDate(cardModel.getCardNumberExpiryDate());
                    }
                }
            }
        }
    }


    public void setFromSummary(boolean b) {
        this.fromSummary=b;
    }

    /**
     * The whole form is valid only when name, surname and document all pass. Each change handler
     * calls this last to refresh the buttons.
     */
    public void updateContinueButton() {
        if (isFormValid()) {
            getModel().onContinue();
            getModel().hideLoading();
        } else {
            getModel().onBack();
            getModel().showEmptyState();
        }
    }

    private boolean isFormValid() {
        return isNameValid() && isSurnameValid() && isDocumentValid();
    }

    /**
     * The young discount accepts any document, even null. Otherwise PASSPORT and NIE use their own
     * validators, and any other type, including the NIF default, uses documentValidation.
     */
    private boolean isDocumentValid() {
        if(youngDiscountApplied){
            return true;
        }
        if (documentFilter == null) {
            return false;
        }
        if (DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT.equals(this.documentType)) {
            return passportValidation.setInput(documentFilter).isValid();
        }else if(DocumentIdentityUserModel.TypeDocumentIdentity.NIE.equals(this.documentType)){
            return nieValidation.setInput(documentFilter).isValid();
        }
        return documentValidation.setInput(documentFilter).isValid();
    }

    /**
     * Surname goes through the name validator, so both fields share one rule.
     */
    private boolean isSurnameValid() {
        return nameValidation.setInput(surnameFilter).isValid();
    }

    private boolean isNameValid() {

        return nameValidation.setInput(nameFilter).isValid();
    }

    // Marks the young discount when an outbound traveller carries its promotion code.
    private void checkYoungDiscount() {

        if (booking.hasOutboundJourney() &&
                booking.getOutboundJourney().hasFare() &&
                booking.getOutboundJourney().getFare().hasTravellers()) {

            for (TravellerModel pricingTraveller : booking.getOutboundJourney().getFare().getTraveller().getTravellers()) {

                // Compares each outbound traveller's code with the booking's young promotion code.
                // The loop stops at the first match.
                if (pricingTraveller.getPromotionCode().equals(booking.getYoungDiscountPromotionCode())) {
                    youngDiscountApplied = true;
                    break;
                }
            }
        }

        // The personal id is shown as title only when it is non-empty.
        if (youngDiscountApplied && booking.getYoungDiscountPersonalId() != null && !booking.getYoungDiscountPersonalId().isEmpty()) {
            getModel().showTitle(booking.getYoungDiscountPersonalId());
        }

    }

    /**
     * From the summary, the passenger is handed to the view. Otherwise save is enabled only when
     * the passenger came from the user fill.
     */
    private void showNextScreen() {



        if (this.fromSummary) {
            getModel().showPassenger(passenger);
        } else {
            getModel().setSaveEnabled(passengerFromUser);
        }
    }

    /**
     * When a user is known and the passenger has a person, the user's card number and expiry are
     * copied into every row, each only if non-null. Promotion rows do not pass through here.
     */
    private List<PassengerItem> mapDiscountsToRows(List<PassengerDiscount> discounts) {

        List<PassengerItem> discountRows = discountItemMapper.map(discounts);
        if (user != null && passenger.hasPerson()) {
            for (PassengerItem row : discountRows) {
                if (user.getLargeFamiliesCardNumber() != null) {

                    row.setLargeFamiliesCardNumber(user.getLargeFamiliesCardNumber());
                }
                if (user.getLargeFamiliesCardNumberExpiryDate() != null) {
                    row.setLargeFamiliesCardNumberExpiryDate(user.getLargeFamiliesCardNumberExpiryDate());
                }
            }
        }

        return discountRows;
    }


    // Day after the departure of the last journey in the booking.
    public DateModel calculateDepartureDate() {
        // A package booking takes the return package journey when a return date and return package
        // exist, and otherwise the outbound package journey. It keeps the fresh DateModel when
        // that journey is null.
        DateModel date = new DateModel();
        if (booking.hasOutboundJourneyPackage()) {
            if (booking.hasReturnDate() && booking.hasReturnJourneyPackage()) {
                if (booking.getReturnJourneyPackageModel().journey != null)
                    date = booking.getReturnJourneyPackageModel().journey.getDepartureDate();
            } else {
                if (booking.getOutboundJourneyPackageModel().journey != null)
                    date = booking.getOutboundJourneyPackageModel().journey.getDepartureDate();
            }
        } else {

            date = booking.hasReturnDate() && booking.hasReturnJourney() ?
                    booking.getReturnJourney().getJourney().getDepartureDate() : booking.getOutboundJourney().getJourney().getDepartureDate();
        }
        // Calendar.add rolls over, so a departure on a month's last day yields the first day of
        // the next month.
        Calendar c = Calendar.getInstance();
        c.setTime(date.getDate());
        c.add(Calendar.DATE, 1);
        date = new DateModel(c.getTime());

        return date;
    }

    /**
     * After selection, the discounts are rebuilt and persisted. updateDiscountModels sets
     * skipNextLoad, so this persist does not request the summary.
     */
    public void onDiscountRowChanged(PassengerItem item, boolean isSelected) {
        if (item.isLargeFamiliesCardValid()) {
            selectDiscountRow(item, isSelected);
        } else {
            applyDiscountSelection(item, isSelected);
        }
        updateDiscountModels();
        persistPassengerInBooking();
    }

    /**
     * Rows with an invalid card and rows requiring a card are cleared before the changed row takes
     * its new state.
     */
    private void applyDiscountSelection(PassengerItem row, boolean isSelected) {
        deselectNotAllowedRows();
        unselectDiscountRows();
        row.setSelected(isSelected);
        getModel().clearForm();
    }

    /**
     * A row with no ticket text clears every card-required row. A card-required row also clears
     * invalid-card and unavailable rows, so it ends up the only one of these selected.
     */
    private void selectDiscountRow(PassengerItem row, boolean isSelected) {


        if (row.getData().getTicketText() == null) {
            unselectDiscountRows();
        }
        if (row.isLargeFamiliesCardRequired()) {
            deselectNotAllowedRows();
            unselectDiscountRows();
            deselectUnavailableRows();
        }
        row.setSelected(isSelected);
        getModel().clearForm();
    }

    private void deselectNotAllowedRows() {
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView discount : passengerRows) {
                if (!discount.isLargeFamiliesCardValid()) {
                    discount.setSelected(false);
                }
            }
        }
    }

    private void deselectUnavailableRows() {
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView discount : passengerRows) {
                if (!discount.isPassengerValid()) {
                    discount.setSelected(false);
                }
            }
        }
    }

    private void unselectDiscountRows() {
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView discount : passengerRows) {
                if (discount.isLargeFamiliesCardRequired()) {
                    discount.setSelected(false);
                }
            }
        }
    }

    /**
     * Each non-empty group gets a header item first. Example: 2 primary and no secondary discounts
     * give header plus 2 rows, and navigateNext is called. A null input leaves an empty list with
     * no navigation.
     */
    private void buildPassengerRows(PairedItemLists lists) {
        passengerRows = new ArrayList<>();
        if(lists!=null) {
            List<PassengerDiscount> alsaDiscounts = lists.getPrimaryItems();
            if (lists.hasItems(alsaDiscounts)) {
                passengerRows.add(new EmptyPassengerItem());
                passengerRows.addAll(mapDiscountsToRows(alsaDiscounts));
            }
            List<PassengerDiscount> promotionDiscounts = lists.getSecondaryItems();
            if (lists.hasItems(promotionDiscounts)) {
                passengerRows.add(new NullExtendedItem());
                passengerRows.addAll(discountItemMapper.map(promotionDiscounts));
            } else {
                getModel().navigateNext();
            }
        }
    }

    /**
     * Flag set before the persist that onDiscountRowChanged runs right after.
     */
    private void updateDiscountModels() {
        skipNextLoad = true;
        passenger.setDiscountModels(collectSelectedDiscounts());
    }

    /**
     * Header items fail the instanceof test and are skipped. Selected rows with an invalid
     * passenger are skipped too.
     */
    private List<PassengerDiscount> collectSelectedDiscounts() {
        List<PassengerDiscount> discounts = new ArrayList<>();
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView row : passengerRows) {
                if (row.isSelected() && row instanceof PassengerItem && row.isPassengerValid()) {
                    discounts.add(((PassengerItem) row).getData());
                }
            }
        }
        return discounts;
    }

    /**
     * Marks the rows of the passenger's current discounts as selected, except resident rows. A
     * card-required match also clears rows with an invalid passenger.
     */
    private void syncDiscountSelection() {
        if (passenger != null && passenger.hasDiscounts()) {
            if (hasPassengerRows()) {
                for (PassengerDiscount discount : passenger.getDiscountModels()) {
                    PassengerItem row = findRowForDiscount(discount);
                    if (row != null) {
                        if (!row.isResident()) {
                            row.setSelected(true);
                        }
                        if (row.isLargeFamiliesCardRequired()) {
                            deselectUnavailableRows();
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches discounts with equals and returns the first matching row, or null.
     */
    private PassengerItem findRowForDiscount(PassengerDiscount discount) {
        if (hasPassengerRows()) {
            for (LargeFamiliesCardView row : passengerRows) {
                if (row instanceof PassengerItem) {
                    if (((PassengerItem) row).getData().equals(discount)) {
                        return (PassengerItem) row;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares each row's name with the argument and keeps looping, so the last match wins. Needs
     * rows loaded, since a null list makes the loop throw.
     */
    public PassengerItem findRowByDocument(final String document) {
        PassengerItem item = null;
        for (final LargeFamiliesCardView large : getPassengerRows()) {
            if (large instanceof PassengerItem) {
                final PassengerItem row = ((PassengerItem) large);
                if (row.getName().equals(document)) {
                    item = row;
                }
            }
        }
        return item;
    }


    /**
     * The type is stored first so the re-validation below uses the new validator.
     */
    public void onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity type) {
        this.documentType=type;
        refreshDocumentValidation();

        updateContinueButton();
    }

    /**
     * An empty or missing document leaves the view untouched.
     */
    public void refreshDocumentValidation() {
        if(documentFilter!=null && !documentFilter.isEmpty()){
            if (isDocumentValid()) {
                getModel().hideKeyboard();
            } else {
                getModel().showPassengerDetails();
            }
        }
    }

    /**
     * Card fields are blanked only when an existing document text changes, not on the first entry
     * from null.
     */
    public void onDocumentChanged(String text) {
        if (documentFilter != null && !documentFilter.equals(text)) {
            clearDiscountCardFields();
        }
        documentFilter = text;
        if (isDocumentValid()) {
            getModel().hideKeyboard();
        } else {
            getModel().showPassengerDetails();
        }
        updateContinueButton();
    }


    public void onNameChanged(String name) {
        this.nameFilter = name;
        if (isNameValid()) {
            getModel().initViews();
        } else {
            getModel().showMessage();
        }
        updateContinueButton();
    }

    public void onSurnameChanged(String name) {
        this.surnameFilter = name;
        if (isSurnameValid()) {
            getModel().showSurnameError();
        } else {
            getModel().showSaved();
        }
        updateContinueButton();
    }

    /**
     * Must be called before requestBooking, since the load handlers dereference this passenger.
     */
    public void setPassenger(PassengerModel passenger) {
        this.passenger = passenger;
    }


    public boolean isContinueEnabled() {
        return continueEnabled;
    }

    /**
     * A blocked row changes nothing. Otherwise the row's person becomes the passenger's, and the
     * filters and document type are copied from the row. Continue is disabled when that person is
     * the logged-in user.
     */
    public void selectFrequentPassenger(PassengerViewModel viewModel) {
        if (canSelectPassenger(viewModel)) {
            passenger.setPersonModel(viewModel.getPassenger().getPersonModel());
            selectPassengerRow(viewModel);
            nameFilter = viewModel.getPersonName();
            surnameFilter = viewModel.getSurname();
            documentFilter = viewModel.getDocumentNumber();
            documentType = viewModel.getPassenger().getDocumentIdentityUserModel().getTypeDocumentIdentity();

            setContinueEnabled(!isLoggedUserPassenger());
            updateContinueButton();
        }
    }

    /**
     * The person must be stored before the delete runs, because showObreNix reads it.
     */
    public void setPerson(PersonModel person) {
        this.person=person;
        this.deleteFrequentPassengerTask.setPerson(this.person);
        frequentSubscriber.execute(jobInvoker);
    }
}
