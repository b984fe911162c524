/*
 * Runs the booking payment form: onModelUpdated starts the loads for cancel status, current user,
 * booking, passenger names, app info and footprint, each through a JobExecution built once in
 * bindAll and run by the shared invoker. A loaded booking fills the booking details and buyer
 * fields. It then loads either the change ticket (closing an open return) or the summary, and
 * these lead on to payment types, points modes and a GOOGLE_PAY_CODE session. Every buyer edit
 * goes into the single BuyerModel, re-validates and refreshes the pay button. pay() builds a
 * PaymentModel, saves tracking and dispatches by payment code; finished payments set the locator
 * and end at confirmation, optionally after a user data update and login.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import app.googlepay.response.NameWrapper;
import app.googlepay.response.GooglePaySessionResponse;
import app.googlepay.response.PaymentGatewayWrapper;
import app.googlepay.response.BookingSummaryHolder;
import app.googlepay.response.PaymentTypeList;
import app.googlepay.response.StringWrapper;

import app.booking.payment.BookingSummaryTask;
import app.booking.payment.BusPlusPaymentTask;
import paymentusecases.DocumentTask;
import paymentusecases.FootprintOptionTask;
import app.booking.payment.GetGooglePaySessionUseCase;
import app.booking.payment.GetPaymentTypesTask;
import app.booking.payment.PaymentFormTask;
import app.booking.payment.PaymentFormWithPromoTask;
import app.booking.payment.PaymentTask;
import app.booking.payment.SetLocatorTask;

import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;
import app.bookingpayment.mode.TypeItem;

import mappers.ListMapper;

import payment.PaymentModeMapper;
import payment.PaymentTypeMapper;

import errors.Failure;
import errors.PaymentDeniedFailure;
import errors.PaymentFailure;

import android.os.Bundle;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import app.additionalservices.BookingHolder;
import app.additionalservices.DeleteAdditionalServiceResponse;
import app.additionalservices.SaveSingleAdditionalServiceResponse;
import app.additionalservices.TokenServicesList;

import additionalservices.AddAdditionalServiceUseCase;
import additionalservices.DeleteAdditionalServiceUseCase;
import additionalservices.SetAllAdditionalUseCase;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import booking.BookingWithTracking;

import cancellation.SearchParams;

import app.payment.di.ChangeTicketInteractor;

import bookingsummary.BookingSummaryModel;
import bookingsummary.BookingSummary;

import summarymappers.BookingSummaryMapper;

import summarymodels.BookingSummaryViewModel;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import app.model.gender.OwnerDataModelRequest;

import app.calls.GetAppInfoCall;
import app.calls.GetRegisterNamesCall;
import app.calls.RegisterUserCall;

import shared.models.TermsTextModel;
import shared.models.JalraVikUserModel;

import app.state.BooleanState;

import app.login.usecase.CurrentUserCallable;
import app.login.usecase.SessionLoginCallable;

import wallet.WalletPaymentUseCase;

import app.walletpayment.PaymentCard;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookingPaymentPresenter extends BasePresenter<BookingPaymentView> implements PaymentTypeSelectorListener {
    private static final Integer SENTINEL_CODE = 594;
    /**
     * Payment codes kept as strings; getPaymentName compares them with the numeric code turned
     * into text by String.valueOf. The rest of the class compares the same values as int literals:
     * 8 card, 6 points, 2 wallet, 27 PayPal, 33 Bizum and 40 for GOOGLE_PAY_CODE.
     */
    public static String CARD_SAVED_CODE = "0";
    public static String CARD_CODE = "8";
    public static String PAYPAL_CODE = "27";
    public static String POINTS_CODE = "6";
    public static String WALLET_CODE = "2";
    public static String BIZUM_CODE = "33";
    public static String GOOGLE_PAY_CODE = "40";
    private JobExecution<PaymentCard> walletPaymentJob;
    /**
     * Points mode picked in the breakdown. It stays null until onModeSelected, and
     * isPaidWithPoints and applyModeSelection read it.
     */
    private PaymentModeItem selectedMode;
    private JobExecution<BookingSummary> changeTicketJob;
    /**
     * Last summary delivered by summaryJob. It is null until the first one arrives and stays null
     * when closing an open return, where changeTicket is loaded instead. isFree, getPrice,
     * saveTracking and onGooglePaySessionLoaded read it.
     */
    private BookingSummaryHolder paymentSummary;
    /**
     * Current account, set by onCurrentUserLoaded or onSessionLogged. It stays null if the
     * current-user load fails, and every use either checks for null or goes through
     * isJalraVikUser.
     */
    UserModel user;
    private BookingModel booking;
    /**
     * Chosen payment option. It is null until showPaymentOptions picks a default or the view
     * reports a choice. pay and setTokenIfNeeded check it for null; updatePayButtonVisibility,
     * updateSaveCardOption and isPayPalGateway need it set.
     */
    private PaymentOption selectedPayment;
    private BookingTrackingModel tracking;
    /**
     * Written only by onTypeChanged, called by the view or by getDefaultPayment. setTokenIfNeeded
     * uses it to pick the booking's token payment.
     */
    private int selectedIndex;
    private JobExecution<UserModel> currentUserJob;
    /**
     * Created in bindAll during construction, so it is non-null from then on. The onXChanged
     * handlers write into it, and the validators and confirmBuyer read it.
     */
    private BuyerModel buyer;
    private JobExecution locatorJob;
    private TokenServicesList serviceSelection;
    private JobExecution<ArrayList<String>> passengerNamesJob;
    /**
     * Change-ticket summary for a closing open return. Its luggage price stands in for the summary
     * price, and its card-only flag forces card payment.
     */
    private BookingSummaryModel changeTicket;
    private JobExecution<Unit> updateUserJob;
    /**
     * Kept so onUserRegistered can log in with the same email and password after registration
     * succeeds.
     */
    private JalraVikUserModel registrationData;
    private JobExecution<UserModel> loginUserJob;
    private JobExecution<TermsTextModel> appInfoJob;
    private JobExecution<BookingHolder> setAllServicesJob;
    private JobExecution<BookingWithTracking> bookingJob;
    private JobExecution<BookingWithTracking> trackingSaveJob;
    private JobExecution<BookingSummaryHolder> summaryJob;
    private JobExecution<SaveSingleAdditionalServiceResponse> addServiceJob;
    private JobExecution<PaymentTypeList> paymentTypesJob;
    private JobExecution<DeleteAdditionalServiceResponse> deleteServiceJob;
    private JobExecution<StringWrapper> pointsPaymentJob;
    private JobExecution<Boolean> documentJob;
    private JobExecution<BooleanState> registerUserJob;
    private JobExecution<PaymentGatewayWrapper> defaultPaymentJob;
    private JobExecution<UserModel> sessionLoginJob;
    private JobExecution<PaymentGatewayWrapper> paymentJob;
    private JobExecution<SearchParams> cancelJob;
    private PaymentModel payment;
    private JobExecution<GooglePaySessionResponse> googlePayJob;
    private JobExecution<NameWrapper> promoPaymentJob;
    private JobExecution<Boolean> footprintJob;
    /**
     * Last sms choice from onSendSmsChanged. onModeSelected passes it on, so a mode change keeps
     * the sms setting.
     */
    private boolean sendSms = false;
    /**
     * Passed into the PaymentModel built in pay; payWithGooglePay always passes false instead.
     */
    private boolean showPointsFlag = false;
    /**
     * Copied from the account on load or login and changed through setGiveData.
     * attachPaymentToBooking puts it on the buyer, and finishPayment uses it to decide whether a
     * user data update runs before confirmation.
     */
    public boolean giveData = false;
    /**
     * Dialing prefix without the plus sign. Only the default "34" gets full phoneValidation in
     * isPhoneValid; any other prefix just needs a non-empty number.
     */
    private String phonePrefix = "34";
    /**
     * Number without prefix, kept so a prefix change can rebuild the buyer's "+prefix-number"
     * string.
     */
    private String phoneNumber = "";
    /**
     * Services added on this screen. removeAdditionalServices empties it and deletes each one
     * again.
     */
    private final List<AdditionalServiceModel> additionalServices = new ArrayList<>();
    /**
     * Set from the cancel status; it only gates the double points balance shown in
     * loadPointsModes.
     */
    private boolean pointsEnabled = false;
    protected final JobInvoker invoker;
    protected final EventJobExecution eventJob;
    private final BookingTrackingTask trackingTask;
    private final BusPlusPaymentTask busPlusPaymentTask;
    private final PaymentTask paymentTask;
    private final BookingSummaryTask summaryTask;
    private final GetPaymentTypesTask paymentTypesTask;
    private final ListMapper<PaymentType, PaymentOption> typeMapper;
    /**
     * Fully qualified because the imported payment.PaymentTypeMapper has the same simple name.
     * This one turns a type string into the type held by PaymentModel.
     */
    private final com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper paymentTypeResolver;
    private final InputNameValidation nameValidation;
    private final InputPassportValidation passportValidation;
    private final InputDocumentValidation documentValidation;
    private final InputNieValidation nieValidation;
    private final InputEmailValidation emailValidation;
    private final InputPhoneNumberValidation phoneValidation;
    private final CurrentUserCallable currentUserCallable;
    private final BookingTrackingSaveTask trackingSaveTask;
    private final WalletPaymentUseCase walletUseCase;
    private final SetLocatorTask locatorTask;
    private final PaymentModeMapper paymentModeMapper;
    private final PaymentFormTask paymentFormTask;
    private final ChangeTicketInteractor changeTicketInteractor;
    private final BookingSummaryMapper bookingSummaryMapper;
    private final PaymentFormWithPromoTask paymentFormWithPromoTask;
    private final UserDataUpdateTask userDataUpdateTask;
    private final LoginUserCall loginUserCall;
    private final DocumentTask documentTask;
    private final GetRegisterNamesCall registerNamesCall;
    private final AddAdditionalServiceUseCase addServiceUseCase;
    private final SetAllAdditionalUseCase setAllUseCase;
    private final DeleteAdditionalServiceUseCase deleteServiceUseCase;
    private final RegisterUserCall registerUserCall;
    private final SessionLoginCallable sessionLoginCallable;
    private final CancelRequestCallable cancelRequestCallable;
    private final GetAppInfoCall appInfoCall;
    private final GetGooglePaySessionUseCase googlePaySessionUseCase;
    private final FootprintOptionTask footprintTask;
    /**
     * Replaced whenever payment types load. While it is empty, a loaded summary triggers the
     * payment types request.
     */
    private List<PaymentOption> paymentOptions;
    /**
     * Points breakdown items. loadPointsModes fills it only while it is empty, so the breakdown is
     * built once.
     */
    private final List<PaymentModeItem> modeItems;

    public BookingPaymentPresenter(AppViewInjector component, JobInvoker jobInvoker, EventJobExecution eventJob,
            BookingTrackingTask trackingTask, BusPlusPaymentTask busPlusPaymentTask, PaymentTask paymentTask,
            BookingSummaryTask summaryTask, GetPaymentTypesTask paymentTypesTask, PaymentTypeMapper typeMapper,
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper paymentTypeResolver, InputNameValidation nameValidation,
            InputPassportValidation passportValidation, InputDocumentValidation documentValidation,
            InputNieValidation nieValidation, InputPhoneNumberValidation phoneValidation,
            InputEmailValidation emailValidation, CurrentUserCallable currentUserCallable,
            BookingTrackingSaveTask trackingSaveTask, PaymentModeMapper paymentModeMapper,
            PaymentFormTask paymentFormTask, SetLocatorTask locatorTask, WalletPaymentUseCase walletUseCase,
            ChangeTicketInteractor changeTicketInteractor, BookingSummaryMapper bookingSummaryMapper,
            PaymentFormWithPromoTask paymentFormWithPromoTask, UserDataUpdateTask userDataUpdateTask,
            LoginUserCall loginUserCall, GetRegisterNamesCall registerNamesCall, DocumentTask documentTask,
            AddAdditionalServiceUseCase addServiceUseCase, SetAllAdditionalUseCase setAllUseCase,
            DeleteAdditionalServiceUseCase deleteServiceUseCase, RegisterUserCall registerUserCall,
            SessionLoginCallable sessionLoginCallable, CancelRequestCallable cancelRequestCallable,
            GetAppInfoCall appInfoCall, GetGooglePaySessionUseCase googlePaySessionUseCase,
            FootprintOptionTask footprintTask) {
        super(component);
        this.invoker = jobInvoker;
        this.eventJob = eventJob;
        this.trackingTask = trackingTask;
        this.busPlusPaymentTask = busPlusPaymentTask;
        this.paymentTask = paymentTask;
        this.summaryTask = summaryTask;
        this.paymentTypesTask = paymentTypesTask;
        // The injected mapper converts one PaymentType; wrapping it in ListMapper lets
        // onPaymentTypesLoaded map the whole server list at once.
        this.typeMapper = new ListMapper<>(typeMapper);
        this.paymentTypeResolver = paymentTypeResolver;
        this.nameValidation = nameValidation;
        this.passportValidation = passportValidation;
        this.documentValidation = documentValidation;
        this.nieValidation = nieValidation;
        this.emailValidation = emailValidation;
        this.phoneValidation = phoneValidation;
        this.currentUserCallable = currentUserCallable;
        this.trackingSaveTask = trackingSaveTask;
        this.walletUseCase = walletUseCase;
        this.locatorTask = locatorTask;
        this.paymentModeMapper = paymentModeMapper;
        this.paymentFormTask = paymentFormTask;
        this.changeTicketInteractor = changeTicketInteractor;
        this.bookingSummaryMapper = bookingSummaryMapper;
        this.paymentFormWithPromoTask = paymentFormWithPromoTask;
        this.userDataUpdateTask = userDataUpdateTask;
        this.loginUserCall = loginUserCall;
        this.documentTask = documentTask;
        this.registerNamesCall = registerNamesCall;
        this.addServiceUseCase = addServiceUseCase;
        this.setAllUseCase = setAllUseCase;
        this.deleteServiceUseCase = deleteServiceUseCase;
        this.registerUserCall = registerUserCall;
        this.sessionLoginCallable = sessionLoginCallable;
        this.cancelRequestCallable = cancelRequestCallable;
        this.appInfoCall = appInfoCall;
        this.googlePaySessionUseCase = googlePaySessionUseCase;
        this.footprintTask = footprintTask;
        paymentOptions = new ArrayList<>();
        modeItems = new ArrayList<>();

        // Runs last so every job field is assigned before any handler or public method can use it.
        bindAll();
    }

    private void onSummaryError(Failure failure) {
        getView().showError(failure);
    }

    /**
     * Taken by pay when isFree holds. The promo task gets booking and payment just before the job
     * runs, and onPromoPaid takes the locator from the response name.
     */
    private void payFree() {
        paymentFormWithPromoTask.setBookingAndPayment(booking, payment);
        promoPaymentJob.execute(invoker);
    }

    private void bindDeleteServiceJob() {
        // Each bindX wraps a task or call in a JobExecution, sets eventJob as its thread and
        // routes success and Failure to handlers. The jobs are reused for every run, so their
        // tasks are configured through setters right before execute or launch.
        deleteServiceJob = new JobExecution<>(deleteServiceUseCase).onThread(eventJob)
                .onSuccess(this::onServiceRemoved).onError(Failure.class, this::onDeleteServiceError);
    }

    /**
     * Makes the same view calls as the UNKNOWN branch of onCurrentUserLoaded except
     * showOutboundJourney; user stays null and buyer data is not filled from here.
     */
    private void onCurrentUserError(Failure failure) {
        getView().showLoadingDialog();
        getView().hideDiscounts();
    }

    private void bindChangeTicketJob() {
        changeTicketJob = new JobExecution<>(changeTicketInteractor).onThread(eventJob)
                .onSuccess(this::onChangeTicketLoaded).onError(Failure.class, this::onChangeTicketError);
    }

    private void onSessionLoginError(Failure failure) {
        getView().showError(failure);
    }

    /**
     * Deselects each item whose mode type is null or differs from the selected mode's type, then
     * marks selectedMode as selected; other items of the same type keep their flag. It needs
     * selectedMode non-null, which applyModeSelection ensures, and it ends by calling
     * finishScreen.
     */
    private void updateModeSelection() {
        for (PaymentModeItem item : modeItems) {
            if (item.getMode().getType() == null) {
                item.setSelected(false);
                continue;
            }
            if (!item.getMode().getType().equals(selectedMode.getMode().getType())) {
                item.setSelected(false);
            }
        }
        selectedMode.setSelected(true);
        getView().finishScreen();
    }

    private void bindAddServiceJob() {
        addServiceJob = new JobExecution<>(addServiceUseCase).onThread(eventJob)
                .onSuccess(this::onServiceAdded).onError(Failure.class, this::onAddServiceError);
    }

    private void onBookingError(Failure failure) {
        getView().showError(failure);
    }

    private void bindSetAllServicesJob() {
        setAllServicesJob = new JobExecution<>(setAllUseCase).onThread(eventJob)
                .onSuccess(this::onServicesSet).onError(Failure.class, this::onSetAllServicesError);
    }

    private void onPaymentError(Failure failure) {
        getView().showError(failure);
    }

    private void showBookingInfo() {
        // Each show step reads the booking directly, so this runs only after onBookingLoaded has
        // stored it.
        showOrigin();
        showDestination();
        showDepartureDate();
        showJourneyType();
        showMainPassenger();
        showOtherPassengers();
        showDonation();
        showFootprint();
    }

    private void bindDefaultPaymentJob() {
        // Handlers are registered per failure class, with PaymentFailure and PaymentDeniedFailure
        // given their own view calls before the generic Failure handler.
        defaultPaymentJob = new JobExecution<>(busPlusPaymentTask).onThread(eventJob)
                .onSuccess(this::onPaymentGatewayLoaded).onError(PaymentFailure.class, this::onPaymentFailure)
                .onError(PaymentDeniedFailure.class, this::onPaymentDenied)
                .onError(Failure.class, this::onPaymentError);
    }

    private void onPointsPaymentError(Failure failure) {
        getView().showError(failure);
    }

    private void saveTracking() {
        // Sets the booking total before tracking is saved: the change ticket's luggage price on a
        // closing open return, otherwise the summary price if a summary exists. With neither, the
        // booking keeps its current total.
        if (booking.isCloseOpenReturn()) {
            booking.setTotalPrice(changeTicket.getLuggagePrice());
        } else {
            BookingSummaryHolder summary = paymentSummary;
            if (summary != null) {
                booking.setTotalPrice(summary.getSummary().getPrice());
            }
        }
        trackingSaveTask.setModels(booking, tracking);
        trackingSaveJob.execute(invoker);
    }

    private void bindWalletPaymentJob() {
        walletPaymentJob = new JobExecution<>(walletUseCase).onThread(eventJob)
                .onSuccess(this::onWalletPaid).onError(Failure.class, this::onWalletPaymentError);
    }

    private void onPromoPaymentError(Failure failure) {
        getView().showError(failure);
    }

    private void setLocator(String locator) {
        // locatorJob has no success or error handler, so the payment flow carries on without
        // waiting for a locator result.
        locatorTask.setLocatorUrl(locator);
        locatorJob.execute(invoker);
    }

    private void showPaymentOptions() {
        List<PaymentOption> visibleOptions = new ArrayList<>();
        // Builds the list handed to the view from options whose visible flag is set after the card
        // rule below.
        for (PaymentOption option : paymentOptions) {
            // Code 8 is CARD_CODE. A card option becomes visible when any of its modes is named
            // "gateway"; other options keep the visibility the mapper gave them.
            if (option.getPaymentCode() == 8) {
                for (ModeModel mode : option.getModes()) {
                    if (mode.getName().equals("gateway")) {
                        option.setVisible(true);
                    }
                }
            }
            if (option.isVisible()) {
                visibleOptions.add(option);
            }
        }
        getView().showExtras(visibleOptions);
        PaymentOption current = selectedPayment;
        // A points selection that covers the whole total is kept. Otherwise the current selection
        // is kept only while it is non-null and visible. For example, a hidden PayPal selection is
        // replaced by getDefaultPayment, which needs at least one visible option.
        if (current == null || current.getPaymentCode() != 6 || !isPaidWithPoints()) {
            PaymentOption previous = selectedPayment;
            if (previous == null || !previous.isVisible()) {
                selectedPayment = getDefaultPayment(visibleOptions);
            }
        }
        getView().showSeatChange(selectedPayment, false);
        updateSaveCardOption();
        loadGooglePayIfAvailable();
    }

    private void onRegisterUserError(Failure failure) {
        getView().showError(failure);
    }

    private void attachPaymentToBooking() {
        // payment must already be built by pay or payWithGooglePay; this copies giveData onto its
        // buyer and attaches it to the booking.
        payment.getBuyerModel().setAlsaPromotionPayment(giveData);
        booking.setPaymentInfo(payment);
    }

    /**
     * For the points option (6), a zero-balance item goes first, followed by one item per server
     * mode. With no modes, a single info item is added instead. Without a loaded current user, the
     * points breakdown is not shown.
     */
    private void loadPointsModes() {
        for (PaymentOption option : paymentOptions) {
            if (option.getPaymentCode() == 6) {
                if (!option.getModes().isEmpty()) {
                    // The zero-balance item comes first, priced from getPrice at this moment and
                    // created selected.
                    modeItems.add(createZeroBalanceMode());
                    for (ModeModel mode : option.getModes()) {
                        modeItems.add(paymentModeMapper.map(mode));
                    }
                } else if (option.getInfoPoints() != null) {
                    modeItems.add(new TypeItem(option.getInfoPoints()));
                }
                // The breakdown needs a loaded user with non-zero points and a first item that
                // carries a mode, so a list holding only the info item is not shown as a
                // breakdown.
                if (user != null && user.getPoints() != 0 && !modeItems.isEmpty() && modeItems.get(0).getMode() != null) {
                    // String concatenation appends the euro sign, e.g. cash points 12.5 become
                    // "12.5€".
                    String cashPoints = user.getCashPoints() + "\u20ac";
                    getView().showPointsBreakdown(modeItems, cashPoints);
                    if (pointsEnabled) {
                        getView().showDoublePointsBalance(user.getPoints());
                    }
                }
            }
        }
    }

    private void onSetAllServicesError(Failure failure) {
        // Shows the error, then deletes every service added on this screen;
        // removeAdditionalServices clears the list first, so a further failure finds nothing left
        // to undo.
        getView().showError(failure);
        removeAdditionalServices();
    }

    private void loginUser() {
        // The last step for users who give data; both success and failure of loginUserJob navigate
        // to confirmation.
        loginUserCall.setUser(user);
        loginUserJob.launch(invoker);
    }

    private void onLoginUserError(Failure failure) {
        getView().navigateToConfirmation();
    }

    private void onServiceAdded(SaveSingleAdditionalServiceResponse response) {
        // After a single add, and likewise after a delete, the whole set is re-applied;
        // onServicesSet then replaces the booking and reloads the summary.
        setAllServices();
    }

    private void onWalletPaymentError(Failure failure) {
        getView().showError(failure);
    }

    private void setAllServices() {
        setAllServicesJob.execute(invoker);
    }

    private void onServiceRemoved(DeleteAdditionalServiceResponse response) {
        getView().showServiceRemoved();
        setAllServices();
    }

    private void fillBuyerData() {
        // Called from both onBookingLoaded and onCurrentUserLoaded, and does nothing until booking
        // is set. setName, setSurname, setDocument, setEmail and setPhone only pass values to the
        // view; buyer fields change only through the onXChanged handlers.
        BookingModel currentBooking = booking;
        if (currentBooking != null) {
            for (PassengerModel passenger : currentBooking.getPassengers()) {
                if (passenger.isMainPassenger()) {
                    getView().showUserPassenger(user, passenger);
                    setName(passenger.getName());
                    setSurname(passenger.getSurname());
                    setDocument(passenger.getDocumentIdentityUserModel());
                    // Changing the document type writes it into buyer and validates the document;
                    // the number itself is only shown here.
                    onDocumentTypeChanged(passenger.getDocumentIdentityUserModel().getTypeDocumentIdentity());
                    // A JalraVik account supplies email and phone; continue skips the passenger
                    // email and the empty phone used for guests.
                    if (isJalraVikUser()) {
                        setEmail(user.getEmail());
                        setPhone(user.getMobileNumber());
                        continue;
                    }
                    setPhone("");
                    setEmail(passenger.getEmail());
                }
            }
            // When closing an open return, an account's data overrides whatever the passenger loop
            // filled.
            if (booking.getBookingType() == TypeJourney.CLOSE_OPEN_RETURN) {
                if (isJalraVikUser()) {
                    getView().showUserPassenger(user, null);
                    setName(user.getName());
                    setSurname(user.getSurname());
                    setDocument(user.getDocumentIdentityUserModel());
                    onDocumentTypeChanged(user.getDocumentIdentityUserModel().getTypeDocumentIdentity());
                    setEmail(user.getEmail());
                    setPhone(user.getMobileNumber());
                } else {
                    getView().showDoublePoints();
                }
            }
            // Every field is re-validated so the view and the pay button match the filled values;
            // each validator ends in updatePayButton.
            validateName();
            validateSurname();
            validateEmail();
            validatePhone();
            validateDocument();
            if (booking.getPromoAggregate() != null && !booking.getPromoAggregate().isValid()) {
                getView().showPromoNotApplicable();
            }
            // A valid promo shows the applied message, an invalid one the message above.
            if (booking.getPromoAggregate() != null && booking.getPromoAggregate().isValid()) {
                getView().showPromoApplied();
            }
        }
    }

    private void onPassengerNamesLoaded(ArrayList<String> names) {
        getView().showPassengerNames(names);
    }

    private void onDocumentChecked(Boolean checked) {
        // The document check's boolean becomes the save-data checkbox state; on error it is
        // unchecked.
        getView().setSaveDataChecked(checked);
    }

    private void bindDocumentJob() {
        documentJob = new JobExecution<>(documentTask).onThread(eventJob)
                .onSuccess(this::onDocumentChecked).onError(Failure.class, this::onDocumentCheckError);
    }

    /**
     * The amount, passed to the view as a double, is the summary's; closing an open return loads no
     * summary and takes the change ticket's price, as saveTracking does.
     */
    private void onGooglePaySessionLoaded(GooglePaySessionResponse session) {
        // Runs first so the sms check reflects whether code 40 is selected; selectedPayment must
        // already be set.
        updatePayButtonVisibility();
        double price = booking.isCloseOpenReturn() ? changeTicket.getLuggagePrice().getPrice()
                : paymentSummary.getSummary().getPrice().getPrice();
        getView().showPriceAmount(session, price);
    }

    private void showDestination() {
        getView().showBookingReference(booking.getArriveTo().getName());
    }

    private void onCancelStatusLoaded(SearchParams status) {
        // cancelJob has no error handler, so on failure pointsEnabled stays false.
        pointsEnabled = status.isPointsEnabled();
    }

    private void loadChangeTicket() {
        changeTicketJob.execute(invoker);
    }

    private void showFootprint() {
        if (booking.getFootprintAdditionalService() != null) {
            getView().addAdditionalService(booking.getFootprintAdditionalService());
        }
    }

    private void onPaymentTypesLoaded(PaymentTypeList response) {
        // The new option list replaces the old one, and showPaymentOptions picks a visible
        // default.
        paymentOptions = typeMapper.map(response.getPaymentTypes());
        showPaymentOptions();
        // A card-only change ticket forces card (8) over that default and skips points modes.
        // Otherwise points modes load once, only while modeItems is empty and the booking is not
        // free.
        if (requiresCardPayment()) {
            getView().showEditPassenger();
            selectPaymentByCode(8);
            return;
        }
        if (modeItems.isEmpty() && !isFree()) {
            loadPointsModes();
        }
    }

    private void loadPassengerNames() {
        passengerNamesJob.launch(invoker);
    }

    public void selectPaymentByCode(int paymentCode) {
        // Every match is assigned, so the last option with the code wins; with no match
        // selectedPayment is left as it was.
        for (PaymentOption option : paymentOptions) {
            if (option.getPaymentCode() == paymentCode) {
                selectedPayment = option;
            }
        }
    }

    private void onFootprintLoaded(Boolean visible) {
        getView().showFootprintOption(visible);
    }

    private void showDepartureDate() {
        getView().showArrivalDate(booking.getDepartureDate());
    }

    private void onSummaryLoaded(BookingSummaryHolder response) {
        // The first summary triggers the payment types request because no options are loaded yet.
        // Later summaries, after mode, sms, journey or service changes, only refresh the code-40
        // session.
        paymentSummary = response;
        getView().showSummary(response.getSummary());
        // A free or fully points-paid booking gets one view call, and any booking with money left
        // to pay gets the other.
        if (!isFree() && !isPaidWithPoints()) {
            getView().showPassengerAvatar();
        } else {
            getView().showEditPassenger();
        }
        if (paymentOptions.isEmpty()) {
            loadPaymentTypes();
            return;
        }
        loadGooglePayIfAvailable();
    }

    private void loadCancelStatus() {
        cancelJob.launch(invoker);
    }

    private void showOrigin() {
        getView().showTotalPassengers(booking.getDepartFrom().getName());
    }

    private void onCurrentUserLoaded(UserModel currentUser) {
        user = currentUser;
        // PLUS and REGISTRADO accounts get the save-data option; types not listed fall to default
        // with no extra view calls.
        switch (currentUser.getType()) {
            case PLUS:
                getView().showSaveDataOption();
                getView().showDonation();
                break;
            case REGISTRADO:
                getView().showSaveDataOption();
                getView().showLoadingDialog();
                break;
            case UNKNOWN:
                getView().showOutboundJourney();
                getView().showLoadingDialog();
                getView().hideDiscounts();
                break;
            default:
                break;
        }
        giveData = user.isGiveData();
        // Fills buyer data now that user is known; if the booking has not arrived yet this does
        // nothing and onBookingLoaded fills it later.
        fillBuyerData();
    }

    private PassengerModel getFirstPassenger() {
        // Index 0 of the passenger list, not a search for the main passenger; the booking must
        // have at least one passenger.
        return booking.getPassengers().get(0);
    }

    private void setDocument(DocumentIdentityUserModel document) {
        getView().showDocumentIdentity(document);
    }

    private void onSessionLogged(UserModel loggedUser) {
        user = loggedUser;
        giveData = loggedUser.isGiveData();
        // After registration and login, the summary reloads for the new account with sms passed as
        // false.
        loadSummary(false);
        getView().showSaveDataOption();
    }

    // Maps a payment code to the name used for tracking and display
    private String getPaymentName(String paymentCode) {
        // The constant is the receiver, so a null paymentCode skips every branch and returns the
        // card name without throwing.
        if (CARD_SAVED_CODE.equals(paymentCode)) {
            return "Tarjeta guardada";
        }
        if (CARD_CODE.equals(paymentCode)) {
            return "Tarjeta";
        }
        if (PAYPAL_CODE.equals(paymentCode)) {
            return "PayPal";
        }
        if (POINTS_CODE.equals(paymentCode)) {
            return "Puntos";
        }
        if (WALLET_CODE.equals(paymentCode)) {
            return "Billetera";
        }
        if (BIZUM_CODE.equals(paymentCode)) {
            return "Bizum";
        }
        if (GOOGLE_PAY_CODE.equals(paymentCode)) {
            return "GooglePay";
        }
        // Any unmatched code falls back to the card name; for example "99" gives "Tarjeta".
        return "Tarjeta";
    }

    private void showDonation() {
        // The donation list is shown only when it is present and non-empty.
        if (booking.getDonationAdditionalService() != null && !booking.getDonationAdditionalService().isEmpty()) {
            getView().showAdditionalServices(booking.getDonationAdditionalService());
        }
    }

    private void onBookingLoaded(BookingWithTracking result) {
        booking = result.getBooking();
        tracking = result.getTracking();
        // The cart is filled before the view tracks it, so the tracked model already holds every
        // item.
        tracking.addAllItemsToCart();
        getView().trackBooking(tracking);
        showBookingInfo();
        fillBuyerData();
        // A closing open return loads the change ticket, whose success goes straight to payment
        // types, instead of the summary.
        if (booking.isCloseOpenReturn()) {
            loadChangeTicket();
            return;
        }
        loadSummary(false);
    }

    private void loadPaymentTypes() {
        String name;
        String fullName;
        String email;
        String documentValue;
        // The identity sent with the payment types request comes from the account for a JalraVik
        // user, otherwise from the main passenger of the booking.
        if (isJalraVikUser()) {
            name = user.getName();
            fullName = user.getFullName();
            email = user.getEmail();
            documentValue = user.getDocumentIdentityUserModel().getValue();
        } else {
            PersonModel personModel = booking.getPassengersBooking().getMainPassenger().getPersonModel();
            name = personModel.getName();
            fullName = personModel.getFullName();
            // An empty passenger email is sent as null.
            email = !personModel.getEmail().isEmpty() ? personModel.getEmail() : null;
            documentValue = personModel.getDocumentIdentityUserModel().getValue();
        }
        // serviceSelection comes from setServiceSelection and may still be null; the last argument
        // is always null here.
        paymentTypesTask.setParams(serviceSelection, name, fullName, email, documentValue, null);
        paymentTypesJob.execute(invoker);
    }

    private void setEmail(String email) {
        getView().showEmail(email);
    }

    private void onPaymentGatewayLoaded(PaymentGatewayWrapper response) {
        // Tracking is saved again with the current booking and tracking before the view opens the
        // gateway returned for the payment.
        trackingSaveTask.setModels(booking, tracking);
        trackingSaveJob.execute(invoker);
        getView().showPaymentGateway(response.getPaymentGateway());
    }

    private PaymentOption getDefaultPayment(List<PaymentOption> options) {
        // Returns the first option marked displayed and reports its index through onTypeChanged.
        // For options [hidden, displayed] the result is index 1 and selectedIndex becomes 1. With
        // none displayed, the first option is returned and selectedIndex is left unchanged.
        for (int index = 0; index < options.size(); index++) {
            if (options.get(index).isDisplayed()) {
                onTypeChanged(index);
                return options.get(index);
            }
        }
        return options.get(0);
    }

    private void onPointsPaid(StringWrapper response) {
        // The points payment's response value becomes the locator before the shared finish step.
        setLocator(response.getValue());
        finishPayment();
    }

    private void loadFootprint() {
        footprintJob.launch(invoker);
    }

    private void showMainPassenger() {
        getView().showPassengerJourney(booking.getPassengersBooking().getMainPassenger().getPersonModel().getFullName());
    }

    private void onPromoPaid(NameWrapper response) {
        setLocator(response.getName());
        finishPayment();
    }

    private void loadAppInfo() {
        appInfoJob.launch(invoker);
    }

    private void setName(String name) {
        getView().showPaymentMessage(name);
    }

    private void onUserRegistered(BooleanState result) {
        // A false result does nothing. On success the stored email and password start a session
        // login, whose success reloads the summary.
        if (result.getValue()) {
            JalraVikUserModel data = registrationData;
            if (data != null) {
                sessionLoginCallable.setCredentials(data.getEmail(), registrationData.getPassword(), Boolean.FALSE);
                sessionLoginJob.execute(invoker);
            }
        }
    }

    private PriceModel getPrice() {
        // Summary price first, then the change ticket's luggage price, else zero. Before either
        // loads, the result is PriceModel(0.0), so onModeSelected selects points.
        BookingSummaryHolder summary = paymentSummary;
        if (summary != null) {
            return summary.getSummary().getPrice();
        }
        BookingSummaryModel ticket = changeTicket;
        if (ticket != null) {
            return ticket.getLuggagePrice();
        }
        return new PriceModel(0.0);
    }

    private void showOtherPassengers() {
        // Counts passengers other than the main one, e.g. 3 passengers show 2. A single passenger
        // shows nothing.
        if (booking.getTotalPassenger() > 1) {
            getView().showPassengerCount(booking.getTotalPassenger() - 1);
        }
    }

    private void onUserLogged(UserModel loggedUser) {
        getView().navigateToConfirmation();
    }

    private void finishPayment() {
        // Only a loaded user who gives data goes through updateUserData, then loginUser, before
        // confirmation. Everyone else navigates directly.
        if (giveData && user != null) {
            updateUserData();
            return;
        }
        getView().navigateToConfirmation();
    }

    private void setPhone(String phone) {
        getView().showEmailError(phone);
    }

    private void onServicesSet(BookingHolder holder) {
        // The booking returned with all services applied replaces the current one, and the summary
        // reloads with sms passed as false.
        booking = holder.getBooking();
        loadSummary(false);
    }

    private void createBuyer() {
        buyer = new BuyerModel();
    }

    private void onAppInfoLoaded(TermsTextModel appInfo) {
        getView().showInsurance(appInfo);
    }

    private boolean isJalraVikUser() {
        UserModel currentUser = user;
        return currentUser != null && currentUser.isJalraVikUser();
    }

    private void showJourneyType() {
        // An outbound-and-return booking shows its return date, an open return gets its own view
        // call, and every other type takes the default branch.
        switch (booking.getBookingType()) {
            case OUTBOUND_RETURN_JOURNEY:
                getView().showDepartureDate(booking.getReturnDate());
                return;
            case OPEN_RETURN_JOURNEY:
                getView().showSmsOption();
                return;
            default:
                getView().showNetworkError();
                return;
        }
    }

    private void onUserDataUpdated(Unit result) {
        loginUser();
    }

    private boolean isDocumentValid() {
        // Returns false only when both type and number are null; validateDocument calls this only
        // once a non-empty type is set.
        if (buyer.getDocumentType() == null && buyer.getDocumentNumber() == null) {
            return false;
        }
        // The type string is compared with enum names, since onDocumentTypeChanged stores
        // documentType.toString(); any type other than passport or NIE uses the general document
        // validator.
        if (buyer.getDocumentType().equals(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT.name())) {
            return passportValidation.setInput(buyer.getDocumentNumber()).isValid();
        }
        if (buyer.getDocumentType().equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIE.name())) {
            return nieValidation.setInput(buyer.getDocumentNumber()).isValid();
        }
        return documentValidation.setInput(buyer.getDocumentNumber()).isValid();
    }

    private void onWalletPaid(PaymentCard result) {
        // The wallet result carries the locator, which is set before the shared finish step.
        locatorTask.setLocatorUrl(result.getLocator());
        locatorJob.execute(invoker);
        finishPayment();
    }

    private boolean isFree() {
        BookingSummaryHolder summary = paymentSummary;
        // Free means the points string is exactly "0" and the price is exactly 0.0; without a
        // summary nothing is free. Points "0" with price 0.0 routes pay to payFree, while points
        // "0" with price 1.5 does not.
        return summary != null && summary.getSummary().getPoints().equals("0")
                && paymentSummary.getSummary().getPrice().getPrice() == 0.0;
    }

    private void setSurname(String surname) {
        getView().showSurname(surname);
    }

    private void applyModeSelection() {
        // Does nothing before a mode is chosen. A mode that leaves nothing to pay selects points
        // (6); any other mode shows the pending amount.
        if (selectedMode != null) {
            updateModeSelection();
            if (isPaidWithPoints()) {
                selectPaymentByCode(6);
                getView().showPaidWithPoints();
                getView().showEditPassenger();
                return;
            }
            getView().showPassengerAvatar();
            getView().showPendingAmount();
        }
    }

    /**
     * A missing or empty email is rejected even if the validator would accept it. Input is trimmed in
     * onEmailChanged.
     */
    private boolean isEmailValid() {
        return buyer.getEmail() != null && emailValidation.setInput(buyer.getEmail()).isValid() && !buyer.getEmail().isEmpty();
    }

    private void updatePayButton() {
        // A guest (no account, or an UNKNOWN one) is offered the sign-up box by what the form holds
        // once name and e-mail are there, by the rules that showUserPassenger's call applies.
        if ((user == null || user.getType() == TypeUser.UNKNOWN) && buyer.getName() != null && buyer.getEmail() != null) {
            checkRegistration(buyer.getName(), buyer.getEmail(), phoneNumber);
        }
        // Document validity is not part of isFormValid, so an invalid document does not disable
        // the button here.
        if (isFormValid()) {
            getView().onContinue();
            return;
        }
        getView().disablePayButton();
    }

    private PaymentModeItem createZeroBalanceMode() {
        // The item is priced by whatever getPrice returns when points modes load, and it is passed
        // as selected.
        PriceModel price = getPrice();
        ModeModel mode = new ModeModel("0 Saldo", null, "0%", price.toPriceString(), 0, price);
        return new PaymentModeItem(mode, true);
    }

    private boolean isFormValid() {
        // Checks short-circuit in this order, and the document is left out.
        return isNameValid() && isSurnameValid() && isEmailValid() && isPhoneValid();
    }

    private void updateUserData() {
        // The request carries only the children flag from the account and the current giveData
        // choice.
        OwnerDataModelRequest request = new OwnerDataModelRequest();
        request.setChildren(user.isChildren());
        request.setGiveData(giveData);
        userDataUpdateTask.setUpdateData(request);
        updateUserJob.launch(invoker);
    }

    private void onChangeTicketLoaded(BookingSummary result) {
        // changeTicket is stored before payment types are requested, because onPaymentTypesLoaded
        // reads it through requiresCardPayment.
        changeTicket = result.getSummary();
        loadPaymentTypes();
        BookingSummaryViewModel summary = bookingSummaryMapper.map(result.getSummary());
        getView().showChangeTicketSummary(summary);
        // The notice is shown only when the mapped view model reports one.
        if (summary.hasNotice()) {
            getView().showChangeTicketNotice();
        }
    }

    private boolean isNameValid() {
        return nameValidation.setInput(buyer.getName()).isValid();
    }

    private boolean isReturnSelected(int journey) {
        // Only journey value 2 counts as return selected; any other value passes false to the
        // summary task.
        return journey == 2;
    }

    private boolean isPhoneValid() {
        if (buyer.getPhoneNumber() == null) {
            return false;
        }
        String phone = buyer.getPhoneNumber();
        // Example: "+34-612345678" becomes "612345678". A number typed with no digits gives
        // "+34-", which becomes "" and fails the emptiness check.
        if (phone.startsWith("+")) {
            // Drop the "+prefix-" part before validating the number itself
            phone = phone.substring(phone.indexOf("-") + 1);
        }
        // Only the "34" prefix runs the phone validator; other prefixes accept any non-empty
        // number.
        if (phonePrefix.equals("34")) {
            return !phone.isEmpty() && phoneValidation.setInput(phone).isValid();
        }
        return !phone.isEmpty();
    }

    private void bindRegisterUserJob() {
        registerUserJob = new JobExecution<>(registerUserCall).onThread(eventJob)
                .onSuccess(this::onUserRegistered).onError(Failure.class, this::onRegisterUserError);
    }

    private boolean isPaidWithPoints() {
        PaymentModeItem mode = selectedMode;
        // Needs a chosen mode with a non-null type whose total to pay is zero; the zero-balance
        // item is created with null in that position.
        return mode != null && mode.getMode().getType() != null && selectedMode.getMode().isTotalToPayZero();
    }

    private boolean isSurnameValid() {
        return nameValidation.setInput(buyer.getSurname()).isValid();
    }

    private void bindPassengerNamesJob() {
        passengerNamesJob = new JobExecution<>(registerNamesCall).onThread(eventJob)
                .onSuccess(this::onPassengerNamesLoaded);
    }

    private void onPaymentFailure(Failure failure) {
        // Registered only for PaymentFailure, so the cast matches the failure class it receives.
        getView().showError((PaymentFailure) failure);
    }

    private void bindGooglePayJob() {
        googlePayJob = new JobExecution<>(googlePaySessionUseCase).onThread(eventJob)
                .onSuccess(this::onGooglePaySessionLoaded).onError(Failure.class, this::onPaymentTypesError);
    }

    private void validateEmail() {
        if (isEmailValid()) {
            getView().showValidationErrors();
        } else {
            getView().showEmailFieldError();
        }
        // Every validator ends by refreshing the pay button, so the button follows each edit.
        updatePayButton();
    }

    private void loadBooking() {
        bookingJob.execute(invoker);
    }

    private void bindSummaryJob() {
        summaryJob = new JobExecution<>(summaryTask).onThread(eventJob)
                .onSuccess(this::onSummaryLoaded).onError(Failure.class, this::onSummaryError);
    }

    private void bindSessionLoginJob() {
        // Builder calls come in a different order here, but the chain still sets the same thread,
        // success and error handlers.
        sessionLoginJob = new JobExecution<>(sessionLoginCallable).onSuccess(this::onSessionLogged)
                .onError(Failure.class, this::onSessionLoginError).onThread(eventJob);
    }

    private void validateName() {
        if (isNameValid()) {
            getView().hideSummary();
        } else {
            getView().showNameFieldError();
        }
        updatePayButton();
    }

    private void loadSummary(boolean sendSmsEnabled) {
        // Cache is skipped each time so the summary reflects the latest booking and sms flag.
        summaryTask.setSkipCache(true);
        summaryTask.setSendTicketBySms(sendSmsEnabled);
        summaryJob.execute(invoker);
    }

    private void bindCancelJob() {
        cancelJob = new JobExecution<>(cancelRequestCallable).onThread(eventJob)
                .onSuccess(this::onCancelStatusLoaded);
    }

    private void validatePhone() {
        if (isPhoneValid()) {
            getView().showReturnJourney();
        } else {
            getView().showCheckout();
        }
        updatePayButton();
    }

    private void updatePayButtonVisibility() {
        // The sms check is set for every selection except code 40.
        getView().setSmsChecked(selectedPayment.getPaymentCode() != 40);
    }

    private void loadSummaryWithMode(boolean sendSmsEnabled, Integer modeType) {
        // Configures the task with the sms flag and the mode's points value before running the
        // shared summary job, whose success goes through onSummaryLoaded.
        summaryTask.configure(sendSmsEnabled, modeType, false);
        summaryJob.execute(invoker);
    }

    private void bindPromoPaymentJob() {
        promoPaymentJob = new JobExecution<>(paymentFormWithPromoTask).onThread(eventJob)
                .onSuccess(this::onPromoPaid).onError(Failure.class, this::onPromoPaymentError);
    }

    private void validateSurname() {
        if (isSurnameValid()) {
            getView().showSentSms();
        } else {
            getView().showTicketPrice();
        }
        updatePayButton();
    }

    private boolean isPayPalGateway() {
        // Both the code 27 and the "og_paypal" type are required; a code-27 option with any other
        // type falls through to payDefault.
        return selectedPayment.getPaymentCode() == 27
                && selectedPayment.getPaymentType().getPaymentType().equals("og_paypal");
    }

    private void loadCurrentUser() {
        currentUserJob.execute(invoker);
    }

    private void bindPointsPaymentJob() {
        pointsPaymentJob = new JobExecution<>(paymentFormTask).onThread(eventJob)
                .onSuccess(this::onPointsPaid).onError(Failure.class, this::onPointsPaymentError);
    }

    private void loadGooglePayIfAvailable() {
        // Requests a session for each option with code 40, so nothing is requested when there is
        // none or when the booking is free.
        for (PaymentOption option : paymentOptions) {
            if (option.getPaymentCode() == 40 && !isFree()) {
                loadGooglePaySession();
            }
        }
    }

    private void bindTrackingSaveJob() {
        // No handlers are set, so tracking saves run without reporting results to the view.
        trackingSaveJob = new JobExecution<>(trackingSaveTask).onThread(eventJob);
    }

    private void updateSaveCardOption() {
        // A PLUS account paying by card (8) gets one view call; every other case, including no
        // user, gets the other.
        if (user != null && selectedPayment.getPaymentCode() == 8 && user.getType() == TypeUser.PLUS) {
            getView().showDonation();
            return;
        }
        getView().showLoadingDialog();
    }

    private void bindAppInfoJob() {
        appInfoJob = new JobExecution<>(appInfoCall).onThread(eventJob).onSuccess(this::onAppInfoLoaded);
    }

    private void bindLoginUserJob() {
        loginUserJob = new JobExecution<>(loginUserCall).onSuccess(this::onUserLogged)
                .onError(Failure.class, this::onLoginUserError).onThread(eventJob);
    }

    private void setTokenIfNeeded() {
        // Only a payment whose type string is "token" and whose selected option is not wallet (2)
        // takes the booking's token at selectedIndex; a null selection skips it.
        boolean tokenPayment = payment.getPaymentType() != null
                && payment.getPaymentType().getPaymentType().equals("token");
        PaymentOption option = selectedPayment;
        if (option != null && option.getPaymentCode() != 2 && tokenPayment) {
            payment.setTokenServiceModel(booking.getTokenPayment(selectedIndex));
        }
    }

    private void bindLocatorJob() {
        locatorJob = new JobExecution<>(locatorTask).onThread(eventJob);
    }

    private boolean requiresCardPayment() {
        // Short-circuit keeps changeTicket from being read unless closing an open return, the only
        // case where it is loaded.
        return booking.isCloseOpenReturn() && changeTicket.isCardOnly();
    }

    private void bindUpdateUserJob() {
        updateUserJob = new JobExecution<>(userDataUpdateTask).onSuccess(this::onUserDataUpdated)
                .onError(Failure.class, this::onLoginUserError).onThread(eventJob);
    }

    private void onAddServiceError(Failure failure) {
        getView().showError(failure);
    }

    private void payWithGateway() {
        paymentTask.setPayment(payment);
        paymentJob.execute(invoker);
    }

    private void bindAll() {
        bindBookingJob();
        bindPaymentTypesJob();
        bindSummaryJob();
        bindDefaultPaymentJob();
        bindPaymentJob();
        bindCurrentUserJob();
        bindTrackingSaveJob();
        bindPointsPaymentJob();
        bindLocatorJob();
        // The buyer is created alongside the jobs so it exists before any view callback writes to
        // it.
        createBuyer();
        bindWalletPaymentJob();
        bindLocatorJob();
        bindChangeTicketJob();
        bindPromoPaymentJob();
        bindUpdateUserJob();
        bindLoginUserJob();
        bindPassengerNamesJob();
        bindDocumentJob();
        bindAddServiceJob();
        bindSetAllServicesJob();
        bindDeleteServiceJob();
        bindRegisterUserJob();
        bindSessionLoginJob();
        bindCancelJob();
        bindAppInfoJob();
        bindGooglePayJob();
        bindFootprintJob();
    }

    private void onDeleteServiceError(Failure failure) {
        getView().showError(failure);
    }

    private void payDefault() {
        // The fallback payment path; success opens the gateway and failures are split into payment
        // failure, denial and generic error.
        busPlusPaymentTask.setPayment(payment);
        defaultPaymentJob.execute(invoker);
    }

    private void bindPaymentJob() {
        paymentJob = new JobExecution<>(paymentTask).onThread(eventJob)
                .onSuccess(this::onPaymentGatewayLoaded).onError(PaymentFailure.class, this::onPaymentFailure)
                .onError(Failure.class, this::onPaymentError);
    }

    private void onDocumentCheckError(Failure failure) {
        getView().setSaveDataChecked(false);
    }

    private void payWithPoints() {
        paymentFormTask.setBookingAndPayment(booking, payment);
        pointsPaymentJob.execute(invoker);
    }

    private void bindBookingJob() {
        bookingJob = new JobExecution<>(trackingTask).onThread(eventJob)
                .onSuccess(this::onBookingLoaded).onError(Failure.class, this::onBookingError);
    }

    private void onChangeTicketError(Failure failure) {
        getView().showError(failure);
    }

    private void payWithWallet() {
        walletUseCase.setParams(booking, payment);
        walletPaymentJob.execute(invoker);
    }

    private void bindPaymentTypesJob() {
        paymentTypesJob = new JobExecution<>(paymentTypesTask).onThread(eventJob)
                .onSuccess(this::onPaymentTypesLoaded).onError(Failure.class, this::onPaymentTypesError);
    }

    private void onPaymentTypesError(Failure failure) {
        getView().showError(failure);
    }

    private void onPaymentDenied(Failure failure) {
        getView().showPaymentDenied();
    }

    private void bindFootprintJob() {
        footprintJob = new JobExecution<>(footprintTask).onThread(eventJob)
                .onError(Failure.class, this::onFootprintError).onSuccess(this::onFootprintLoaded);
    }

    private void onFootprintError(Failure failure) {
        getView().showFootprintOption(Boolean.FALSE);
    }

    private void bindCurrentUserJob() {
        currentUserJob = new JobExecution<>(currentUserCallable).onThread(eventJob)
                .onError(Failure.class, this::onCurrentUserError).onSuccess(this::onCurrentUserLoaded);
    }

    public void reloadBooking() {
        loadBooking();
    }

    public void removeAdditionalServices() {
        // A snapshot is taken and the field cleared before deleting, so the loop is not affected
        // by later changes to the list, and a second call finds it empty.
        List<AdditionalServiceModel> services = new ArrayList<>(additionalServices);
        additionalServices.clear();
        for (AdditionalServiceModel model : services) {
            removeAdditionalService(model);
        }
    }

    public void onPaymentInfoClicked() {
        // Only forwards to the view; there is no presenter state involved.
        getView().showContactForm();
    }

    /**
     * The price comes from getPrice. If the price is already zero, points (6) is selected first. The
     * percentage is shown without its sign, e.g. "50%" becomes "50".
     */
    public void onModeSelected(PaymentModeItem item) {
        if (getPrice().isZero()) {
            // With a zero price, points is selected before the mode is applied.
            selectPaymentByCode(6);
        }
        getView().showPhonePrefix(item.getMode().getPercentage().replace("%", ""));
        // selectedMode is set before the summary reload and applyModeSelection, which both depend
        // on the new mode.
        selectedMode = item;
        loadSummaryWithMode(sendSms, item.getMode().getPoints());
        applyModeSelection();
    }

    public void setGiveData(boolean enabled) {
        // The account keeps the same value, so updateUserData and later screens see the choice.
        giveData = enabled;
        UserModel currentUser = user;
        if (currentUser != null) {
            currentUser.setGiveData(enabled);
        }
    }

    public BookingTrackingModel getTracking() {
        return tracking;
    }

    public void loadGooglePaySession() {
        googlePayJob.execute(invoker);
    }

    @Override
    public void onTypeChanged(int index) {
        // Only records the index; setTokenIfNeeded reads it when pay runs.
        selectedIndex = index;
    }

    @Override
    public void onPaymentTypeSelected(PaymentOption option) {
        selectedPayment = option;
        getView().showSeatChange(option, true);
        getView().showErrorDialog();
        updateSaveCardOption();
        // Needs tracking, so a booking must have loaded; the name comes from the numeric code via
        // getPaymentName, e.g. code 27 gives "PayPal".
        tracking.setPaymentType(getPaymentName(String.valueOf(selectedPayment.getPaymentType().getPaymentCode())));
        getView().trackPaymentMethod(
                getPaymentName(String.valueOf(selectedPayment.getPaymentType().getPaymentCode())));
        // Called last so the sms check follows the option just chosen.
        updatePayButtonVisibility();
    }

    public void onPhonePrefixChanged(String prefix) {
        phonePrefix = prefix;
        // Rebuilds the stored number with the new prefix, e.g. prefix "44" and number "7700" give
        // "+44-7700".
        buyer.setPhoneNumber("+" + prefix + "-" + phoneNumber);
        validatePhone();
    }

    public void setShowPointsFlag(boolean enabled) {
        showPointsFlag = enabled;
    }

    public void addAdditionalService(AdditionalServiceModel model) {
        // Recorded before the add runs so removeAdditionalServices can undo it even if applying
        // all services fails.
        additionalServices.add(model);
        addServiceUseCase.setSelection(getFirstPassenger(), model);
        addServiceJob.execute(invoker);
    }

    public void updateSmsItems(boolean sendSmsEnabled) {
        // Does nothing before tracking is loaded. With sms off an empty list is passed to
        // tracking.
        if (tracking != null) {
            ArrayList<Bundle> items = new ArrayList<>();
            if (sendSmsEnabled) {
                for (Bundle bundle : tracking.getItemsForPassengersOutgoing()) {
                    // Each outgoing passenger bundle becomes one item, with 0.1 and the cart size
                    // plus one passed through; with 3 cart items the second value is 4.
                    items.add(analytics.buildArrivalSmsItem(bundle, 0.1, tracking.getItemsInCart().size() + 1));
                }
            }
            tracking.updateItemsForSendSMS(items);
        }
    }

    public void showPhonePrefix(String prefix) {
        getView().showPhonePrefix(prefix);
    }

    public void setServiceSelection(TokenServicesList selection) {
        serviceSelection = selection;
    }

    public void onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity documentType) {
        // Stored as the enum's string form, which isDocumentValid compares with enum names.
        buyer.setDocumentType(documentType.toString());
        validateDocument();
    }

    public void onDocumentNumberChanged(String documentNumber) {
        buyer.setDocumentNumber(documentNumber);
        validateDocument();
    }

    public void onEmailChanged(String email) {
        buyer.setEmail(email.trim());
        validateEmail();
    }

    public void checkRegistration(String name, String email, String phone) {
        // Every condition must hold: name and email non-empty, email valid, phone non-null,
        // non-empty and valid by the phone validator. An empty phone, for example, gets the second
        // view call. updatePayButton passes the bare number without prefix.
        if (!name.isEmpty() && !email.isEmpty() && emailValidation.setInput(email).isValid() && phone != null
                && !phone.isEmpty() && phoneValidation.setInput(phone).isValid()) {
            getView().hideDiscounts();
            return;
        }
        getView().showDoublePoints();
    }

    public void onNameChanged(String name) {
        buyer.setName(name);
        validateName();
    }

    public void onPhoneNumberChanged(String number) {
        phoneNumber = number;
        buyer.setPhoneNumber("+" + phonePrefix + "-" + number);
        // The prefix kept in phonePrefix is added back, so the buyer always holds the
        // "+prefix-number" form.
        validatePhone();
    }

    public void validateDocument() {
        // Without a document type nothing is validated and the pay button is not refreshed.
        if (buyer.getDocumentType() != null && !buyer.getDocumentType().isEmpty()) {
            if (isDocumentValid()) {
                getView().enableSpinners();
            } else {
                getView().showNoPoints();
            }
            updatePayButton();
        }
    }

    public void onSendSmsChanged(boolean enabled) {
        sendSms = enabled;
        // The flag goes onto the buyer and into a fresh summary load, so the price shown can
        // change with it.
        buyer.setSendSMS(enabled);
        updatePayButton();
        loadSummary(enabled);
    }

    public void onJourneySelected(int journey) {
        // A closing open return reloads the change ticket instead of the summary and ignores the
        // journey value.
        if (booking.isCloseOpenReturn()) {
            loadChangeTicket();
            return;
        }
        summaryTask.setReturnSelected(isReturnSelected(journey));
        // The return flag stays on the summary task, so later summary loads keep it.
        summaryJob.execute(invoker);
    }

    @Override
    protected void onModelUpdated() {
        loadCancelStatus();
        // The button starts disabled and is enabled only once the validators find a valid form.
        getView().disablePayButton();
        loadCurrentUser();
        loadBooking();
        loadPassengerNames();
        loadAppInfo();
        loadFootprint();
    }

    public void onSurnameChanged(String surname) {
        buyer.setSurname(surname);
        validateSurname();
    }

    public void pay() {
        PaymentOption option = selectedPayment;
        String paymentType;
        // Tracking gets the payment name only when the option has a type; with no selection a null
        // type string goes to the resolver.
        if (option != null && option.getPaymentType() != null) {
            paymentType = selectedPayment.getPaymentType().getPaymentType();
            tracking.setPaymentType(getPaymentName(String.valueOf(selectedPayment.getPaymentType().getPaymentCode())));
        } else {
            paymentType = null;
        }
        getView().showLoading();
        payment = new PaymentModel(paymentTypeResolver.toPaymentType(paymentType), buyer, showPointsFlag);
        // The token is set and the payment attached before saveTracking, so the saved booking
        // already carries the payment.
        setTokenIfNeeded();
        attachPaymentToBooking();
        saveTracking();
        // Free is checked first, so a free booking takes the promo path even when points or wallet
        // is selected. After that the order is points (6), wallet (2), then Bizum (33) or a PayPal
        // gateway, e.g. code 27 with "og_paypal", with payDefault for everything else.
        if (isFree()) {
            payFree();
            return;
        }
        PaymentOption pointsOption = selectedPayment;
        if (pointsOption != null && pointsOption.getPaymentCode() == 6) {
            payWithPoints();
            return;
        }
        PaymentOption walletOption = selectedPayment;
        if (walletOption != null && walletOption.getPaymentCode() == 2) {
            payWithWallet();
            return;
        }
        PaymentOption gatewayOption = selectedPayment;
        if (gatewayOption != null && (gatewayOption.getPaymentCode() == 33 || isPayPalGateway())) {
            payWithGateway();
            return;
        }
        payDefault();
    }

    public void checkGiveData() {
        // An account's own flag is shown directly. Guests are checked by the main passenger's
        // document, and a null document leaves the checkbox as it is.
        if (isJalraVikUser()) {
            getView().setSaveDataChecked(giveData);
            return;
        }
        String documentValue = booking.getPassengersBooking().getMainPassenger().getPersonModel()
                .getDocumentIdentityUserModel().getValue();
        if (documentValue != null) {
            documentTask.setDocument(documentValue);
            documentJob.execute(invoker);
        }
    }

    public void registerUser(JalraVikUserModel data) {
        // The data is kept so that a successful registration can log in with the same credentials.
        registrationData = data;
        registerUserCall.setUser(data);
        registerUserJob.execute(invoker);
    }

    public void confirmBuyer() {
        // Uses the same four checks as the pay button; the document is not part of it.
        if (isFormValid()) {
            getView().showBuyerData(buyer);
            return;
        }
        getView().showFormErrors();
    }

    public void payWithGooglePay(String encryptedPaymentData) {
        // Always sends the "google" type with showPoints false, skips the token step and the free
        // check, and goes straight to the gateway task once tracking is saved.
        payment = new PaymentModel(paymentTypeResolver.toPaymentType("google"), buyer, false);
        payment.setEncryptedPaymentData(encryptedPaymentData);
        attachPaymentToBooking();
        saveTracking();
        payWithGateway();
    }

    public void removeAdditionalService(AdditionalServiceModel model) {
        // Deletes the service for the first passenger only and leaves the additionalServices list
        // untouched; success re-applies all services.
        deleteServiceUseCase.setSelection(getFirstPassenger(), model);
        deleteServiceJob.execute(invoker);
    }

    public void onTermsClicked() {
        getView().showTerms();
    }
}
