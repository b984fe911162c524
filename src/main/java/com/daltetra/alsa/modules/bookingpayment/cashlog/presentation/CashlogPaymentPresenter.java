/*
 * Drives the mobile payment screen in two submits over shared state. updateModel leads to
 * onModelUpdated, which disables the pay button and loads the booking; its result fills the
 * journey summary on the view. The first submitPayment, while paymentResult is null, runs the card
 * use case with the phone number. Its result is stored, and if the payment is incomplete the view
 * switches to the PIN step. The next submit sees a stored result and runs the cash use case with
 * the PIN; a completed result saves the locator and opens the confirmation. Input from both
 * fragments updates fields here and recomputes whether the pay button is enabled.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;

import jobevents.JobError;
import app.booking.payment.SetLocatorTask;
import paymentresults.PaymentResult;
import paymentusecases.CardPaymentUseCase;
import paymentusecases.CashPaymentUseCase;
import jobs.JobInvoker;
import jobs.JobExecution;
import jobs.EventJobExecution;
import injection.AppViewInjector;
import app.tasks.BookingTrackingTask;
import booking.BookingWithTracking;

public class CashlogPaymentPresenter extends BasePresenter<CashlogPaymentView> {

    /**
     * executor runs each flow's job, and scheduler is attached to every flow when it is built in
     * initFlows.
     */
    private final JobInvoker executor;
    private final EventJobExecution scheduler;

    private BookingTrackingTask bookingUseCase;
    private CardPaymentUseCase cardPaymentUseCase;
    private CashPaymentUseCase cashPaymentUseCase;
    private SetLocatorTask savePaymentUseCase;

    /**
     * Each flow is built once in the constructor and reused for every execution. Calling
     * setParameters on the use case before execute is how each run gets its input.
     */
    private JobExecution<BookingWithTracking> bookingFlow;
    private JobExecution<PaymentResult> cardPaymentFlow;
    private JobExecution<PaymentResult> cashPaymentFlow;
    private JobExecution savePaymentFlow;

    private BookingModel booking;
    private PaymentModel payment;
    /**
     * Null until the card step answers. submitPayment uses it to choose between the card and cash
     * steps.
     */
    private PaymentResult paymentResult;
    /**
     * These start empty so the pay button stays disabled until input arrives, and the isEmpty
     * checks never meet null.
     */
    private String phoneNumber = "";
    private String pin = "";
    private boolean paymentTermsAccepted;
    private boolean docomoTermsAccepted;

    public CashlogPaymentPresenter(AppViewInjector presenterDependencies,
        JobInvoker executor,
        EventJobExecution scheduler,
        BookingTrackingTask bookingUseCase,
        CardPaymentUseCase cardPaymentUseCase,
        CashPaymentUseCase cashPaymentUseCase,
        SetLocatorTask savePaymentUseCase) {
        super(presenterDependencies);
        this.executor = executor;
        this.scheduler = scheduler;
        this.bookingUseCase = bookingUseCase;
        this.cardPaymentUseCase = cardPaymentUseCase;
        this.cashPaymentUseCase = cashPaymentUseCase;
        this.savePaymentUseCase = savePaymentUseCase;

        initFlows();
    }

    /**
     * The order matters to the view: the departure call creates the summary header that the
     * arrival call fills and attaches.
     */
    private void loadBookingDetails() {
        prepareDetails();
        bindDepartureStation();
        bindArrival();
        bindDepartureDate();
        bindReturnJourney();
        bindPassengerName();
        bindAdditionalPassengers();
    }

    private void bindArrival() {
        getView().showArrivalStation(booking.getArriveTo().getName());
    }

    private void bindDepartureDate() {
        getView().showOutboundDate(booking.getDepartureDate());
    }

    private void bindDepartureStation() {
        getView().showDepartureStation(booking.getDepartFrom().getName());
    }

    private void bindPassengerName() {
        getView().showPassengerName(booking.getPassengersBooking()
            .getMainPassenger()
            .getPersonModel()
            .getFullName());
    }

    private void bindAdditionalPassengers() {
        // The total counts the main passenger, so 3 shows 2 additional. With 1, nothing is shown
        // and the field keeps its layout text.
        if (booking.getTotalPassenger() > 1) {
            getView().showAdditionalPassengers(booking.getTotalPassenger() - 1);
        }
    }

    private void bindReturnJourney() {
        // Booking types other than the two return kinds hide the return row.
        switch (booking.getBookingType()) {
            case OUTBOUND_RETURN_JOURNEY:
                getView().showReturnDate(booking.getReturnDate());
                break;
            case OPEN_RETURN_JOURNEY:
                getView().showOpenReturnTime();
                break;
            default:
                getView().hideReturnJourney();
                break;
        }
    }

    private void initCashPaymentFlow() {
        this.cashPaymentFlow = new JobExecution<>(cashPaymentUseCase)
            .withScheduler(scheduler)
            .onResult((PaymentResult result) -> onCashPaymentResult(result))
            .onError(JobError.class, error -> onCashPaymentError(error));
    }

    private void initCardPaymentFlow() {
        this.cardPaymentFlow = new JobExecution<>(cardPaymentUseCase)
            .withScheduler(scheduler)
            .onResult((PaymentResult result) -> onCardPaymentResult(result))
            .onError(JobError.class, error -> onCardPaymentError(error));
    }

    private void initFlows() {
        initBookingFlow();
        initCardPaymentFlow();
        initCashPaymentFlow();
        initSaveFlow();
    }

    private void initBookingFlow() {
        this.bookingFlow = new JobExecution<>(bookingUseCase)
            .withScheduler(scheduler)
            .onResult((BookingWithTracking result) -> onBookingLoaded(result))
            .onError(JobError.class, error -> onBookingFailure(error));
    }

    private void initSaveFlow(){
        // No handlers are attached, so the save step's outcome is not reported to the view.
        this.savePaymentFlow = new JobExecution<>(savePaymentUseCase).withScheduler(scheduler);
    }
    // Each result hides the loader its flow showed when it started (errors hide it with their dialog).
    private void onBookingLoaded(BookingWithTracking result) {
        getView().hideLoading();
        booking = result.getBooking();
        loadBookingDetails();
    }

    private void onCashPaymentResult(PaymentResult paymentResult) {
        getView().hideLoading();
        this.paymentResult = paymentResult;
        // An incomplete cash result only hides the loader. The stored result keeps the next submit
        // on the cash path.
        if (paymentResult.isCompleted()) {
            savePaymentUseCase.setLocatorUrl(paymentResult.getPaymentData());
            savePaymentUseCase.setPayment(payment);
            // The save is started on the executor, and the confirmation opens straight away
            // without waiting for it.
            savePaymentFlow.execute(executor);
            getView().openConfirmation();
        }
    }

    private void onCardPaymentResult(PaymentResult paymentResult) {
        getView().hideLoading();
        this.paymentResult = paymentResult;
        // A completed card result is stored but changes nothing on screen. Any stored result sends
        // the next submit to the cash step.
        if (!paymentResult.isCompleted()) {
            // The pay button is disabled because the PIN and both terms start unset.
            // updateConfirmButton re-enables it once all three are given.
            getView().disablePayButton();
            getView().showPinFragment(phoneNumber, paymentResult.getOperator().getName());
        }
    }

    private void onBookingFailure(JobError error) {
        getView().showDialog(error);
    }

    private void onCashPaymentError(JobError error) {
        getView().showDialog(error);
    }

    private void onCardPaymentError(JobError error) {
        getView().showDialog(error);
    }

    private void executeBookingFlow() {
        this.bookingFlow.execute(executor);
    }

    private void prepareDetails() {
        getView().hideMoreDetails();
    }

    /**
     * Example: PIN "1234" with the payment terms ticked but the other box unticked gives a
     * disabled button. Ticking the second box enables it.
     */
    public void updateConfirmButton(){
        if(isPinAndTermsValid()){
            getView().enablePayButton();
        } else {
            getView().disablePayButton();
        }
    }

    private boolean isPinAndTermsValid(){
        return !pin.isEmpty() && paymentTermsAccepted && docomoTermsAccepted;
    }

    /**
     * Drives the same pay button as the PIN step. Only non-emptiness is checked, so a single
     * character enables it.
     */
    public void updatePhoneButton(){
        if(isPhoneNumberValid()){
            getView().enablePayButton();
        } else {
            getView().disablePayButton();
        }
    }

    private boolean isPhoneNumberValid(){
        return !phoneNumber.isEmpty();
    }

    /**
     * phoneNumber must not be null, since toString is called on it.
     */
    public void onPhoneNumberChanged(CharSequence phoneNumber) {
        this.phoneNumber = phoneNumber.toString();
        updatePhoneButton();
    }

    public void onPinChanged(String pin) {
        this.pin = pin;
        updateConfirmButton();
    }

    /**
     * The card step receives the phone number with "34" put in front of it. The cash step receives
     * the PIN instead.
     */
    public void submitPayment() {
        if (paymentResult == null) {
            cardPaymentUseCase.setParameters("34" + phoneNumber, booking, payment, false);
            this.cardPaymentFlow.execute(executor);
        } else {
            cashPaymentUseCase.setParameters(this.pin, booking, payment, false);
            this.cashPaymentFlow.execute(executor);
        }
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        payment = paymentModel;
    }

    public void showProcessingMessage(String message) {
        getView().displayProcessing(message);
    }

    /**
     * Runs after updateModel. The button stays disabled until input from a fragment enables it.
     */
    @Override protected void onModelUpdated() {
        getView().disablePayButton();
        executeBookingFlow();
    }

    public void setDocomoTermsAccepted(boolean checked) {
        this.docomoTermsAccepted = checked;
        updateConfirmButton();
    }

    public void setPaymentTermsAccepted(boolean checked) {
        this.paymentTermsAccepted = checked;
        updateConfirmButton();
    }
}
