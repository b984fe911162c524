/*
 * Drives the ticket-change confirmation screen: it loads the booking, its price summary and the
 * payment options through a chain of background jobs, tracks the form state and starts the chosen
 * payment. onModelUpdated starts the booking and user jobs. A loaded booking starts the change
 * summary job, whose result starts the payment-types job, which picks a default method and may
 * request a gateway session. Every job is built once in the constructor, with handlers delivered
 * on observeScheduler, and is run with execute(lifecycle). Fields filled by earlier steps, such as
 * bookingModel, bookingTracking and changeSummary, are read by later ones and by purchase.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import booking.BookingWithTracking;
import app.tasks.BookingTrackingTask;
import bookingsummary.BookingSummary;
import bookingsummary.BookingSummaryModel;
import app.payment.di.ChangeTicketInteractor;
import jobevents.JobError;
import jobevents.NoOp;
import mappers.ListMapper;
import app.bookingpayment.mode.PaymentOption;
import app.googlepay.response.GooglePaySessionResponse;
import app.googlepay.response.PaymentGatewayWrapper;
import app.googlepay.response.PaymentTypeList;
import app.booking.payment.BusPlusPaymentTask;
import app.booking.payment.GetGooglePaySessionUseCase;
import app.booking.payment.GetPaymentTypesTask;
import app.booking.payment.PaymentTask;
import app.seatselection.ChangeSeatUseCase;
import app.seatmap.SeatListHolder;
import summarymapping.ChangeSummaryMapper;
import app.additionalservices.TokenServicesList;
import tracking.CancelRepository;
import app.login.usecase.CurrentUserCallable;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.tickets.domain.models.ChangeSeatTicketModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmChangePresenter extends BasePresenter<ConfirmChangeView> implements
    PaymentTypeSelectorListener {

  private final PaymentTypeMapper paymentTypeFactory;
  private final PaymentTask purchaseUseCase;
  private final BusPlusPaymentTask paymentUseCase;
  private final JobInvoker lifecycle;
  private final EventJobExecution observeScheduler;
  private final GetGooglePaySessionUseCase paymentGatewayUseCase;
  private final CancelRepository trackingUseCase;
  private final ChangeSeatUseCase seatsUseCase;
  private final BookingTrackingTask bookingUseCase;
  private final InputEmailValidation emailValidation;
  private final CurrentUserCallable userUseCase;
  private final GetPaymentTypesTask buyerUseCase;

  /**
   * Runs paymentGatewayUseCase; it is built in initGatewaySubscription, started by requestGateway,
   * and its result goes to onPriceUpdated.
   */
  private JobExecution<GooglePaySessionResponse> priceSubscription;
  /**
   * Runs paymentUseCase, the path purchase takes for any method whose code is not 33.
   */
  private JobExecution<PaymentGatewayWrapper> ticketSubscription;
  private JobExecution<SeatListHolder> seatsSubscription;
  /**
   * Runs trackingUseCase with whatever tracking model was set just before execute.
   */
  private JobExecution<Boolean> trackingSubscription;

  private BookingTrackingModel bookingTracking;
  /**
   * True when the change summary's luggage price is exactly zero; set in onPriceDetailsLoaded and
   * read by purchase.
   */
  private boolean isFree = false;

  /**
   * Built in initPriceSubscription; it runs ticketUseCase to fetch the change summary.
   */
  private JobExecution<BookingSummary> changeSummarySubscription;

  BookingSummaryModel changeSummary;
  private BookingModel bookingModel;
  /**
   * Index into the visible payment list, set by selectDefaultPaymentMethod through onTypeChanged
   * and read by setTokenPaymentIfNeeded.
   */
  private int selectedPaymentIndex;
  private JobExecution<PaymentTypeList> paymentMethodsSubscription;
  private PaymentModel paymentModel;
  /**
   * One instance for the presenter's whole life: setEmail writes into it, and every PaymentModel
   * built by purchase or submitGooglePayment shares it.
   */
  private final BuyerModel buyerModel = new BuyerModel();
  private boolean privacyPolicyAccepted;
  private JobExecution<PaymentGatewayWrapper> paymentSubscription;
  private boolean givesAlsaData = false;
  private TokenServicesList session;
  private boolean purchaseConditionsAccepted;
  private final ChangeTicketInteractor ticketUseCase;
  private final ChangeSummaryMapper mapper;
  private final ListMapper<PaymentType, PaymentOption> paymentMethodMapper;
  /**
   * Null until the payment-types job succeeds.
   */
  private List<PaymentOption> paymentMethods;
  /**
   * Null until showPaymentMethods picks a default. purchase accepts null and then takes the
   * gateway branch with an empty payment type.
   */
  private PaymentOption selectedPaymentMethod;
  private JobExecution<UserModel> userSubscription;
  private JobExecution<BookingWithTracking> bookingSubscription;
  private boolean withDelivery = false;

  public ConfirmChangePresenter(AppViewInjector viewInjector,
      JobInvoker lifecycle, EventJobExecution observeScheduler,
      ChangeTicketInteractor ticketUseCase, GetPaymentTypesTask buyerUseCase,
      ChangeSummaryMapper mapper, payment.PaymentTypeMapper paymentMethodMapper,
      InputEmailValidation emailValidation, BusPlusPaymentTask paymentUseCase,
      PaymentTypeMapper paymentTypeFactory, BookingTrackingTask bookingUseCase,
      CurrentUserCallable userUseCase, CancelRepository trackingUseCase,
      ChangeSeatUseCase seatsUseCase, PaymentTask purchaseUseCase,
      GetGooglePaySessionUseCase paymentGatewayUseCase) {
    super(viewInjector);
    this.lifecycle = lifecycle;
    this.observeScheduler = observeScheduler;
    this.ticketUseCase = ticketUseCase;
    this.buyerUseCase = buyerUseCase;
    this.mapper = mapper;
    // The per-item mapper is wrapped so that a whole PaymentType list maps in one call.
    this.paymentMethodMapper = new ListMapper<>(paymentMethodMapper);
    this.emailValidation = emailValidation;
    this.paymentUseCase = paymentUseCase;
    this.paymentTypeFactory = paymentTypeFactory;
    this.bookingUseCase = bookingUseCase;
    this.userUseCase = userUseCase;
    this.trackingUseCase = trackingUseCase;
    this.seatsUseCase = seatsUseCase;
    this.purchaseUseCase = purchaseUseCase;
    this.paymentGatewayUseCase = paymentGatewayUseCase;
    // Builds each job with its handlers; the jobs are run later through execute(lifecycle) from
    // callbacks and public methods.
    initPriceSubscription();
    initPaymentMethodsSubscription();
    initTicketSubscription();
    initBookingSubscription();
    initUserSubscription();
    initTrackingSubscription();
    initSeatsSubscription();
    initPaymentSubscription();
    initGatewaySubscription();
  }

  /**
   * Hides the payment container when the selected method's code is 40 and shows it for any other
   * code; selectedPaymentMethod must already be set.
   */
  private void updateSpinnerVisibility() {
    getModel().setContainerVisible(
        selectedPaymentMethod.getPaymentCode() != 40);
  }

  /**
   * Scans every loaded option, not only the selected one, and runs the gateway job once per option
   * with code 40. With no such option it does nothing; with two it runs twice.
   */
  private void loadGatewayForSelected() {
    for (PaymentOption paymentTypeModel : paymentMethods) {
      if (paymentTypeModel.getPaymentCode() == 40) {
        requestGateway();
      }
    }
  }

  /**
   * Attaches the booking's token payment at selectedPaymentIndex only when the chosen type's inner
   * payment type is the string token; a null type is skipped.
   */
  private void setTokenPaymentIfNeeded() {
    if (paymentModel.getPaymentType() != null && paymentModel.getPaymentType()
        .getPaymentType()
        .equals("token")) {
      paymentModel.setTokenServiceModel(bookingModel.getTokenPayment(selectedPaymentIndex));
    }
  }

  private void onUserError(JobError error) {
    getModel().showLoadError();
  }

  private void showBookingError(JobError error) {
    getModel().showError(error);
  }

  private void showPaymentError(JobError error) {
    getModel().showError(error);
  }

  /**
   * Needs bookingTracking from onBookingLoaded, which is the only caller that starts this job. The
   * tracking model takes the amount to pay from the insurance price, the refund from the base
   * price and the tax from the seat price, and loadPriceDetails sends it before the screen is
   * updated.
   */
  private void onPriceDetailsLoaded(BookingSummary bookingSummary) {
    changeSummary = bookingSummary.getSummary();
    bookingTracking.setAmountToPay(changeSummary.getInsurancePrice()
        .getPrice());
    bookingTracking.setAmountToRefund(changeSummary.getBasePrice()
        .getPrice());
    bookingTracking.setTaxApplied(changeSummary.getSeatPrice()
        .getPrice());
    loadPriceDetails();
    // Exact comparison: a luggage price of 0.0 makes the change free, while any nonzero amount,
    // even 0.001, does not.
    isFree = changeSummary.getLuggagePrice()
        .getPrice() == 0;
    showPriceDetails(changeSummary);
    // Starts the payment-types job last, so showPaymentMethods can rely on changeSummary already
    // being set.
    loadPassengerBuyer(bookingSummary.getBooking());
  }

  /**
   * Returns the first option flagged displayed and records its index through onTypeChanged; for [A
   * not displayed, B displayed] it returns B and sets the index to 1. If none is displayed, it
   * returns the first option without touching the index. An empty list throws
   * IndexOutOfBoundsException.
   */
  private PaymentOption selectDefaultPaymentMethod(List<PaymentOption> paymentOptionList) {
    for (int i = 0; i < paymentOptionList.size(); i++) {
      if (paymentOptionList.get(i)
          .isDisplayed()) {
        onTypeChanged(i);
        return paymentOptionList.get(i);
      }
    }
    return paymentOptionList.get(0);
  }

  private boolean isEmailValid() {
    // The validator receives the current email on every call, so validity always follows the
    // latest setEmail.
    return emailValidation.setInput(buyerModel.getEmail())
        .isValid();
  }

  /**
   * All three must hold: a valid email and both check boxes accepted.
   */
  private boolean isFormValid() {
    return isEmailValid() && purchaseConditionsAccepted && privacyPolicyAccepted;
  }

  /**
   * Runs the booking job, the first step of the load chain.
   */
  private void unsubscribeBooking() {
    bookingSubscription.execute(lifecycle);
  }

  /**
   * Runs the current-user job; its result only sets givesAlsaData or shows a load error.
   */
  private void unsubscribeUser() {
    userSubscription.execute(lifecycle);
  }

  private void showTicketError(JobError error) {
    getModel().showError(error);
  }

  /**
   * Used by purchase for code 33 and by submitGooglePayment; paymentModel must be built first.
   * Success goes to onPaymentCreated and failure to showPaymentError.
   */
  private void processPurchase() {
    purchaseUseCase.setPayment(paymentModel);
    paymentSubscription.execute(lifecycle);
  }

  /**
   * Gateway path for every other method: NoOp errors show seats unavailable, and other job errors
   * show the ticket error.
   */
  private void processGatewayPayment() {
    paymentUseCase.setPayment(paymentModel);
    ticketSubscription.execute(lifecycle);
  }

  private void showSeatsError(JobError error) {
    getModel().showSeatsUnavailable();
  }

  /**
   * Sends only the first selected seat of the first bus. With no buses, or a null or empty seat
   * list, no job runs and the screen gets no response.
   */
  private void loadSeatChange() {
    List<SeatModel> seatModels = new ArrayList<>();
    if (bookingModel.getBusesSeatsSelected()
        .hasBuses() && bookingModel.getBusesSeatsSelected()
        .getBusAtPosition(0)
        .getSelectedSeats() != null && !bookingModel.getBusesSeatsSelected()
        .getBusAtPosition(0)
        .getSelectedSeats()
        .isEmpty()) {
      seatModels.add(bookingModel.getBusesSeatsSelected()
          .getBusAtPosition(0)
          .getSelectedSeats()
          .get(0));
      seatsUseCase.setSeats(seatModels);
      seatsSubscription.execute(lifecycle);
    }
  }

  /**
   * Sends the current tracking model; no success or error handlers are attached to this job.
   */
  private void loadPriceDetails() {
    trackingUseCase.setTrackingModel(bookingTracking);
    trackingSubscription.execute(lifecycle);
  }

  /**
   * withDelivery is read only here, so setWithDelivery must be called before the booking finishes
   * loading.
   */
  private void loadBookingTracking() {
    ticketUseCase.setFromAdditionalServices(withDelivery);
    changeSummarySubscription.execute(lifecycle);
  }

  /**
   * Uses the main passenger as the buyer. An empty email is passed as null, while a null email
   * throws on isEmpty. session is whatever setSession stored, or null if it was never called.
   */
  private void loadPassengerBuyer(BookingModel bookingModel) {
    PersonModel passengerFirstMain = bookingModel.getPassengersBooking()
        .getMainPassenger()
        .getPersonModel();
    buyerUseCase.setParams(session, passengerFirstMain.getName(), passengerFirstMain.getFullName(),
        !passengerFirstMain.getEmail()
            .isEmpty() ? passengerFirstMain.getEmail() : null,
        passengerFirstMain.getDocumentIdentityUserModel()
            .getValue(), null);
    paymentMethodsSubscription.execute(lifecycle);
  }

  /**
   * Writes the original seat onto the first journey and the new seat onto the first passenger
   * entry; both lists must be non-empty.
   */
  private void assignSeats(app.booking.summary.BookingSummary summary,
      ChangeSeatTicketModel changeSeatTicket) {
    summary.getJourneys()
        .get(0)
        .setPlatform(changeSeatTicket.getOriginalTicketSeat());
    summary.getPassengers()
        .get(0)
        .setPlatform(changeSeatTicket.getNewTicketSeat());
  }

  private void initGatewaySubscription() {
    priceSubscription = new JobExecution<>(paymentGatewayUseCase).observeOn(observeScheduler)
        .onSuccess(model -> {
          onPriceUpdated(model);
        })
        .onError(JobError.class, error -> showTicketError(error));
  }

  private void initPaymentSubscription() {
    paymentSubscription = new JobExecution<PaymentGatewayWrapper>(purchaseUseCase).observeOn(observeScheduler)
        .onSuccess(this::onPaymentCreated)
        .onError(JobError.class, this::showPaymentError);
  }

  private void initSeatsSubscription() {
    // NoOp errors are shown as seats unavailable and JobError ones as a ticket error; success
    // reaches onSeatsChanged.
    seatsSubscription = new JobExecution<SeatListHolder>(seatsUseCase).observeOn(observeScheduler)
        .onSuccess(model -> onSeatsChanged(model))
        .onError(NoOp.class, this::showSeatsError)
        .onError(JobError.class, error -> showTicketError(error));
  }

  private void initBookingSubscription() {
    bookingSubscription = new JobExecution<BookingWithTracking>(bookingUseCase).observeOn(observeScheduler)
        .onSuccess(this::onBookingLoaded)
        .onError(JobError.class, this::showBookingError);
  }

  private void initUserSubscription() {
    userSubscription = new JobExecution<UserModel>(userUseCase).observeOn(observeScheduler)
        .onError(JobError.class, this::onUserError)
        .onSuccess(this::onUserLoaded);
  }

  private void initTrackingSubscription() {
    // No handlers are attached; callers fire this job only to send tracking data.
    trackingSubscription = new JobExecution<Boolean>(trackingUseCase).observeOn(observeScheduler);
  }

  private void initTicketSubscription() {
    ticketSubscription = new JobExecution<PaymentGatewayWrapper>(paymentUseCase).observeOn(observeScheduler)
        .onSuccess(this::onPaymentCreated)
        .onError(NoOp.class, this::showSeatsError)
        .onError(JobError.class, this::showTicketError);
  }

  /**
   * Builds changeSummarySubscription for ticketUseCase; its success continues the load chain in
   * onPriceDetailsLoaded.
   */
  private void initPriceSubscription() {
    changeSummarySubscription = new JobExecution<BookingSummary>(ticketUseCase).observeOn(observeScheduler)
        .onSuccess(model -> onPriceDetailsLoaded(model))
        .onError(JobError.class, this::showTicketError);
  }

  private void initPaymentMethodsSubscription() {
    paymentMethodsSubscription = new JobExecution<PaymentTypeList>(buyerUseCase).observeOn(observeScheduler)
        .onSuccess(model -> onPaymentMethodsLoaded(model))
        .onError(JobError.class, this::showTicketError);
  }

  /**
   * Maps the domain summary to the display summary and swaps in the seats for a seat change, then
   * fills the screen; the first journey must exist. Other charges show only when the summary is
   * not free, the new-ticket summary only when a currency is set, and the send-tickets section
   * follows isChanged.
   */
  private void showPriceDetails(BookingSummaryModel ticketSummaryModel) {
    app.booking.summary.BookingSummary summary = mapper.map(ticketSummaryModel);
    if (ticketSummaryModel.getChangeSeatTicket() != null) {
      assignSeats(summary, ticketSummaryModel.getChangeSeatTicket());
    }
    getModel().showPassengerTicket(summary.getJourneys()
        .get(0));
    getModel().showTotalPrice(summary.getFirstFlightNumber());
    getModel().showOldTickets(summary.getJourneys());
    getModel().showNewTickets(summary.getPassengers());
    getModel().showTicketsSummary(summary);
    if (!summary.isFree()) getModel().showOtherCharges(summary);
    if (summary.getCurrency() != null)
      getModel().showNewTicketSummary(summary);
    getModel().setSendTicketsVisible(ticketSummaryModel.isChanged());
  }

  /**
   * Options with code 8 are made visible when any of their modes is named gateway, which changes
   * the mapped options in place. Only visible options are listed, and the default is picked among
   * them. For example, a hidden code-8 option with a gateway mode is listed, while another hidden
   * option is not.
   */
  private void showPaymentMethods() {
    List<PaymentOption> paymentMethodsVisible = new ArrayList<>();
    for (PaymentOption paymentTypeModel : paymentMethods) {
      if (paymentTypeModel.getPaymentCode() == 8) {
        for (ModeModel mode : paymentTypeModel.getModes()) {
          if (mode.getName()
              .equals("gateway")) {
            paymentTypeModel.setVisible(true);
          }
        }
      }
      if (paymentTypeModel.isVisible()) {
        paymentMethodsVisible.add(paymentTypeModel);
      }
    }
    selectedPaymentMethod = selectDefaultPaymentMethod(paymentMethodsVisible);
    // For an unchanged ticket the default is still stored, but no list is shown and no gateway
    // session is requested.
    if (changeSummary.isChanged()) {
      getModel().showPaymentMethodList(paymentMethodsVisible);
      getModel().showSelectedPaymentMethod(selectedPaymentMethod);
      loadGatewayForSelected();
    }
  }

  private void onSeatsChanged(SeatListHolder seatsModel) {
    if (!seatsModel.getSeats()
        .isEmpty()) {
      getModel().showSeatsSelected();
    }
  }

  /**
   * Reads changeSummary, so the summary job must have succeeded; on the load chain this holds
   * because the gateway is requested from showPaymentMethods.
   */
  private void onPriceUpdated(GooglePaySessionResponse model) {
    double insurances = changeSummary.getInsurancePrice()
        .getPrice();
    getModel().showPriceUpdate(model, insurances);
  }

  private void onPaymentMethodsLoaded(PaymentTypeList model) {
    paymentMethods = paymentMethodMapper.map(model.getPaymentTypes());
    showPaymentMethods();
  }

  /**
   * A null user shows the load error and leaves givesAlsaData unchanged.
   */
  private void onUserLoaded(UserModel userModel) {
    if (userModel == null) {
      getModel().showLoadError();
      return;
    }
    givesAlsaData = userModel.isGiveData();
  }

  /**
   * Stores the booking and the tracking model before the summary job starts, because
   * onPriceDetailsLoaded and purchase read both.
   */
  private void onBookingLoaded(BookingWithTracking result) {
    bookingModel = result.getBooking();
    bookingTracking = result.getTracking();
    getModel().showTracking(bookingTracking);
    loadBookingTracking();
  }

  /**
   * Shared success handler for both payment paths; paymentModel must still hold this payment's
   * model, with a non-null payment type.
   */
  private void onPaymentCreated(PaymentGatewayWrapper model) {
    bookingTracking.setPaymentType(paymentModel.getPaymentType()
        .getPaymentName());
    loadPriceDetails();
    getModel().showPaymentGateway(model.getPaymentGateway());
  }

  /**
   * Called after each form change, so the view's submit state follows every change to the email or
   * the check boxes.
   */
  private void updateSubmitState() {
    if (isFormValid()) {
      getModel().onContinue();
    } else {
      getModel().onBack();
    }
  }

  /**
   * Overrides the value taken from the loaded user; whichever runs last wins.
   */
  public void setGivesAlsaData(boolean isGiveData) {
    this.givesAlsaData = isGiveData;
  }

  public void setEmail(String email) {
    buyerModel.setEmail(email);
    updateSubmitState();
  }

  public void setPurchaseConditionsAccepted(boolean accepted) {
    this.purchaseConditionsAccepted = accepted;
    updateSubmitState();
  }

  public void requestGateway() {
    priceSubscription.execute(lifecycle);
  }

  public void setWithDelivery(boolean withDelivery) {
    this.withDelivery = withDelivery;
  }

  public void setSession(TokenServicesList session) {
    this.session = session;
  }

  /**
   * Builds a fresh PaymentModel around the shared buyer and then picks one path. A free change
   * that only swaps a seat runs the seat job; code 33 goes through processPurchase; everything
   * else, including no selection, goes through the gateway. For example, isFree true with
   * isOnlyChangeSeat false falls through to the code checks.
   */
  public void purchase() {
    // An empty string goes to the type factory when no method or type is selected.
    String paymentType =
        selectedPaymentMethod != null && selectedPaymentMethod.getPaymentType() != null ? selectedPaymentMethod.getPaymentType()
            .getPaymentType() : "";
    paymentModel =
        new PaymentModel(paymentTypeFactory.toPaymentType(paymentType), buyerModel, false);
    paymentModel.getBuyerModel()
        .setAlsaPromotionPayment(givesAlsaData);

    // Reads bookingModel, so purchase must come after the booking has loaded.
    setTokenPaymentIfNeeded();
    if (isFree && bookingModel.isOnlyChangeSeat()) {
      loadSeatChange();
    } else if (selectedPaymentMethod != null &&
        selectedPaymentMethod.getPaymentCode() == 33) {
      processPurchase();
    } else {
      processGatewayPayment();
    }
  }

  /**
   * Skips the token step and the free seat-change branch and always goes through processPurchase
   * with the encrypted data.
   */
  public void submitGooglePayment(String encryptedPaymentData) {
    paymentModel =
        new PaymentModel(paymentTypeFactory.toPaymentType("google"), buyerModel, false);
    paymentModel.setEncryptedPaymentData(encryptedPaymentData);
    paymentModel.getBuyerModel()
        .setAlsaPromotionPayment(givesAlsaData);
    processPurchase();
  }

  @Override
  public void onTypeChanged(int index) {
    // Stores only the index; the selected method itself is not changed here.
    selectedPaymentIndex = index;
  }

  @Override
  public void onPaymentTypeSelected(PaymentOption paymentMethod) {
    this.selectedPaymentMethod = paymentMethod;
    getModel().showSelectedPaymentMethod(paymentMethod);
    getModel().showPaymentProcessing();
    updateSpinnerVisibility();
  }

  @Override
  protected void onModelUpdated() {
    // Puts the view into its back state first, then starts the booking and user jobs that begin
    // loading.
    getModel().onBack();
    unsubscribeBooking();
    unsubscribeUser();
  }

  public void setPrivacyPolicyAccepted(boolean accepted) {
    // Like the other form setters, this re-evaluates the submit state right away.
    privacyPolicyAccepted = accepted;
    updateSubmitState();
  }
}
