/*
 * Drives a booking search form: it keeps one BookingModel and one BookingTrackingModel and moves
 * them between the view (getModel()), background tasks and analytics. The constructor binds each
 * injected task to a JobExecution with success and error callbacks. Public methods put inputs on a
 * task with a setter and then run or start its execution; the callbacks write the results back
 * into the booking and the view. Each booking returned by the detail or back request passes
 * through onBookingLoaded, which clamps dates, applies deferred discounts and then reloads locally
 * stored search data. One-shot flags such as skipRefresh, skipCheck, pendingRestore and
 * pendingPassengersFlag carry intent from one call to a later callback and clear themselves when
 * used.
 */
package com.daltetra.alsa.modules.booking.presentation;

import app.booking.model.PassengerContactData;
import app.booking.model.PassengerRecordData;
import app.booking.model.TicketVoucherModel;

import app.tickets.SyncOfflineTicketsCall;
import app.tickets.GetJourneySummariesByUserCall;

import jobs.JobExecution;
import jobs.JobInvoker;
import jobs.EventJobExecution;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.booking.ClearBookingCall;
import app.booking.BookingsLoadTask;

import com.google.gson.Gson;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.AlertHomeModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.NotificationCampaignModel;
import com.daltetra.alsa.modules.booking.domain.model.OriginDestinationModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel;
import com.daltetra.alsa.modules.booking.presentation.modals.InfoTwoButtonsModal;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.AdultPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

import app.client.ModalConfig;
import app.client.UniqueTicketDataModel;
import app.client.UniqueTicketConfigModel;
import app.client.YoungDiscountConfigModel;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;
import app.tasks.CartTrackingInitTask;
import app.tasks.DigitalVoucherTypeTask;
import app.tasks.FlagCheckTask;
import app.tasks.JourneyObtainTask;
import app.tasks.LoadAppConfigTask;
import app.tasks.LoadBookingLocalTask;
import app.tasks.LoadPassesTask;
import app.tasks.LocationDialogCounterTask;
import app.tasks.SavePassengerTypesTask;
import app.tasks.SwapStationsTask;
import app.tasks.TravelSearchSaveTask;
import app.tasks.VoucherConfigTask;

import app.passes.jobs.ApplyDiscountJob;
import app.passes.jobs.GetBonusPassesJob;
import app.passes.jobs.GetUniqueTicketJob;

import app.journey.JourneyItem;
import journey.BookingItem;
import adapter.Visitable;
import app.travel.dates.TripDates;
import app.contents.model.InstertitialModel;
import app.contacts.model.ContactKeyModel;
import app.ticket.model.ChoiceItem;
import app.common.id.PassengerFactory;
import app.common.id.TypePassengerFactory;
import app.format.DateFormatter;
import app.factory3.DateRangeFactory;
import app.login.usecase.SessionLoginCallable;
import token.TokenSource;
import app.contents2.InterstitialUrlFetcher;
import app.contents2.NoLoginContentFetcher;
import app.mapper2.BookingItemMapper;
import app.payment.TokenServicesFetcher;
import repository.BookingRepository;
import booking.BookingWithTracking;
import cancellation.SearchParams;
import campaign.CampaignModel;
import deeplink.DeepLinkParser;
import profile.UserTrackingSource;
import jobevents.Footer;
import jobevents.ItemGroup;
import jobevents.JobError;
import pass.items.PassDetailItem;
import search.mapper.BookingSearchMapper;
import kotlin.Unit;
import injection.AppViewInjector;
import mapper.PaymentTypeMapper;
import listing.JourneyItemMapper;
import mappers.PassDetailMapper;
import passengers.PassengerSaver;
import favourites.FavouriteStore;
import tracking.CancelRepository;
import datetime.DateTimeService;
import app.passes.model.PassList;
import comparators.JourneyComparator;
import metrics.UserAnalytics;
import recentsearch.SearchSaveResult;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Also the confirm/cancel listener of a two-button modal: confirming re-runs refreshViews, and
 * cancelling does nothing.
 */
public class BookingPresenter extends BasePresenter<BookingView> implements InfoTwoButtonsModal.ConfirmListener {

    /**
     * Compared with the identifier of the "homeNotice" JSON object in handleHomeNotice; only a
     * notice carrying this identifier is parsed and shown.
     */
    private static final String TAG_ALSA_CODE = "HOME";
    /**
     * Passed to every run and start call, so all requests in this presenter go through the same
     * invoker.
     */
    private final JobInvoker scheduler;
    private final BookingTrackingSaveTask bookingStorage;
    private final CartTrackingInitTask navigationSource;
    private final SavePassengerTypesTask bookingUpdater;
    private final LoadBookingLocalTask journeySource;
    /**
     * Attached to each JobExecution through withExecutor when the streams are built in the
     * constructor.
     */
    private final EventJobExecution schedulerProvider;
    private final DateTimeService dateUtils;
    private final DateFormatter formatter;
    private final DateRangeFactory calendarBuilder;
    private final TravelSearchSaveTask searchStorage;
    private final DeepLinkParser deepLinkHandler;
    private final SessionLoginCallable userSource;
    private final BookingTrackingTask bookingSource;
    private final CancelRequestCallable cancelSource;
    private final PassengerSaver passengerSaver;
    /**
     * Receives the user's card number, email and document value in requestCardData before
     * fareRequest runs; its result is a PassList, not user data.
     */
    private final GetBonusPassesJob userSaver;
    private final TokenSource cartSource;
    private final FavouriteStore timedSaver;
    private final PassDetailMapper promotionMapper;
    /**
     * Built in the constructor around promotionMapper so that handleFares can map a whole list of
     * vouchers in one call.
     */
    private final PaymentTypeMapper<TicketVoucherModel, PassDetailItem> promotionListMapper;
    /**
     * Built in the constructor around the injected JourneyItemMapper; handleJourneys uses it to
     * turn journey models into list items.
     */
    private final PaymentTypeMapper<JourneyModel, JourneyItem> journeyMapper;
    private final FlagCheckTask homeSource;
    private final ClearBookingCall loginSource;
    private final SwapStationsTask loadSource;
    private final BookingsLoadTask bookingsSource;
    private final BookingRepository analyticsSource;
    private final BookingSearchMapper cartSaver;
    private final app.journey2.BookingRepository trackingSource;
    private final CancelRepository trackingSaver;
    private final NoLoginContentFetcher notificationSource;
    private final InterstitialUrlFetcher notificationHandler;
    private final LocationDialogCounterTask noticeSource;
    private final ApplyDiscountJob promotionSaver;
    private final GetJourneySummariesByUserCall ticketsSaver;
    private final BookingItemMapper summaryFactory;
    private final UserTrackingSource userTrackingSource;
    private final LoadPassesTask discountSource;
    private final TokenServicesFetcher tokenServices;
    private final SyncOfflineTicketsCall summariesSource;
    private final VoucherConfigTask allBookingsSource;
    private final DigitalVoucherTypeTask promotionSource;
    private final LoadAppConfigTask appConfigSource;
    private final GetUniqueTicketJob ticketSender;
    /**
     * The booking being edited. It is replaced whenever the detail or back request returns. Public
     * setters check it for null, but most callbacks and private helpers assume it is already
     * loaded.
     */
    private BookingModel booking;
    /**
     * Rebuilt from scratch by startTracking each time a booking arrives; publishTracking hands the
     * current instance to trackingSaver.
     */
    private BookingTrackingModel tracking;
    /**
     * Overwritten with SearchParams.getAdults() when the utms request succeeds, and shown in the
     * route summary by showRouteSummary.
     */
    private int adultCount = 15;
    /**
     * Stays -1 for guests (resetForGuest) and is parsed from the user's passenger type once a
     * registered or plus user loads; consumePendingFlag requests passengers with it.
     */
    private int passengerTypeId = -1;
    /**
     * Set from outside; the next user load, whether it succeeds or fails, consumes it once and
     * then requests passengers for passengerTypeId.
     */
    private boolean pendingPassengersFlag = false;
    /**
     * Set by setRestoreOnResume. onModelUpdated reads it to choose the detail request over the
     * back request, and onBookingLoaded clears it after one refreshViews.
     */
    private boolean pendingRestore;
    /**
     * Set together with pendingRestore; the next cart token result clears the analytics user data
     * once and then resets the flag.
     */
    private boolean pendingTrackingSave = false;
    /**
     * Each JobExecution field below is assigned once by an init method in the constructor and
     * reused for every later request of the same kind.
     */
    private JobExecution<SearchSaveResult> searchTravelRequest;
    private JobExecution<Boolean> trackingRequest;
    private JobExecution<ArrayList<BookingModel>> bookingsRequest;
    private JobExecution<Boolean> noticeRequest;
    private JobExecution<BookingWithTracking> bookingLoadRequest;
    private JobExecution<BookingWithTracking> bookingStatusRequest;
    private JobExecution<Unit> journeyStatusRequest;
    private JobExecution<BookingWithTracking> bookingDetailRequest;
    private JobExecution<BookingWithTracking> backRequest;
    private JobExecution<Unit> bookingSaveRequest;
    private JobExecution<SearchParams> utmsRequest;
    private JobExecution<Void> userTrackingRequest;
    private JobExecution<Boolean> homeRequest;
    private JobExecution<UserModel> userLoadRequest;
    /**
     * Reset to true by refreshUserData and set to false by handleOutboundJourney;
     * checkBookingSpecialCase pushes the current value to the view.
     */
    private boolean quickBuyEnabled = true;
    private JobExecution<BookingLocalModel> localBookingRequest;
    private JobExecution<PassengerBookingModel> passengerBookingRequest;
    private JobExecution<PassList> fareRequest;
    private JobExecution<ModalConfig> allBookingsRequest;
    private JobExecution<Unit> journeyIgnoredRequest;
    private JobExecution<List<? extends TokenServiceModel>> tokenServicesRequest;
    private JobExecution<UniqueTicketConfigModel> profileRequest;
    private JobExecution<PassengerRecordData> uniqueTicketRequest;
    private JobExecution<String> promotionRequest;
    private JobExecution<JourneySummariesResponse> journeySummariesRequest;
    private JobExecution<Void> summariesRequest;
    private JobExecution<YoungDiscountConfigModel> youngDiscountPromotionRequest;
    /**
     * Holds a young-discount config that arrived while booking was still null; onBookingLoaded
     * applies it and clears it.
     */
    private YoungDiscountConfigModel pendingYoungDiscount;
    private JobExecution<PassengerContactData> promoDiscountRequest;
    /**
     * Set by loadJourneysForBookings; the first non-empty journey result after that goes to
     * showDestinations and clears it, and later results go to showJourneyOptions.
     */
    public boolean firstJourneyLoad = true;
    private JobExecution<ContactKeyModel> journeyRequest;
    /**
     * Filled only when the app config reports the feature enabled (handleUserProfile);
     * openPassDetails passes whatever value it holds at that moment.
     */
    private UniqueTicketDataModel passData;
    /**
     * Set by requestPromotionValidation before promotionRequest starts, so the colour callback
     * knows which item to recolour.
     */
    private PassDetailItem selectedPromotion;
    /**
     * Collects the campaign id restored from the saved state; resetNotificationCampaign moves it
     * into the booking and replaces it with an empty instance.
     */
    private NotificationCampaignModel notificationCampaign = new NotificationCampaignModel();
    /**
     * One-shot guard: after skipNextCheck, the next refreshUserData skips the user reload and
     * clears this flag.
     */
    private boolean skipCheck = false;
    /**
     * The bookings from the last non-empty bookings result; loadJourneysForBookings iterates over
     * this list.
     */
    private ArrayList<BookingModel> bookingsList;
    /**
     * Mirrors the loaded user's employee status; the employee checkbox is shown checked only while
     * it is true and passengerCount is 1.
     */
    private boolean employee = false;
    /**
     * Taken from SearchParams.getInfants() and copied into every booking that arrives afterwards.
     */
    private int utmsLifespan;
    /**
     * Default of one passenger. It is copied into unique-ticket requests and gates the employee
     * checkbox.
     */
    public int passengerCount = 1;
    private UserModel user;
    /**
     * The last passenger booking that went through applyPassengersTypes; showPassengers prefers it
     * over the booking's own passengers.
     */
    private PassengerBookingModel pendingPassengers;
    private JobExecution<InstertitialModel> notificationRequest;
    private JobExecution<String> notificationCodeRequest;
    /**
     * A voucher restored from the saved state. It waits until the local booking has loaded or
     * failed, so that handlePass runs against a ready booking.
     */
    private TicketVoucherModel pendingPass;
    /**
     * Used only to fill the departure date sent to analytics in trackBookingAnalytics.
     */
    private Date selectedDate;
    /**
     * One-shot guard: the next resetPromotion returns early and clears it instead of wiping the
     * promotion code.
     */
    private boolean skipRefresh = false;

    /**
     * Public one-shot switch: when true, the next applyPassengers keeps the passenger list as it
     * is, and that call then resets the switch to false.
     */
    public boolean skipPassengerAdjust;

    /**
     * Stores every collaborator and builds the two list mappers, then creates all request streams,
     * so any public request method can run right after construction.
     */
    public BookingPresenter(AppViewInjector appViewInjector, JobInvoker scheduler,
                            BookingTrackingSaveTask bookingStorage,
                            CartTrackingInitTask navigationSource, SavePassengerTypesTask bookingUpdater,
                            LoadBookingLocalTask journeySource, EventJobExecution schedulerProvider, DateTimeService dateUtils,
                            DateFormatter formatter, DateRangeFactory calendarBuilder, TravelSearchSaveTask searchStorage,
                            DeepLinkParser deepLinkHandler, SessionLoginCallable userSource, BookingTrackingTask bookingSource,
                            CancelRequestCallable cancelSource, PassengerSaver passengerSaver,
                            GetBonusPassesJob userSaver,
                            TokenSource cartSource,
                            PassDetailMapper promotionMapper, JourneyItemMapper journeyItemMapper,
                            FlagCheckTask homeSource, FavouriteStore timedSaver, ClearBookingCall loginSource,
                            SwapStationsTask loadSource,
                            BookingsLoadTask bookingsSource, BookingRepository analyticsSource,
                            BookingSearchMapper cartSaver,
                            app.journey2.BookingRepository trackingSource,
                            CancelRepository trackingSaver,
                            NoLoginContentFetcher notificationSource, InterstitialUrlFetcher notificationHandler,
                            LocationDialogCounterTask noticeSource,
                            ApplyDiscountJob promotionSaver,
                            GetJourneySummariesByUserCall ticketsSaver,
                            BookingItemMapper summaryFactory,
                            UserTrackingSource userTrackingSource,
                            LoadPassesTask discountSource, TokenServicesFetcher tokenServices,
                            SyncOfflineTicketsCall summariesSource,
                            VoucherConfigTask allBookingsSource,
                            DigitalVoucherTypeTask promotionSource, LoadAppConfigTask appConfigSource,
                            GetUniqueTicketJob ticketSender) {
        super(appViewInjector);
        this.scheduler = scheduler;
        this.bookingStorage = bookingStorage;
        this.navigationSource = navigationSource;
        this.bookingUpdater = bookingUpdater;
        this.journeySource = journeySource;
        this.schedulerProvider = schedulerProvider;
        this.dateUtils = dateUtils;
        this.formatter = formatter;
        this.calendarBuilder = calendarBuilder;
        this.searchStorage = searchStorage;
        this.deepLinkHandler = deepLinkHandler;
        this.userSource = userSource;
        this.bookingSource = bookingSource;
        this.cancelSource = cancelSource;
        this.passengerSaver = passengerSaver;
        this.userSaver = userSaver;
        this.cartSource = cartSource;
        this.promotionMapper = promotionMapper;
        this.journeyMapper = new PaymentTypeMapper<>(journeyItemMapper);
        this.promotionListMapper = new PaymentTypeMapper<>(promotionMapper);
        this.homeSource = homeSource;
        this.timedSaver = timedSaver;
        this.loginSource = loginSource;
        this.loadSource = loadSource;
        this.bookingsSource = bookingsSource;
        this.analyticsSource = analyticsSource;
        this.cartSaver = cartSaver;
        this.trackingSource = trackingSource;
        this.trackingSaver = trackingSaver;
        this.notificationSource = notificationSource;
        this.notificationHandler = notificationHandler;
        this.noticeSource = noticeSource;
        this.promotionSaver = promotionSaver;
        this.ticketsSaver = ticketsSaver;
        this.summaryFactory = summaryFactory;
        this.userTrackingSource = userTrackingSource;
        this.discountSource = discountSource;
        this.tokenServices = tokenServices;
        this.summariesSource = summariesSource;
        this.allBookingsSource = allBookingsSource;
        this.promotionSource = promotionSource;
        this.appConfigSource = appConfigSource;
        this.ticketSender = ticketSender;

        // The init calls read the task fields assigned above, so they must stay after the
        // assignments; each one only builds and stores its JobExecution.
        initUserStream();
        initNavigationStream();
        initBackStream();
        initDeleteStream();
        initJourneyStream();
        initSearchStream();
        initBookingDetailStream();
        initUtmsStream();
        initPassengersStream();
        initFareStream();
        initStationSearchStream();
        initLoginStateStream();
        initUniqueTicketStream();
        initJourneyActionStream();
        initBookingStatusStream();
        initBookingsStream();
        initTrackingStream();
        initNotificationStream();
        initNotificationCodeStream();
        initNoticeStream();
        initYoungDiscountStream();
        initSummariesStream();
        initUserTracking();
        initYoungDiscountPromoStream();
        initTokenStream();
        initTicketSummaryStream();
        initPassStream();
        initPromotionStream();
        initUserProfileStream();
        initPromotionResultStream();
    }

    /**
     * Error path of the promotion colour request: falls back to a fixed colour string, so the
     * selected promotion is still recoloured and shown.
     */
    private void applyAccentColor(JobError throwable) {
        applyInfoMessage("#41e6ba");
    }

    /**
     * Shares its success handler with bookingLoadRequest, so both end in the special-case check
     * that decides the quick-buy state.
     */
    private void initBookingStatusStream() {
        bookingStatusRequest = new JobExecution<>(loadSource)
                .onSuccess(bookingWithTracking -> checkBookingSpecialCase(bookingWithTracking))
                .onError(JobError.class, throwable -> showLoadError(throwable))
                .withExecutor(schedulerProvider);
    }

    private void showBookingError(JobError throwable) {
        getModel().showError(throwable);
    }

    /**
     * The booking and tracking models must be set on the task before the start call, because the
     * task reads them when it executes.
     */
    private void saveBooking() {
        bookingStorage.setModels(booking, tracking);
        bookingLoadRequest.start(scheduler);
    }

    /**
     * Fire-and-forget: no callbacks are attached, so the result and any error of the tracking task
     * are ignored here.
     */
    private void initUserTracking() {
        userTrackingRequest = new JobExecution<>(userTrackingSource)
                .withExecutor(schedulerProvider);
    }

    /**
     * The search is hidden only when a booking has a departure date and both stations; a null
     * booking or any missing piece shows the other state.
     */
    private void showBookingFormState() {
        if (booking != null && hasValidBookingData()) {
            getModel().hideSearch();
        } else {
            getModel().showTrackingSent();
        }
    }

    private void showSearchError(JobError throwable) {
        getModel().showError(throwable);
    }

    /**
     * Stamps the purchaser type from the current user, which is null for guests, right before
     * handing the model to trackingSaver. Every change to tracking therefore reaches the saver
     * only through this method.
     */
    private void publishTracking() {
        tracking.setPurchaserUserType(user);
        trackingSaver.setTrackingModel(tracking);
        trackingRequest.run(scheduler);
    }

    /**
     * Common tail after a booking has been replaced. A deferred young discount is applied first,
     * because booking is non-null only from here on. The departure date is clamped before the
     * return-date state is evaluated, since that state checks the departure against today.
     * pendingRestore triggers at most one refreshViews. Finally the local booking reload applies
     * stored stations, dates and passengers.
     */
    private void onBookingLoaded() {
        if (pendingYoungDiscount != null) {
            applyYoungDiscount(pendingYoungDiscount);
            pendingYoungDiscount = null;
        }
        validateDepartureDate();
        updateReturnDateState();
        updatePromotionState();
        getModel().clearPassengers();
        showBookingFormState();
        if (pendingRestore) {
            pendingRestore = false;
            refreshViews();
        }
        refreshJourneyState();
    }

    private void showLoadError(JobError throwable) {
        getModel().showError(throwable);
    }

    /**
     * The campaign is stored on timedSaver, which is also the task behind journeyIgnoredRequest,
     * so the save must come before the run.
     */
    private void addToCart(CampaignModel utmModel) {
        timedSaver.save(utmModel);
        journeyIgnoredRequest.run(scheduler);
    }

    /**
     * The discount task's result carries a personal id and a promotional code, which
     * handleYoungDiscountData validates before applying.
     */
    private void initYoungDiscountStream() {
        promoDiscountRequest = new JobExecution<>(promotionSaver)
                .onSuccess(passengerContactData -> handleYoungDiscountData(passengerContactData))
                .withExecutor(schedulerProvider);
    }

    private void showSaveError(JobError throwable) {
        getModel().showError(throwable);
    }

    /**
     * Reached from onQuickBuy when the journey has no legs or no fare. Quick buy is disabled
     * first. If the booking's origin name equals the journey's destination name, the status
     * request runs, and its callback later pushes the disabled flag (or the basket confirmation).
     * Otherwise the disabled flag is pushed at once. This needs a loaded booking.
     */
    private void handleOutboundJourney(JourneyModel journey) {
        quickBuyEnabled = false;
        if (booking.hasDepartureFromStation() && booking.getDepartFrom().getName().equals(journey.getDestinationName())) {
            bookingStatusRequest.start(scheduler);
        } else {
            getModel().setQuickBuyEnabled(quickBuyEnabled);
        }
    }

    private void initNotificationStream() {
        notificationRequest = new JobExecution<>(notificationSource)
                .onSuccess(interstitialModel -> handleNotification(interstitialModel))
                .withExecutor(schedulerProvider);
    }

    /**
     * Makes the next refreshUserData skip its user reload exactly once.
     */
    public void skipNextCheck() {
        skipCheck = true;
    }

    /**
     * Saves the current origin and destination pair as a search before starting the save task.
     */
    private void openSearchTravel() {
        searchStorage.setTravel(new SearchTravelModel(booking.getDepartFrom(), booking.getArriveTo()));
        searchTravelRequest.start(scheduler);
    }

    /**
     * Both outcomes end in flushPendingPass: success through applyLocalBooking and failure through
     * handleFormError. A restored pass is therefore handled either way.
     */
    private void initJourneyStream() {
        localBookingRequest = new JobExecution<>(journeySource)
                .onSuccess(bookingModel -> applyLocalBooking(bookingModel))
                .onError(JobError.class, throwable -> handleFormError(throwable))
                .withExecutor(schedulerProvider);
    }

    private void refreshJourneyState() {
        localBookingRequest.run(scheduler);
    }

    /**
     * Puts the list on the offline-tickets task, then runs it. resetForGuest passes an empty
     * ArrayList, and handleJourneySummaries passes the full response list.
     */
    private void saveJourneySummaries(List<JourneySummaryModel> journeySummaryModelList) {
        summariesSource.setTickets((ArrayList<JourneySummaryModel>) journeySummaryModelList);
        summariesRequest.run(scheduler);
    }

    /**
     * A failed detail load falls back to the back request (requestBookingRetry), whose success
     * also ends in onBookingLoaded.
     */
    private void initBookingDetailStream() {
        bookingDetailRequest = new JobExecution<>(bookingSource)
                .onSuccess(bookingWithTracking -> onBookingReceived(bookingWithTracking))
                .onError(JobError.class, throwable -> handlePassengersError(throwable))
                .withExecutor(schedulerProvider);
    }

    private void loadBookingDetail() {
        bookingDetailRequest.run(scheduler);
    }

    /**
     * Moves the collected campaign into the booking and starts a fresh one, so a restored campaign
     * id is attached to only one refresh.
     */
    private void resetNotificationCampaign() {
        booking.setNotificationCampaignModel(notificationCampaign);
        notificationCampaign = new NotificationCampaignModel();
    }

    /**
     * A failed passenger request also falls back to reloading the booking through the back
     * request.
     */
    private void initPassengersStream() {
        passengerBookingRequest = new JobExecution<>(passengerSaver)
                .onSuccess(passengerBookingModel -> applyPassengerBooking(passengerBookingModel))
                .onError(JobError.class, throwable -> handlePassengerError(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * For bus-nautic bookings the range runs from the departure date to one day later and is
     * marked selected; for example, departure on day 10 gives days 10 to 11. Any other booking
     * gets today to six months ahead. Both variants preselect the booking's departure and return
     * dates.
     */
    private TripDates buildDateRangeForBus() {
        Date now = dateUtils.today();
        if (booking.isBusNauticJourney()) {
            Date departureDate = booking.getDepartureDate();
            TripDates tripDates = calendarBuilder.create(
                departureDate,
                dateUtils.from(departureDate).addDays(1).toDate(),
                booking.getDepartureDate(),
                booking.getReturnDate());
            tripDates.setSelected(true);
            return tripDates;
        } else
            return calendarBuilder.create(
                now,
                dateUtils.from(now).addMonths(6).toDate(),
                booking.getDepartureDate(),
                booking.getReturnDate());
    }

    private void initNoticeStream() {
        noticeRequest = new JobExecution<>(noticeSource)
                .onSuccess(aBoolean -> handleLoginNotice(aBoolean))
                .withExecutor(schedulerProvider);
    }

    /**
     * One-way calendar: today to six months ahead, with the departure preselected and a null
     * return.
     */
    private TripDates buildDateRange() {
        Date now = dateUtils.today();
        Date maxDate = dateUtils.from(now).addMonths(6).toDate();

        return calendarBuilder.create(
            now,
            maxDate,
            booking.getDepartureDate(),
            null);
    }

    /**
     * The fetcher resolves the interstitial URL set in handleNotificationWindow; only a non-empty
     * result is shown as promotion text.
     */
    private void initNotificationCodeStream() {
        notificationCodeRequest = new JobExecution<>(notificationHandler)
                .onSuccess(url -> applyPromotionInput(url))
                .withExecutor(schedulerProvider);
    }

    /**
     * Runs the cart token request; its result feeds analytics through trackBookingSaved.
     */
    private void requestCart() {
        journeyRequest.run(scheduler);
    }

    /**
     * No callbacks: publishing tracking does not wait for or react to the saver's result.
     */
    private void initTrackingStream() {
        trackingRequest = new JobExecution<>(trackingSaver).withExecutor(schedulerProvider);
    }

    /**
     * Keeps every visible general passenger type whose inclusive minimum to maximum age range
     * contains age, creating one passenger per type. For example, age 30 with visible ranges 26-59
     * and 60-99 yields one passenger of the first type. If no type matches, the booking's adult
     * passenger list is returned instead.
     */
    private List<PassengerModel> filterPassengersByAge(PassengerBookingModel passengersBooking, int age) {
        List<PassengerModel> list = new ArrayList<>();
        for (TypePassengerModel typePassenger : passengersBooking.getGeneralPassengersTypes()) {
            if (typePassenger.isVisible() && typePassenger.getMinimumAge() <= age && typePassenger.getMaximumAge() >= age) {
                list.add(PassengerFactory.createPassenger(typePassenger));
            }
        }
        if (list.isEmpty()) {
            return passengersBooking.getAdultPassengerList();
        }
        return list;
    }

    private void initSearchStream() {
        searchTravelRequest = new JobExecution<>(searchStorage).withExecutor(schedulerProvider);
    }

    /**
     * Always a single-element list built from an AdultPassengerModel named with the given code.
     */
    private List<PassengerModel> buildAdultPassengers(String name) {
        List<PassengerModel> list = new ArrayList<>();
        list.add(PassengerFactory.createPassenger(new AdultPassengerModel(name, 30, 64, true)));
        return list;
    }

    /**
     * Swaps origin and destination inside the booking; without a booking nothing changes, and
     * refreshAllViews then has nothing to refresh.
     */
    private void swapStations() {
        if (booking != null)
            booking.changeStations();
    }

    /**
     * A failed user load is treated like a logged-out user: resetUserSession clears the user and
     * applies the guest state.
     */
    private void initUserStream() {
        userLoadRequest = new JobExecution<>(userSource)
                .onSuccess(userModel -> handleUser(userModel))
                .onError(JobError.class, throwable -> resetUserSession(throwable))
                .withExecutor(schedulerProvider);
    }

    public void openPassDetails() {
        getModel().showUserTrip(passData, user);
    }

    /**
     * Runs the back request through the navigation task; it is the fallback after failed detail
     * and passenger requests.
     */
    private void requestBookingRetry() {
        backRequest.run(scheduler);
    }

    /**
     * Persists the booking passed to bookingUpdater in reloadBooking; no callbacks are attached.
     */
    private void initDeleteStream() {
        bookingSaveRequest = new JobExecution<>(bookingUpdater).withExecutor(schedulerProvider);
    }

    /**
     * One-shot: the restored pass is handled and then dropped, so a later local-booking reload
     * does not apply it again.
     */
    private void flushPendingPass() {
        if (pendingPass != null) {
            handlePass(pendingPass);
            pendingPass = null;
        }
    }

    /**
     * Turns the booking into a one-way trip: clears the return date, persists the booking and
     * refreshes the return-date widgets.
     */
    private void setOutboundBooking() {
        if (booking != null) {
            booking.setBookingType(TypeJourney.OUTBOUND_JOURNEY);
            booking.setReturnDate(null);
            reloadBooking();
            updateReturnDateState();
        }
    }

    /**
     * The success callback does nothing; only save failures reach the view.
     */
    private void initUniqueTicketStream() {
        journeyIgnoredRequest = new JobExecution<>(timedSaver)
                .withExecutor(schedulerProvider)
                .onError(JobError.class, throwable -> showSaveError(throwable))
                .onSuccess(aVoid -> onJourneyIgnored(aVoid));
    }

    /**
     * Reads the campaign id and a serialized voucher from the saved bundle. With a null bundle,
     * only an earlier pendingPass can stop the profile request.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String notificationCode = savedInstanceState.getString("notification_extra");
            if (notificationCode != null) {
                notificationCampaign.setCampaignId(notificationCode);
            }
            pendingPass = (TicketVoucherModel) savedInstanceState.getSerializable("extra_pass");
        }

        // Passes of voucher types 13 and 14 skip the profile request
        if (pendingPass != null && (Objects.equals(pendingPass.getDigitalVoucherType(), "13") || Objects.equals(pendingPass.getDigitalVoucherType(), "14"))) {
            return;
        }
        requestProfile();
    }

    /**
     * Swaps the stations first, so the origin and destination refreshes that follow show and
     * persist the swapped values.
     */
    public void refreshAllViews() {
        swapStations();
        refreshOrigin();
        refreshDestination();
    }

    /**
     * The task's success hides the next-journeys section and reloads user data, which also
     * re-enables quick buy.
     */
    private void initJourneyActionStream() {
        journeyStatusRequest = new JobExecution<>(loginSource)
                .onSuccess(aVoid -> handleJourneyAction(aVoid))
                .onError(JobError.class, throwable -> showBookingError(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * Guests are skipped. The credentials must be set on the task before fareRequest runs, and the
     * user is expected to carry a document identity model.
     */
    public void requestCardData() {
        if (user != null) {
            userSaver.setCredentials(
                user.getCardNumber(),
                user.getEmail(),
                user.getDocumentIdentityUserModel().getValue());
            fareRequest.run(scheduler);
        }
    }

    /**
     * Order matters here. Tracking is refilled from the booking before it is published. The
     * campaign is attached before the booking is saved. The search and the booking are saved
     * before the route summary and the tracking are shown. Needs both booking and tracking to be
     * set.
     */
    public void refreshViews() {
        getModel().showSearchProgress();
        trackBookingDetails();
        resetNotificationCampaign();
        openSearchTravel();
        saveBooking();
        publishTracking();
        showRouteSummary();
        getModel().showTracking(tracking, false);
    }

    /**
     * Success replaces the booking through onBookingSaved; failures only show an error.
     */
    private void initBackStream() {
        backRequest = new JobExecution<>(navigationSource)
                .onSuccess(bookingWithTracking -> onBookingSaved(bookingWithTracking))
                .onError(JobError.class, throwable -> showSearchError(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * Sets the fixed property "all" on the voucher config task before running it; a null modal
     * config in the result is ignored.
     */
    public void requestAllBookings() {
        allBookingsSource.setProperty("all");
        allBookingsRequest.run(scheduler);
    }

    /**
     * The checks run in order. A notice carrying the expected identifier is shown as JSON.
     * Otherwise, if isPromotionValidNow is true (the departure lies outside the promotion dates),
     * the promotion-clear message appears. Otherwise a single child passenger shows a badge, and
     * in every remaining case, including malformed JSON, refreshViews runs.
     */
    public void onJsonResponse(String string) {
        try {
            JSONObject json = new JSONObject(string);
            if (hasCovidNotice(json)) {
                getModel().showTrackingJson(json.getJSONObject("notice"));
            } else {
                if (isPromotionValidNow()) {
                    getModel().showPromotionClear();
                } else {
                    if (isSingleChild()) {
                        getModel().showBadge();
                    } else {
                        refreshViews();
                    }
                }
            }
        } catch (JSONException e) {
            refreshViews();
        }
    }

    /**
     * Cart token results are forwarded to analytics, where the one-shot clear of user data may
     * also happen.
     */
    private void initStationSearchStream() {
        journeyRequest = new JobExecution<>(cartSource)
                .onSuccess(contactKeyModel -> trackBookingSaved(contactKeyModel))
                .withExecutor(schedulerProvider);
    }

    /**
     * The passenger type must be set on the saver before the run, because the saver reads it when
     * it executes.
     */
    public void requestPassengers(int passengerType) {
        passengerSaver.setPassengerType(passengerType);
        passengerBookingRequest.run(scheduler);
    }

    /**
     * Sets skipRefresh so that a resetPromotion triggered by the station screen keeps the current
     * promotion.
     */
    public void showDepartStation() {
        skipRefresh = true;
        if (booking != null && booking.hasDepartureFromStation()) {
            getModel().showDestination(booking.getDepartFrom());
        }
    }

    /**
     * Executes the booking storage task after saveBooking has filled it, then runs the quick-buy
     * special-case check.
     */
    private void initNavigationStream() {
        bookingLoadRequest = new JobExecution<>(bookingStorage)
                .onSuccess(bookingWithTracking -> checkBookingSpecialCase(bookingWithTracking))
                .onError(JobError.class, throwable -> showLoadError(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * Despite the name, this runs the utms request, whose success updates adultCount and
     * utmsLifespan.
     */
    private void requestUser() {
        utmsRequest.run(scheduler);
    }

    /**
     * Also sets skipRefresh, so opening the date picker does not wipe the promotion on the next
     * reset.
     */
    public void onNavigateHome() {
        skipRefresh = true;
        getModel().showDatePicker();
    }

    private void showPromotionText(String promotionText) {
        getModel().showPrice(promotionText);
    }

    /**
     * Five default passenger types created by index in the fixed order 1, 4, 5, 2, 3; the list
     * keeps that order.
     */
    private List<TypePassengerModel> buildPassengerTypes() {
        ArrayList<TypePassengerModel> list = new ArrayList<>();
        list.add(TypePassengerFactory.createAlternateDefaultType(1));
        list.add(TypePassengerFactory.createAlternateDefaultType(4));
        list.add(TypePassengerFactory.createAlternateDefaultType(5));
        list.add(TypePassengerFactory.createAlternateDefaultType(2));
        list.add(TypePassengerFactory.createAlternateDefaultType(3));
        return list;
    }

    private void requestUserTracking() {
        userTrackingRequest.run(scheduler);
    }

    public void requestNotice() {
        noticeRequest.run(scheduler);
    }

    /**
     * Each booking gets its own JourneyObtainTask and execution, because the task holds one
     * booking at a time. Results arrive independently, and whichever non-empty result comes first
     * is shown with showDestinations. Both error types only hide the register banner. bookingsList
     * must have been set by handleBookings.
     */
    public void loadJourneysForBookings() {
        firstJourneyLoad = true;
        getModel().hideEmptyState();
        for (BookingModel bookingModel : bookingsList) {
            JourneyObtainTask journeyObtainTask = new JourneyObtainTask(trackingSource, cartSaver, analyticsSource);
            JobExecution<ArrayList<JourneyModel>> journeyExecution = new JobExecution<>(journeyObtainTask)
                    .withExecutor(schedulerProvider)
                    .onError(Footer.class, throwable -> showPriceError(throwable))
                    .onError(JobError.class, throwable -> showPriceError(throwable))
                    .onSuccess(journeyModels -> handleJourneys(journeyModels));
            journeyObtainTask.setBooking(bookingModel);
            journeyExecution.run(scheduler);
        }
    }

    /**
     * Card data is requested first. Then the user's passenger type string is parsed, which throws
     * NumberFormatException when it is not an integer, and the cart token request runs.
     */
    private void applyUserPassengerType(UserModel user) {
        requestCardData();
        passengerTypeId = Integer.parseInt(user.getPassergerType());
        requestCart();
    }

    /**
     * Asks for the user's journeys from today up to one year ahead, both dates in the ISO Spanish
     * format, using the home filter.
     */
    private void requestTickets() {
        TicketsFromUserRequest ticketRequest = new TicketsFromUserRequest(
                new DateModel(
                    dateUtils.today()).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                new DateModel(
                    dateUtils.from(dateUtils.today()).addYears(1).toDate()).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                "1",
                "10",
                TicketsFromUserRequest.HOME_FILTER);

        ticketsSaver.setRequest(ticketRequest);
        journeySummariesRequest.run(scheduler);
    }

    /**
     * The departure date is sent as yyyy-MM-dd'T'HH:mm:ss only when setSelectedDate provided one;
     * otherwise it is an empty string. Users for whom isJalraVikUser() is true send their
     * identity, email, name, card number and "true". Everyone else sends empty fields and "false";
     * both cases send the current language.
     */
    private void trackBookingAnalytics(ContactKeyModel contactKeyModel) {
        String departureDate = "";

        if (selectedDate != null) {
            departureDate = dateUtils.from(selectedDate).format("yyyy-MM-dd'T'HH:mm:ss");
        }

        if (user != null && user.isJalraVikUser()) {
            UserAnalytics.INSTANCE.setUserData(
                contactKeyModel,
                user.getDocumentIdentityUserModel().getValue(),
                user.getEmail(),
                user.getName(),
                user.getSurname(),
                String.valueOf(user.isJalraVikUser()),
                language.getLanguage(),
                user.getCardNumber(),
                departureDate);
        } else {
            UserAnalytics.INSTANCE.setUserData(
                contactKeyModel,
                "",
                "",
                "",
                "",
                "false",
                language.getLanguage(),
                "",
                departureDate);
        }
    }

    /**
     * Clears every user-bound part of the form: passenger type back to -1, empty notices, an empty
     * summaries list saved offline, and quick buy hidden. resetPromotion still respects a pending
     * skipRefresh.
     */
    private void resetForGuest() {
        getModel().showRegisterBanner();
        passengerTypeId = -1;
        getModel().showNotices(Collections.<PassDetailItem>emptyList());
        requestCart();
        resetPromotion();
        saveJourneySummaries(new ArrayList<>());
        getModel().hideQuickBuy();
        getModel().showPassesTop();
        getModel().showStations(new ArrayList<Visitable>());
        getModel().setInterrailChecked(false);
    }

    private void requestTokenServices() {
        tokenServicesRequest.run(scheduler);
    }

    /**
     * The document value reaches the view only when it is present and non-empty.
     */
    private void showDocumentId(DocumentIdentityUserModel documentId) {
        if (documentId != null && documentId.getValue() != null && !documentId.getValue().isEmpty()) {
            getModel().showOriginName(documentId.getValue());
        }
    }

    private void handleNotification(InstertitialModel interstitialModel) {
        handleNotificationWindow(interstitialModel);
    }

    /**
     * Loads the app config whose unique-ticket section decides whether the fares labels and
     * passData are set.
     */
    private void requestProfile() {
        profileRequest.run(scheduler);
    }

    /**
     * refreshDestination persists the booking and may force a same-day return through
     * checkDestinationCode before the form state is recalculated.
     */
    public void setArrivalStation(StationModel arrivalStation) {
        if (booking != null) {
            booking.setArriveTo(arrivalStation);
        }
        refreshDestination();
        showBookingFormState();
        getModel().showEmployeeInfo();
    }

    /**
     * A logged-in state resets the passenger widgets; a logged-out state shows the ticket price
     * instead.
     */
    private void updateLoginState(boolean loggedIn) {
        if (loggedIn) {
            getModel().resetPassengers();
        } else {
            getModel().showTicketPrice();
        }
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * Sets the code on the booking without checking it against anything; callers must ensure
     * booking is loaded.
     */
    private void applyPromotionCode(String code) {
        booking.setPromotionCode(code);
        getModel().showPromotionalCode(code);
    }

    /**
     * Handles the unique-ticket response. Only a message equal to "success" applies the returned
     * promotional code and marks the booking as a unique ticket; null or any other message changes
     * nothing.
     */
    private void handleYoungDiscountResult(PassengerRecordData recordData) {
        if (recordData != null && Objects.equals(recordData.getMessage(), "success")) {
            String promoCode = recordData.getRecordPromotionalCode();
            booking.setPromotionCode(promoCode);
            booking.setUniqueTicket(true);
            getModel().showNoticeTitle(promoCode);
        }
    }

    /**
     * Either a missing or empty personal id or a missing or empty promotional code shows the
     * alternative option. Only when both are present are the code and the personal id written into
     * the booking.
     */
    private void handleYoungDiscountData(PassengerContactData discountData) {
        if (discountData.getPersonalId() == null || discountData.getPersonalId().isEmpty() || discountData.getPromotionalCode() == null || discountData.getPromotionalCode().isEmpty()) {
            getModel().showInterrailOption();
        } else {
            applyPromotionCode(discountData.getPromotionalCode());
            booking.setYoungDiscountPersonalId(discountData.getPersonalId());
            getModel().hideNoticeKeyword();
        }
    }

    /**
     * Logged-in users get their web-login JWT shown; guests get the basket confirmation instead.
     */
    public void openWebLogin() {
        if (user != null) {
            String jwt = user.getWebLoginJwt();
            getModel().showNoticeMessage(jwt);
        } else {
            getModel().showBasketConfirmation();
        }
    }

    private void requestYoungDiscount() {
        youngDiscountPromotionRequest.run(scheduler);
    }

    public void setSelectedDate(Date date) {
        this.selectedDate = date;
    }

    /**
     * A non-empty list is stored, and one journey request per booking starts. Search is enabled
     * only when the first booking's bookmark type is VOUCHER_REDEEM, and a NORMAL purchase type is
     * published. A null or empty list shows the passes section and hides the register banner.
     */
    private void handleBookings(ArrayList<BookingModel> bookings) {
        if (bookings != null && !bookings.isEmpty()) {
            this.bookingsList = bookings;
            loadJourneysForBookings();
            boolean isRetailVoucher = bookings.get(0).getBookmarkType() == BookingModel.BookmarkType.VOUCHER_REDEEM;
            getModel().setSearchEnabled(isRetailVoucher);
            tracking.setPurchaseType(BookingTrackingModel.PurchaseType.NORMAL);
            publishTracking();
        } else {
            getModel().showPassesTop();
            getModel().hideRegisterBanner();
        }
    }

    /**
     * Returns false once right after skipNextCheck and true on every other call; for example,
     * skipNextCheck followed by two calls gives false, then true.
     */
    private boolean consumeSkipFlag() {
        if (skipCheck) {
            skipCheck = false;
            return false;
        } else {
            return true;
        }
    }

    /**
     * The departure date is set and clamped first. A non-null return date switches the booking to
     * a return trip, while a null one leaves the booking type as it was.
     */
    private void setDates(Date departureDate, Date returnDate) {
        booking.setDepartureDate(departureDate);
        validateDepartureDate();
        if (returnDate != null) {
            booking.setBookingType(TypeJourney.OUTBOUND_RETURN_JOURNEY);
            booking.setReturnDate(returnDate);
        }
        updateReturnDateState();
    }

    /**
     * Stations are applied only when both are stored. Dates and passengers are applied whenever
     * the model is non-null, and the stored passengers are expected to be present. The pending
     * pass is flushed even when nothing was stored.
     */
    private void applyLocalBooking(BookingLocalModel bookingLocalModel) {
        if (bookingLocalModel != null) {
            if (bookingLocalModel.getDepartFrom() != null && bookingLocalModel.getArriveTo() != null) {
                applyOriginDestination(new OriginDestinationModel(
                    bookingLocalModel.getDepartFrom(),
                    bookingLocalModel.getArriveTo()));
            }
            setDates(bookingLocalModel.getDepartDate(), bookingLocalModel.getReturnDate());
            applyDefaultPassengers(bookingLocalModel.getPassengers());
        }
        flushPendingPass();
    }

    /**
     * When the destination code equals JourneyPresenter.BUS_STATION_ID, the return date is forced
     * to the departure date, making it a same-day return, and the expired-ticket message is shown.
     */
    private void checkDestinationCode() {
        if (booking != null && booking.getArriveTo() != null && booking.getDestinationCode() == JourneyPresenter.BUS_STATION_ID.intValue()) {
            setReturnDate(booking.getDepartureDate());
            getModel().showTicketExpired();
        } else {
            getModel().hideEmployeeCheckbox();
        }
    }

    /**
     * Requires a "notice" object whose "identifier" string matches. A non-object notice or a
     * missing identifier throws JSONException, which onJsonResponse answers with refreshViews.
     */
    private boolean hasCovidNotice(JSONObject json) throws JSONException {
        return json.has("notice") && json.getJSONObject("notice").getString("identifier").equals("WARN_C19_ACCEPT");
    }

    /**
     * Same steps as onBookingSaved apart from the debug logs: copy utmsLifespan into the new
     * booking, rebuild tracking, then run the shared load tail.
     */
    private void onBookingReceived(BookingWithTracking bookingWithTracking) {
        booking = bookingWithTracking.getBooking();
        Log.d("ALSA_", "bookingModel getOriginCityName" + booking.getOriginCityName());
        Log.d("ALSA_", "bookingModel getOriginParentCityName" + booking.getOriginParentCityName());
        booking.setUtmsLifespan(utmsLifespan);
        startTracking();
        onBookingLoaded();
    }

    /**
     * Clamps the departure date so it is never null and never before today; for example, a
     * departure stored as yesterday becomes today. The clamped value is always pushed to the view.
     */
    private void validateDepartureDate() {
        Date departureDate = booking.getDepartureDate();
        if (departureDate != null) {
            if (departureDate.before(dateUtils.today())) {
                booking.setDepartureDate(dateUtils.today());
            }
        } else {
            booking.setDepartureDate(dateUtils.today());
        }
        getModel().showDepartureDate(booking.getDepartureDate());
    }

    /**
     * Sends the analytics user data first; only when pendingTrackingSave is set is that data
     * cleared right afterwards, once.
     */
    private void trackBookingSaved(ContactKeyModel contactKeyModel) {
        trackBookingAnalytics(contactKeyModel);
        if (pendingTrackingSave) {
            UserAnalytics.INSTANCE.clearUserData(contactKeyModel);
            pendingTrackingSave = false;
        }
    }

    /**
     * Passengers from the last applyPassengersTypes call win over the booking's own passenger
     * list; both paths end by showing the interrail option.
     */
    private void showPassengers() {
        if (pendingPassengers != null) {
            applyPassengersTypes(pendingPassengers, pendingPassengers.getGeneralPassengersTypes());
        } else {
            applyPassengers(booking.getPassengersBooking());
        }
        getModel().showInterrail();
    }

    /**
     * Maps every pass in the list to a detail item, then hides the loader and shows the items as
     * notices.
     */
    private void handleFares(PassList fares) {
        List<PassDetailItem> promotions = promotionListMapper.map(fares.getPasses());
        getModel().hideLoading();
        getModel().showNotices(promotions);
    }

    /**
     * Three outcomes. If the departure is valid against today, the return date is shown.
     * Otherwise, an open return shows the passenger dialog. Any other booking hides the interrail
     * option and clears the filters.
     */
    private void updateReturnDateState() {
        if (booking.isValidDepartureDate(dateUtils.today())) {
            getModel().showEndDate(booking.getReturnDate());
            getModel().dismissLoader();
        } else if (booking.isOpenReturn()) {
            getModel().showPassengerDialog();
        } else {
            getModel().hideInterrail();
            getModel().clearFilters();
        }
    }

    private void showPassData(ModalConfig modalConfig) {
        if (modalConfig != null) {
            getModel().showExpiredCard(modalConfig);
        }
    }

    /**
     * With a promotional code it is shown. Without one, the empty state is shown and the view's
     * register action is called.
     */
    private void updatePromotionState() {
        if (booking.hasPromotionalCode()) {
            getModel().showPromotionalCode(booking.getPromotionCode());
        } else {
            getModel().showEmptyState();
            getModel().onRegisterClicked();
        }
    }

    /**
     * The user's age is taken in whole years from the birth date parsed in the API format; the
     * adjustment only fires when exactly one passenger exists and general types are present. The
     * skip switch is reset after every call, so it suppresses only one adjustment.
     */
    private void applyPassengers(PassengerBookingModel passengersBooking) {
        // A single passenger of a Plus user older than 11 gets the passenger type that matches the user's age
        if (user != null && user.isJalraVikUser() && user.getBirthDate() != null && !user.getBirthDate().isEmpty() && !skipPassengerAdjust) {
            Date birthDayUser = dateUtils.parse(user.getBirthDate(), FormatDateModel.FORMAT_DATE_API.toString());
            int ageUser = dateUtils.from(birthDayUser).getYears();

            if (passengersBooking.hasPassengers() &&
                    passengersBooking.hasGeneralPassengersTypes() &&
                    passengersBooking.getPassengerModels().size() == 1 &&
                    ageUser > 11)
                passengersBooking.setPassengerModel(filterPassengersByAge(passengersBooking, ageUser));
        }
        skipPassengerAdjust = false;

        getModel().showPassengerSummary(passengersBooking);
    }

    /**
     * A null or empty response just clears the list. Otherwise each non-cancelled ticket still
     * active on its outbound leg adds an outbound item, plus a return item when it has a return
     * date that is also still active. Items are sorted with JourneyComparator, and the full
     * unfiltered response list is saved offline.
     */
    private void handleJourneySummaries(JourneySummariesResponse journeySummariesResponse) {
        if (journeySummariesResponse == null || journeySummariesResponse.getJourneySummaryList().isEmpty()) {
            getModel().showStations(new ArrayList<Visitable>());
            return;
        }

        List<BookingItem> journeyItemList = new ArrayList<>();
        for (JourneySummaryModel ticket : journeySummariesResponse.getJourneySummaryList()) {
            if (!ticket.isCanceled() && isSummaryActive(ticket, false)) {
                journeyItemList.add(summaryFactory.toOutboundSummary(ticket));

                if (ticket.getReturnDate() != null && isSummaryActive(ticket, true)) {
                    journeyItemList.add(summaryFactory.toReturnSummary(ticket));
                }
            }
        }
        Collections.sort(journeyItemList, new JourneyComparator());

        ArrayList<Visitable> upcoming = new ArrayList<>(journeyItemList);
        getModel().showStations(upcoming);
        saveJourneySummaries(journeySummariesResponse.getJourneySummaryList());
    }

    /**
     * Requests passengers at most once per setPendingPassengersFlag(true), using the passenger
     * type known at that moment.
     */
    private void consumePendingFlag() {
        if (pendingPassengersFlag) {
            pendingPassengersFlag = false;
            requestPassengers(passengerTypeId);
        }
    }

    private void resetBookingForm() {
        getModel().resetForm();
        getModel().clearDestination();
        getModel().hideProgress();
    }

    /**
     * Open returns carry no return date, so it is cleared before the dialog is shown.
     */
    public void setOpenReturnJourney() {
        if (booking != null) {
            booking.setBookingType(TypeJourney.OPEN_RETURN_JOURNEY);
            booking.setReturnDate(null);
        }
        getModel().showPassengerDialog();
        getModel().dismissLoader();
    }

    /**
     * The received passengers replace the booking's own, then showPassengers decides whether they
     * or pendingPassengers are displayed.
     */
    private void applyPassengerBooking(PassengerBookingModel passengerBookingModel) {
        booking.setPassengersBooking(passengerBookingModel);
        showPassengers();
    }

    public void requestLoginState() {
        homeRequest.run(scheduler);
    }

    public void showPromotions() {
        getModel().hideBadge();
    }

    /**
     * Origin and destination are applied independently: a missing origin hides the notice, and a
     * missing destination clears it. The destination message also tells the view whether the
     * destination is a LOCATION station. A null model only clears the destination.
     */
    private void applyOriginDestination(OriginDestinationModel origenDestino) {
        if (origenDestino != null) {
            if (booking != null && origenDestino.getDepartFrom() != null) {
                booking.setDepartFrom(origenDestino.getDepartFrom());
                getModel().showOrigin(origenDestino.getDepartFrom());
            } else {
                getModel().hideNotice();
            }

            if (booking != null && origenDestino.getArriveTo() != null) {
                booking.setArriveTo(origenDestino.getArriveTo());
                getModel().showMessage(
                    origenDestino.getArriveTo().getName(),
                    origenDestino.getArriveTo().getTypeStation() == StationModel.TypeStation.LOCATION);
                getModel().showEmployeeInfo();
            } else {
                getModel().clearDestination();
                getModel().hideProgress();
            }

            showBookingFormState();
        } else {
            getModel().clearDestination();
            getModel().hideProgress();
        }
    }

    /**
     * Bookings that arrive later get utmsLifespan in onBookingReceived and onBookingSaved, so only
     * an already loaded booking is updated here.
     */
    private void applyUtmsInfo(SearchParams utmsResponse) {
        adultCount = utmsResponse.getAdults();
        utmsLifespan = utmsResponse.getInfants();

        if (booking != null) {
            booking.setUtmsLifespan(utmsLifespan);
        }
    }

    private boolean hasValidBookingData() {
        return booking.hasDepartureDate() && booking.hasDepartureFromStation() && booking.hasArriveToStation();
    }

    private void applyDefaultPassengers(PassengerBookingModel passengerBooking) {
        applyPassengersTypes(passengerBooking, passengerBooking.getGeneralPassengersTypes());
    }

    /**
     * Null or empty results leave the view untouched and do not consume firstJourneyLoad. The
     * bookmarked flag is read from the first journey of the result only.
     */
    private void handleJourneys(ArrayList<JourneyModel> journeyModels) {
        if (journeyModels != null && !journeyModels.isEmpty()) {
            List<JourneyItem> journeyItems = journeyMapper.map(journeyModels);
            ArrayList<Visitable> upcoming = new ArrayList<>(journeyItems);
            Boolean isBookmarked = journeyModels.get(0).getBookmarkType() == BookingModel.BookmarkType.BOOKMARKED;
            getModel().hideLoading();

            if (firstJourneyLoad) {
                getModel().showDestinations(upcoming, isBookmarked);
                firstJourneyLoad = false;
            } else {
                getModel().showJourneyOptions(upcoming, isBookmarked);
            }
        }
    }

    private boolean isSingleChild() {
        return booking.hasSinglePassengerAndIsChildren();
    }

    /**
     * Parses an MM/yy expiry and reports true when it lies before the current instant.
     */
    private boolean isCardExpired(String expirationDate) {
        Date cardDate = dateUtils.parse(expirationDate, "MM/yy");
        return dateUtils.from(cardDate).isBefore(dateUtils.now());
    }

    /**
     * Codes that begin with the booking's young-discount promotion code go to the discount
     * service; any other code is set directly as the promotion code.
     */
    public void applyPromotionOrDiscount(String discountCode) {
        if (discountCode.startsWith(booking.getYoungDiscountPromotionCode())) {
            requestYoungDiscountCode(discountCode);
        } else {
            applyPromotionCode(discountCode);
        }
    }

    private void showTokenServices(List<? extends TokenServiceModel> tokenServices) {
        getModel().setExpiredCardVisible(hasExpiredPreferredCard(tokenServices));
    }

    /**
     * Returns true only when the booking has a code with both dates and the departure day, taken
     * at start of day, falls before the start date or after the end date. For example, a departure
     * two days after the end date gives true, while a departure inside the window gives false.
     */
    private boolean isPromotionValidNow() {
        if (booking.hasPromotionalCode() && booking.getPromotionCodeDateFrom() != null && booking.getPromotionCodeDateTo() != null) {
            Date fromDate = dateUtils.parse(booking.getPromotionCodeDateFrom(), "dd/MM/yyyy");
            Date toDate = dateUtils.parse(booking.getPromotionCodeDateTo(), "dd/MM/yyyy");
            Date selectedDate = booking.getDepartureDate();

            return dateUtils.from(selectedDate).startOfDay().isBefore(fromDate) || dateUtils.from(selectedDate).startOfDay().isAfter(toDate);
        }

        return false;
    }

    /**
     * True as soon as any priority card, other than the one card type excluded by name, has an
     * expiry date before now; an empty list gives false.
     */
    private boolean hasExpiredPreferredCard(List<? extends TokenServiceModel> tokenServices) {
        for (TokenServiceModel token : tokenServices) {
            if (token.priority && !token.getCardType().equals("googlePay") && isCardExpired(token.getExpDate())
            )
                return true;
        }
        return false;
    }

    /**
     * Only an explicit TRUE enable flag stores the modal data and shows the labels; a null or
     * false flag leaves passData as it was.
     */
    private void handleUserProfile(UniqueTicketConfigModel uniqueTicketConfigModel) {
        if (uniqueTicketConfigModel != null && Boolean.TRUE.equals(uniqueTicketConfigModel.getEnable())) {
            passData = uniqueTicketConfigModel.getModalData();
            getModel().showFares(uniqueTicketConfigModel.getLabels());
        }
    }

    /**
     * The passenger count and the booking's departure date in long format are filled into the
     * caller's model before it is handed to the sender. The result comes back through
     * handleYoungDiscountResult.
     */
    public void requestUniqueTicket(RequestUniqueTicketModel requestUniqueTicketModel) {
        requestUniqueTicketModel.setPassengerCount(String.valueOf(passengerCount));
        requestUniqueTicketModel.setOutboundJourneyDate(formatter.formatDateLong(booking.getDepartureDate()));
        ticketSender.setRequestUniqueTicketModel(requestUniqueTicketModel);
        uniqueTicketRequest.start(scheduler);
    }

    /**
     * Both bounds are parsed as HH:mm:ss dd/MM/yyyy and compared exclusively: the current time
     * must be strictly after the start and before the end. Show-once interstitials are resolved
     * through the URL fetcher first; the others show their URL text at once.
     */
    private void handleNotificationWindow(InstertitialModel interstitial) {
        Date showDateFrom = dateUtils.parse(interstitial.getDatetimeIni(), "HH:mm:ss dd/MM/yyyy");
        Date showDateTo = dateUtils.parse(interstitial.getDatetimeEnd(), "HH:mm:ss dd/MM/yyyy");
        Date now = dateUtils.now();

        if (now.after(showDateFrom) && now.before(showDateTo)) {
            if (interstitial.getShowOnce()) {
                notificationHandler.setUrl(interstitial.getUrl());
                notificationCodeRequest.run(scheduler);
            } else {
                showPromotionText(interstitial.getUrl());
            }
        }
    }

    /**
     * The employee checkbox is shown checked only for an employee user travelling alone; two or
     * more passengers always uncheck it.
     */
    public void setPassengerCount(int passengers) {
        this.passengerCount = passengers;
        getModel().setEmployeeChecked(
            employee && (passengerCount == 1));
    }

    /**
     * A non-null user starts tracking, tickets, bookings and token services, then updates the view
     * according to its type. REGISTRADO and PLUS both load the passenger type and the cart, while
     * UNKNOWN falls back to the guest state. Whatever the outcome, the pending passenger flag is
     * consumed and the employee state is recomputed.
     */
    private void handleUser(UserModel user) {
        this.user = user;

        final boolean isEmployee;

        if (user == null) {
            resetForGuest();
        } else {
            requestUserTracking();
            requestTickets();
            bookingsRequest.run(scheduler);

            getModel().setInterrailChecked(user.isJalraVikUser());
            getModel().showFare(user.getCardNumber());

            showDocumentId(user.getDocumentIdentityUserModel());
            requestTokenServices();

            switch (user.getType()) {
                case REGISTRADO:
                    getModel().showLoggedUser(user);
                    getModel().showUserType(user.getType(), user.getCardNumber());
                    applyUserPassengerType(user);
                    break;
                case PLUS:
                    getModel().showUserData(user);
                    getModel().showUserType(user.getType(), user.getCardNumber());
                    applyUserPassengerType(user);
                    break;
                case UNKNOWN:
                    resetForGuest();
                    getModel().showUserType(TypeUser.UNKNOWN, "");
                    break;
            }
        }

        consumePendingFlag();
        getModel().showUniqueTicket();

        isEmployee = (user != null) && user.isEmployee();
        employee = isEmployee;

        getModel().setEmployeeChecked(isEmployee && (passengerCount == 1));
        getModel().hideLoading();
    }

    /**
     * Parses the arrival date and time of the chosen leg and treats the ticket as active until one
     * hour after arrival; for example, an arrival at 10:00 is active until 11:00.
     */
    private boolean isSummaryActive(JourneySummaryModel ticket, boolean fromReturn) {
        Date departureDate;
        if (fromReturn) {
            departureDate = dateUtils.parseDateTime(ticket.getReturnArrivalDate(), ticket.getReturnArrivalTime(), "dd/MM/yyyy HH:mm");
        } else {
            departureDate = dateUtils.parseDateTime(ticket.getArrivalDate(), ticket.getArrivalTime(), "dd/MM/yyyy HH:mm");
        }

        Date now = dateUtils.now();
        Date arrivalDate = dateUtils.from(departureDate).addHours(1).toDate();
        return now.before(arrivalDate);
    }

    /**
     * Results of the unique-ticket request go to handleYoungDiscountResult; grouped errors show
     * their first item.
     */
    private void initPromotionResultStream() {
        uniqueTicketRequest = new JobExecution<>(ticketSender)
                .onSuccess(recordData -> handleYoungDiscountResult(recordData))
                .onError(JobError.class, throwable -> showActionError(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * selectedPromotion must already be set by requestPromotionValidation, because the colour is
     * written onto that item before it is shown.
     */
    private void applyInfoMessage(String infoMessage) {
        selectedPromotion.setBackgroundColor(infoMessage);
        getModel().showNoticeItem(selectedPromotion);
    }

    /**
     * Runs delayed from handleDeepLink. It applies the parsed stations to the booking and then
     * persists it.
     */
    private void applyDeepLinkOrigin() {
        applyOriginDestination(deepLinkHandler.getOriginDestination());
        reloadBooking();
    }

    private void initBookingsStream() {
        bookingsRequest = new JobExecution<>(bookingsSource)
                .onSuccess(bookings -> handleBookings(bookings))
                .withExecutor(schedulerProvider);
    }

    /**
     * Stores the configured young-discount prefix in the booking, which applyPromotionOrDiscount
     * later compares incoming codes against.
     */
    private void applyYoungDiscount(YoungDiscountConfigModel promotionCode) {
        // The config can answer before the booking has loaded: it is applied when the booking
        // arrives (onBookingLoaded).
        if (booking == null) {
            pendingYoungDiscount = promotionCode;
            return;
        }
        booking.setYoungDiscountPromotionCode(promotionCode.getPromotionCode());
        getModel().showPassesBanner(promotionCode);
    }

    /**
     * The summary is shown only when both city names are non-empty, and it is combined with
     * adultCount from the utms response.
     */
    private void showRouteSummary() {
        String outboundOrigin = booking.getOriginCityName();
        String outboundDestination = booking.getDestinationCityName();
        if (!outboundOrigin.isEmpty() && !outboundDestination.isEmpty())
            getModel().showPassengerCount(adultCount, outboundOrigin, outboundDestination);
    }

    private void showUserError(JobError throwable) {
        getModel().hideLoading();
        getModel().showError(throwable);
    }

    /**
     * The voucher config task returns a modal config; only a non-null one is shown.
     */
    private void initPassStream() {
        allBookingsRequest = new JobExecution<>(allBookingsSource)
                .onSuccess(modalConfig -> showPassData(modalConfig))
                .withExecutor(schedulerProvider);
    }

    /**
     * Runs after the booking is cleared: hides next journeys and reloads user data, which also
     * re-enables quick buy.
     */
    private void handleJourneyAction(Unit aVoid) {
        getModel().hideNextJourneys();
        refreshUserData();
    }

    /**
     * A new tracking model with key 1 and outgoing direction replaces the old one, is filled from
     * the current booking and published at once.
     */
    private void startTracking() {
        tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
        tracking.setDirection(BookingTrackingModel.Direction.OUTGOING);
        tracking.populateFromBookingModel(booking);
        publishTracking();
    }

    private void initSummariesStream() {
        journeySummariesRequest = new JobExecution<>(ticketsSaver)
                .onSuccess(journeySummariesResponse -> handleJourneySummaries(journeySummariesResponse))
                .withExecutor(schedulerProvider);
    }

    private void initTokenStream() {
        tokenServicesRequest = new JobExecution<>(tokenServices)
                .onSuccess(tokenServiceList -> showTokenServices(tokenServiceList))
                .withExecutor(schedulerProvider);
    }

    /**
     * Same flow as onBookingReceived: copy utmsLifespan, rebuild tracking, then run the shared
     * load tail.
     */
    private void onBookingSaved(BookingWithTracking bookingWithTracking) {
        booking = bookingWithTracking.getBooking();
        booking.setUtmsLifespan(utmsLifespan);
        startTracking();
        onBookingLoaded();
    }

    /**
     * An ItemGroup error shows only its first item as tracking info; any other error is shown as a
     * plain error.
     */
    private void showActionError(JobError e) {
        if (e instanceof ItemGroup) {
            getModel().showTrackingInfo(((ItemGroup) e).getFirst());
        } else {
            getModel().showError(e);
        }
    }

    /**
     * Reads the booking field, not the received argument. A single-passenger booking for which
     * isMadridToledoJourney() is true shows the basket confirmation; any other booking pushes the
     * quick-buy flag.
     */
    private void checkBookingSpecialCase(BookingWithTracking bookingWithTracking) {
        if (booking.isMadridToledoJourney() && booking.isSinglePassenger()) {
            getModel().showBasketConfirmation();
        } else {
            getModel().setQuickBuyEnabled(quickBuyEnabled);
        }
    }

    /**
     * Failure of the local booking load still processes a restored pass.
     */
    private void handleFormError(JobError throwable) {
        flushPendingPass();
    }

    /**
     * The app config result decides, in handleUserProfile, whether unique-ticket labels and modal
     * data are used.
     */
    private void initUserProfileStream() {
        profileRequest = new JobExecution<>(appConfigSource)
                .onSuccess(uniqueTicketConfigModel -> handleUserProfile(uniqueTicketConfigModel))
                .withExecutor(schedulerProvider);
    }

    private void onJourneyIgnored(Unit unit) {

    }

    /**
     * Same fallback as a failed passenger request: reload the booking through the back request.
     */
    private void handlePassengersError(JobError throwable) {
        requestBookingRetry();
    }

    /**
     * Success applies the returned colour string to the selected promotion; failure uses the fixed
     * fallback colour.
     */
    private void initPromotionStream() {
        promotionRequest = new JobExecution<>(promotionSource)
                .onSuccess(color -> applyInfoMessage(color))
                .onError(JobError.class, throwable -> applyAccentColor(throwable))
                .withExecutor(schedulerProvider);
    }

    /**
     * The item is stored and its status set as voucher type before the request starts, because the
     * colour callback depends on both.
     */
    public void requestPromotionValidation(PassDetailItem promoModel) {
        this.selectedPromotion = promoModel;
        promotionSource.setDigitalVoucherType(promoModel.getStatus());
        promotionRequest.start(scheduler);
    }

    /**
     * Only a true result shows the no-passes message; false leaves the view unchanged.
     */
    private void handleLoginNotice(Boolean aBoolean) {
        if (aBoolean) {
            getModel().showNoPasses();
        }
    }

    /**
     * Null or empty URL results are ignored.
     */
    private void applyPromotionInput(String code) {
        if (code != null && !code.isEmpty()) {
            showPromotionText(code);
        }
    }

    /**
     * Also falls back to the back request so the form still gets a booking.
     */
    private void handlePassengerError(JobError e) {
        requestBookingRetry();
    }

    /**
     * The boolean result switches the passenger or price widgets in updateLoginState.
     */
    private void initLoginStateStream() {
        homeRequest = new JobExecution<>(homeSource)
                .withExecutor(schedulerProvider)
                .onSuccess(loggedIn -> updateLoginState(loggedIn));
    }

    /**
     * Copies the current booking into the existing tracking model without publishing it;
     * refreshViews publishes right afterwards.
     */
    private void trackBookingDetails() {
        tracking.populateFromBookingModel(booking);
    }

    /**
     * Utms request failures are dropped here, so adultCount and utmsLifespan keep their previous
     * values.
     */
    private void ignoreError(JobError e) {

    }

    /**
     * Footer errors and other JobErrors both hide the loader and show the error; success maps the
     * passes to notices.
     */
    private void initFareStream() {
        fareRequest = new JobExecution<>(userSaver)
                .withExecutor(schedulerProvider)
                .onError(Footer.class, throwable -> showUserError(throwable))
                .onError(JobError.class, throwable -> handleUserError(throwable))
                .onSuccess(fares -> handleFares(fares));
    }

    /**
     * Hides the loader before showing the error, so a failed fare load does not leave a spinner.
     */
    private void handleUserError(JobError throwable) {
        getModel().hideLoading();
        getModel().showError(throwable);
    }

    /**
     * Persists the booking before showing the destination, then runs the destination code check,
     * which may force a same-day return.
     */
    private void refreshDestination() {
        if (booking != null && booking.getArriveTo() != null) {
            reloadBooking();
            getModel().showMessage(
                booking.getArriveTo().getName(),
                booking.destinationHasStations());
            checkDestinationCode();
        }
    }

    /**
     * Persists the booking before showing the origin; nothing happens without a booking or an
     * origin.
     */
    private void refreshOrigin() {
        if (booking != null && booking.getDepartFrom() != null) {
            reloadBooking();
            getModel().showOrigin(booking.getDepartFrom());
        }
    }

    /**
     * Failure of any single journey request only hides the register banner; other bookings'
     * results still arrive.
     */
    private void showPriceError(JobError throwable) {
        getModel().hideRegisterBanner();
    }

    /**
     * Success copies the adults and infants values into adultCount and utmsLifespan.
     */
    private void initUtmsStream() {
        utmsRequest = new JobExecution<>(cancelSource)
                .withExecutor(schedulerProvider)
                .onError(JobError.class, throwable -> ignoreError(throwable))
                .onSuccess(utmsResponse -> applyUtmsInfo(utmsResponse));
    }

    /**
     * The config may arrive before the booking; applyYoungDiscount defers it in that case.
     */
    private void initYoungDiscountPromoStream() {
        youngDiscountPromotionRequest = new JobExecution<>(discountSource)
                .onSuccess(promotionCode -> applyYoungDiscount(promotionCode))
                .withExecutor(schedulerProvider);
    }

    /**
     * Mirrors the tail of handleUser for a guest: clears the user and employee state, applies the
     * guest form, consumes the pending passenger flag and unchecks the employee box.
     */
    private void resetUserSession(JobError throwable) {
        user = null;
        employee = false;
        resetForGuest();
        consumePendingFlag();
        getModel().hideLoading();
        getModel().showUniqueTicket();
        getModel().setEmployeeChecked(employee);
    }

    /**
     * Runs after saveJourneySummaries has set the ticket list; no callbacks are attached.
     */
    private void initTicketSummaryStream() {
        summariesRequest = new JobExecution<>(summariesSource)
                .withExecutor(schedulerProvider);
    }

    /**
     * Replaces the booking's passengers with one adult named by the code and the five default
     * types, then shows the summary without persisting. A loaded booking is required.
     */
    public void setSinglePassenger(String code) {
        List<PassengerModel> adults = buildAdultPassengers(code);
        PassengerBookingModel passengerBooking = new PassengerBookingModel(adults);
        List<TypePassengerModel> passengers = buildPassengerTypes();
        booking.setPassengersBooking(passengerBooking);
        booking.getPassengersBooking().setGeneralPassengersTypes(passengers);
        getModel().showPassengerSummary(booking.getPassengersBooking());
    }

    /**
     * Called when the view model is attached. It requests the login state, utms data,
     * young-discount config and cart token. Then, with pendingRestore, it shows loading and loads
     * the booking detail; otherwise it reloads through the back request.
     */
    @Override
    protected void onModelUpdated() {
        requestLoginState();
        dateUtils.today();
        requestUser();
        requestYoungDiscount();
        requestCart();

        if (pendingRestore) {
            getModel().showLoading();
            loadBookingDetail();
        } else {
            requestBookingRetry();
        }
    }

    /**
     * Hands the current booking to the updater and persists it; without a booking nothing is
     * saved.
     */
    public void reloadBooking() {
        if (booking != null) {
            bookingUpdater.setBookingModel(booking);
            bookingSaveRequest.run(scheduler);
        }
    }

    /**
     * A booking that has general types but no passengers gets its adult list as passengers. The
     * result becomes pendingPassengers and the booking's passengers, with the given type list
     * replacing the general types. The age adjustment in applyPassengers runs before the booking
     * is persisted.
     */
    public void applyPassengersTypes(PassengerBookingModel passengerBooking, List<TypePassengerModel> generalTypePassengerList) {
        if (passengerBooking.hasGeneralPassengersTypes() && !passengerBooking.hasPassengers()) {
            passengerBooking.setPassengerModel(passengerBooking.getAdultPassengerList());
        }

        pendingPassengers = passengerBooking;
        booking.setPassengersBooking(passengerBooking);
        booking.getPassengersBooking().setGeneralPassengersTypes(generalTypePassengerList);
        applyPassengers(booking.getPassengersBooking());
        reloadBooking();
    }

    /**
     * Quick buy is re-enabled every time, but the user reload is skipped once after skipNextCheck.
     */
    public void refreshUserData() {
        quickBuyEnabled = true;

        if (consumeSkipFlag()) {
            userLoadRequest.run(scheduler);
        }

    }

    @Override
    public void onConfirm() {
        refreshViews();
    }

    /**
     * Logs the interaction with the given station, then sets the journey's origin and destination
     * stations as the route without a promotion code.
     */
    public void onViewOtherDates(JourneyItem summary, String station) {
        analytics.logEvent(
            "interaction",
            analytics.buildInteractionBundle("Mi perfil", "CTA Ver otras fechas", station));

        setRoute(summary.getJourney().getOriginStation(), summary.getJourney().getDestinationStation(), null);
    }

    @Override
    public void onCancel() {
    }

    /**
     * The QUICK purchase type is published before the branch, so it is sent even when the journey
     * turns out incomplete. With legs and a fare, the fare is selected and the journey shown
     * alone. The cart items are rebuilt with one bundle per traveller, and the enriched tracking
     * is published again and shown. Otherwise the journey falls back to handleOutboundJourney.
     */
    public void onQuickBuy(JourneyModel journey, FareModel fare) {
        tracking.setPurchaseType(BookingTrackingModel.PurchaseType.QUICK);
        publishTracking();

        if (journey.hasLegs() && fare != null) {
            journey.setFareSelected(fare);
            ArrayList<JourneyModel> journeys = new ArrayList<>();
            journeys.add(journey);
            getModel().showNextJourneys(journeys);

            tracking.populateForQuickJourney(journey, fare);
            ArrayList<Bundle> items = new ArrayList<>();
            tracking.itemsInCart.clear();
            for (TravellerModel traveller : fare.getTraveller().getTravellers()) {
                Bundle item = analytics.buildTravellerJourneyBundle(traveller, journey, fare.getTraveller().getTravellers().size());
                items.add(item);
            }
            tracking.addItemsToCart(items);
            publishTracking();
            getModel().showTracking(tracking, true);
        } else {
            handleOutboundJourney(journey);
        }
    }

    /**
     * Package-visible entry point that starts the booking clear call, whose success hides next
     * journeys and reloads the user.
     */
    void requestJourneyStatus() {
        journeyStatusRequest.start(scheduler);
    }

    public void onBookingContinue() {
        setOutboundBooking();
    }

    public void setPendingPassengersFlag(boolean pending) {
        pendingPassengersFlag = pending;
    }

    public void showInfo(ChoiceItem choiceItem) {
        getModel().showTravelInfo(choiceItem);
    }

    /**
     * The booking becomes one-way and is persisted, and then the destination check runs last. A
     * destination that needs a same-day return therefore keeps the return date set by that check.
     */
    public void setDepartureDate(Date date) {
        if (booking != null) {
            booking.setDepartureDate(date);
        }
        getModel().showDepartureDate(date);
        setOutboundBooking();
        reloadBooking();
        checkDestinationCode();
    }

    /**
     * Re-clamps the departure date and refreshes the return-date state, for example after the
     * current day has changed.
     */
    public void refreshDates() {
        if (booking != null) {
            validateDepartureDate();
            updateReturnDateState();
        }
    }

    /**
     * Refreshing the origin resets the form and clears the destination, in the booking too, so
     * setRoute must set the arrival station afterwards.
     */
    public void setDepartStation(StationModel departStation) {
        // The arrival station is cleared together with the new origin, so the persisted booking
        // never pairs a new origin with the old destination.
        if (booking != null) {
            booking.setDepartFrom(departStation);
            booking.setArriveTo(null);
        }
        refreshOrigin();

        // The form reset comes after the origin is shown, and the form state is then recomputed
        // without a destination.
        resetBookingForm();
        showBookingFormState();

        getModel().clearPassengers();
    }

    /**
     * A URL the parser rejects ends the method. Otherwise every check below runs independently, so
     * one link can fill promotion codes, show info and trigger navigation at once. The
     * tracked-booking case is delayed by 500 ms on a Handler bound to the calling thread's looper
     * before the origin is applied.
     */
    public void handleDeepLink(String uri) {
        if (!deepLinkHandler.parseUrl(uri))
            return;
        String segmentValue = deepLinkHandler.getSegmentValue();
        if (!segmentValue.isEmpty())
            getModel().showPromotionalCode(segmentValue);

        String code = deepLinkHandler.getCodeParam();
        if (!code.isEmpty())
            getModel().showPromotionalCode(code);

        ChoiceItem segmentPair = deepLinkHandler.getSegmentPair();
        if (segmentPair != null)
            showInfo(segmentPair);

        if (deepLinkHandler.isAlertsLink())
            showPromotions();

        if (deepLinkHandler.isOffersLink() ||
                deepLinkHandler.isHelpLink() ||
                deepLinkHandler.isSearchLink() ||
                deepLinkHandler.isProfileLink()) {
            getModel().showNextJourneyHint(uri);
        }

        if (deepLinkHandler.isNewsLink()) {
            getModel().goToEditPasses(EditPassesActivity.PassesFlow.PASSES);
        }

        if (deepLinkHandler.isTrackedSearch()) {
            getModel().goToEditPasses(EditPassesActivity.PassesFlow.SHOW_PASSES);
        }

        if (deepLinkHandler.isCheckoutLink()) {
            getModel().goToEditPasses(EditPassesActivity.PassesFlow.BUY_PASSES);
        }
        if (deepLinkHandler.isLogoutLink()) {
            onNavigateHome();
        }
        if (deepLinkHandler.isRegisterLink()) {
            showPassengerSelector();
        }
        if (deepLinkHandler.isTrackedBooking()) {
            new Handler().postDelayed(this::applyDeepLinkOrigin, 500L);
        }
        if (deepLinkHandler.isTrackedPromo()) {
            showInfo(deepLinkHandler.getCoordinates());
        }

        if (deepLinkHandler.isWalletLink()) {
            ChoiceItem coordinates = deepLinkHandler.getCoordinates();
            getModel().showStationPair(coordinates.getName(), coordinates.getCode());
        }
        if (deepLinkHandler.isSupportLink()) {
            getModel().hideKeyboard();
        }

        if (deepLinkHandler.isLoginLink()) {
            getModel().showCalendar();
        }
    }

    /**
     * Only writes the flag into a loaded booking; the view checkbox is driven separately by
     * setPassengerCount and handleUser.
     */
    public void setEmployee(boolean isEmployee) {
        if (booking != null) {
            booking.setEmployee(isEmployee);
        }
    }


    /**
     * Only a "homeNotice" object whose identifier equals TAG_ALSA_CODE is converted with Gson into
     * an AlertHomeModel and shown, and then only when it is enabled. Malformed JSON is logged and
     * otherwise ignored.
     */
    public void handleHomeNotice(String string) {
        try {
            JSONObject json = new JSONObject(string);
            if (json.has("homeNotice") && json.getJSONObject("homeNotice").getString("identifier").equals(TAG_ALSA_CODE)) {
                String alertString = json.getJSONObject("homeNotice").toString();
                AlertHomeModel alertModel = new Gson().fromJson(alertString, AlertHomeModel.class);
                if (alertModel.isEnabled()) {
                    getModel().showHomeAlert(alertModel);
                }
            }
        } catch (JSONException e) {
            Log.e("BookingPresenter", e.toString());
        }
    }

    /**
     * Both flags follow the same value: a restore on resume also clears analytics user data once
     * after the next cart token.
     */
    public void setRestoreOnResume(boolean restoreOnResume) {
        pendingRestore = restoreOnResume;
        pendingTrackingSave = restoreOnResume;
    }

    public void requestNotification() {
        notificationRequest.run(scheduler);
    }

    /**
     * When the booking has a return date, it is reset to the departure date through setReturnDate.
     */
    public void validateReturnDate() {
        if (booking.hasReturnDate())
            setReturnDate(booking.getDepartureDate());
    }

    /**
     * Setting a return date always switches the booking to a return trip and persists it; a
     * booking must be loaded.
     */
    public void setReturnDate(Date returnDate) {
        booking.setBookingType(TypeJourney.OUTBOUND_RETURN_JOURNEY);
        booking.setReturnDate(returnDate);
        getModel().showEndDate(returnDate);
        getModel().dismissLoader();
        reloadBooking();
    }

    /**
     * The given string is stored as the discount code on the discount task, and its result is
     * validated in handleYoungDiscountData.
     */
    public void requestYoungDiscountCode(String personalId) {
        promotionSaver.setDiscountCode(personalId);
        promoDiscountRequest.start(scheduler);
    }

    /**
     * Three cases checked in order: seat class "9" goes to promotion validation, voucher status
     * "13" or "14" builds a unique-ticket request from the pass data, and any other pass goes to
     * applyPromotion.
     */
    public void handlePass(TicketVoucherModel pass) {
        PassDetailItem promo = promotionMapper.map(pass);
        if (!promo.getSeatClass().isEmpty() && promo.getSeatClass().equals("9")) {
            requestPromotionValidation(promo);
        } else if ("13".equals(promo.getStatus()) || "14".equals(promo.getStatus())) {
            RequestUniqueTicketModel uniqueTicketModel = new RequestUniqueTicketModel(promo.getAccentColor(), promo.getPrimaryColor(), promo.getPass().getCodeSecurityBu(), "", "");
            requestUniqueTicket(uniqueTicketModel);
        } else {
            applyPromotion(promo);
        }
    }

    public void showCounter(int messageId) {
        getModel().showStep(messageId);
    }

    /**
     * A pending skipRefresh makes this call a no-op that only clears the flag. Otherwise the
     * promotion code, its valid dates and the unique-ticket mark are cleared, and the empty state
     * is shown.
     */
    public void resetPromotion() {
        if (skipRefresh) {
            skipRefresh = false;
            return;
        }

        if (booking != null) {
            booking.setPromotionCode(null);
            booking.setValidDatesPromoCode(null, null);
            booking.setUniqueTicket(false);
        }

        getModel().showEmptyState();
    }

    /**
     * Voucher status "13" or "14" requests a unique ticket; other promotions store their title and
     * subtitle as the code's valid dates and show the banner.
     */
    public void applyPromotion(PassDetailItem promo) {
        if ("13".equals(promo.getStatus()) || "14".equals(promo.getStatus())) {
            RequestUniqueTicketModel uniqueTicketModel = new RequestUniqueTicketModel(promo.getAccentColor(), promo.getPrimaryColor(), promo.getPass().getCodeSecurityBu(), "", "");
            requestUniqueTicket(uniqueTicketModel);
        } else {
            booking.setValidDatesPromoCode(promo.getTitle(), promo.getSubtitle());
            getModel().showBannerItem(promo);
        }
    }

    /**
     * Without a booking the selector opens with an empty passenger list and the bus-nautic flag
     * off.
     */
    public void showPassengerSelector() {
        if (booking != null) {
            getModel().showPassengerChange(booking.getPassengersBooking(), booking.isBusNauticJourney());
        } else
            getModel().showPassengerChange(new PassengerBookingModel(new ArrayList<>()), false);
    }

    /**
     * Sets skipRefresh so that leaving the calendar does not clear the promotion; the range
     * depends on the booking type.
     */
    public void setNoDates() {
        skipRefresh = true;
        getModel().showJourneyBanner(buildDateRangeForBus());
    }

    /**
     * Same skip as setNoDates, but with the one-way six-month range.
     */
    public void setNoReturnDates() {
        skipRefresh = true;
        getModel().showSchedule(buildDateRange());
    }

    /**
     * Only a URI the parser accepts as carrying utm parameters is saved, as a campaign with the
     * current time in milliseconds and a false flag.
     */
    public void handleDeepLinkUri(Uri uri) {
        if (deepLinkHandler.setUtmUri(uri)) {
            long now = Calendar.getInstance().getTimeInMillis();
            CampaignModel campaignModel = new CampaignModel(
                deepLinkHandler.getUtmCampaign(),
                deepLinkHandler.getUtmContent(),
                deepLinkHandler.getUtmMedium(),
                deepLinkHandler.getUtmSource(),
                deepLinkHandler.getUtmTerm(),
                now,
                false);
            addToCart(campaignModel);
        }
    }

    /**
     * The departure must be set first, because setDepartStation clears the destination, which
     * setArrivalStation then sets. A non-null promotion code is applied after both stations, and
     * the unique-ticket section is hidden.
     */
    public void setRoute(StationModel fromStation, StationModel toStation, String promotionCode) {
        setDepartStation(fromStation);
        setArrivalStation(toStation);
        if (promotionCode != null) {
            applyPromotionOrDiscount(promotionCode);
        }
        getModel().hideUniqueTicket();
    }
}
