/*
 * Drives the booking confirmation screen. When onModelUpdated runs it loads the booking, and the
 * success handler then fans out into ticket loading, titles, user-specific sections, loyalty
 * points, saved-booking checks, passenger type saving, purchase tracking and ticket syncing. Each
 * background task is wrapped in a JobExecution built once in the constructor, with success and
 * error handlers bound to methods here that update the view. The loaded booking, user, tickets
 * response and itinerary are kept in fields for later handlers and view-driven calls. Several
 * public methods read booking without a null check and so assume onBookingLoaded has already run.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import app.state.BooleanState;

import app.tickets.JourneySummaryCallable;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import app.ticket.model.ItineraryItem;
import app.ticket.model.ChoiceItem;

import jobevents.Empty;
import jobevents.JobError;
import jobevents.Summary;
import jobevents.Header;

import app.booking.tasks.BookingTrackingTask;
import app.booking.tasks.LocatorRequestCallable;
import app.booking.tasks.PassbookSaveCallable;
import app.booking.tasks.SyncTicketsCallable;
import app.booking.tasks.TicketPriceTask;
import app.booking.tasks.UserPreferenceTask;

import app.itinerary.Itinerary;
import app.itinerary.BusJourneySegment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.confirmation.domain.model.CivitatisWidgetModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsResponse;

import app.passengers.model.TransferJourney;
import app.passengers.model.ReturnJourney;
import app.passengers.model.JourneyBase;
import app.passengers.model.EmptyJourney;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.format.StringUtils;

import injection.AppViewInjector;

import app.contacts.model.ContactKeyModel;
import token.TokenSource;

import shared.models.JalraVikUserModel;
import shared.models.TermsTextModel;
import shared.models.UpdateRegisterClientModel;

import app.calls.RegisterUserCall;
import app.calls.GetAppInfoCall;
import app.calls.UpdateRegisterClientCall;

import app.holders.BookingTrackingData;
import app.holders.LoyaltyPoints;
import app.holders.DurationHolder;
import app.holders.UriHolder;

import passengertasks.PassengerTypeTask;

import mappers.ListMapper;
import mapper.PaymentTypeMapper;

import app.mapper2.TicketMapper;

import datetime.DateTimeService;

import app.booking.SaveBookingCall;
import app.booking.BookingsLoadTask;

import itinerarytasks.ItineraryTask;

import app.mapper4.TripSummaryMapper;
import app.mapper4.TripMapper;
import app.mapper4.TripDetailsMapper;

import analytics.PurchaseTracker;

public class ConfirmationPresenter extends BasePresenter<ConfirmationView> {

    /**
     * Each JobExecution is built once in the constructor around one task. The task's input is set
     * on the task object itself just before each run, so setting the input and running must stay
     * paired.
     */
    private JobExecution<BooleanState> registerSubscription;
    private JobExecution<ArrayList<BookingModel>> quickBuysSubscription;
    private JobExecution<Itinerary> itinerarySubscription;
    private JobExecution<Void> saveRequestSubscription;
    private JobExecution<ContactKeyModel> trackingSubscription;
    /**
     * Set in onBookingLoaded, where it also receives the booking locator as its transaction id.
     */
    private BookingTrackingModel trackingModel;
    /**
     * Null until the tickets load succeeds; savePassbook and showTickets skip their work with it
     * while it is null.
     */
    private TicketsResponse ticketsResponse;
    /**
     * The last list passed to updateTickets. It is reset to null when the update succeeds, so
     * showTickets then falls back to the loaded response.
     */
    private List<ItineraryItem> ticketsList;
    private JobExecution<TermsTextModel> registerConfigSubscription;
    /**
     * Null until onBookingLoaded runs; many handlers below dereference it directly.
     */
    private BookingModel booking;
    private UserModel user;
    /**
     * Itinerary from the latest itinerary load, read by the item builders.
     */
    private Itinerary bookingSubscriptionResult;
    /**
     * Recreated on each itinerary load before being handed to the view.
     */
    private List<JourneyBase> itemsList;
    private JobExecution<BookingTrackingData> bookingLoadSubscription;
    private JobExecution<DurationHolder> passbookSubscription;
    private JobExecution<UriHolder> ticketsUpdateSubscription;
    private JobExecution<TicketsResponse> ticketsResponseSubscription;
    private JobExecution<Void> passengerTypeSubscription;
    private JobExecution<LoyaltyPoints> walletSubscription;
    private JobExecution<Unit> quickBuySaveSubscription;
    private JobExecution notificationSubscription;
    private JobExecution<BooleanState> accountSubscription;
    private final int ITEM_TYPE_FIRST = 1;
    private final int ITEM_TYPE_SECOND = 2;
    /**
     * Passed to every execute and run call below, while ioScheduler is attached through withEvents
     * to every JobExecution.
     */
    private final JobInvoker mainScheduler;
    private final EventJobExecution ioScheduler;
    private final BookingTrackingTask bookingUseCase;
    private final TicketPriceTask passbookUseCase;
    private final PassbookSaveCallable updateTicketsUseCase;
    private final JourneySummaryCallable ticketsUseCase;
    /**
     * Built here rather than injected. map turns loaded tickets into items, and reverseMap turns
     * items back into tickets for the update task.
     */
    private final ListMapper<TicketModel, ItineraryItem> ticketMapper;
    private final PassengerTypeTask passengerTypeUseCase;
    private final TokenSource trackingDataUseCase;
    private final DateTimeService dateProvider;
    private final LocatorRequestCallable loyaltyPointsUseCase;
    private final UserPreferenceTask notificationUseCase;
    private final SaveBookingCall addQuickBuyUseCase;
    private final RegisterUserCall accountUseCase;
    private final UpdateRegisterClientCall registerUseCase;
    private final BookingsLoadTask quickBuysUseCase;
    private final ItineraryTask itineraryUseCase;
    private final TripMapper directJourneyMapper;
    private final TripDetailsMapper journeySummaryMapper;
    /**
     * Wraps the injected TripSummaryMapper so that a list of segments maps to a list of transfer
     * items.
     */
    private final PaymentTypeMapper<BusJourneySegment, TransferJourney> connectionsMapper;
    private final GetAppInfoCall registerConfigUseCase;
    private final SyncTicketsCallable syncTicketsUseCase;

    /**
     * Stores the collaborators and then builds every JobExecution. None of them is started here;
     * the booking load is started from onModelUpdated.
     */
    public ConfirmationPresenter(AppViewInjector viewInjector,
                                 JobInvoker mainScheduler,
                                 EventJobExecution ioScheduler,
                                 BookingTrackingTask bookingUseCase,
                                 TicketPriceTask passbookUseCase,
                                 PassbookSaveCallable updateTicketsUseCase,
                                 JourneySummaryCallable ticketsUseCase,
                                 TokenSource trackingDataUseCase,
                                 PassengerTypeTask passengerTypeUseCase,
                                 DateTimeService dateProvider,
                                 LocatorRequestCallable loyaltyPointsUseCase,
                                 UserPreferenceTask notificationUseCase,
                                 SaveBookingCall addQuickBuyUseCase,
                                 RegisterUserCall accountUseCase,
                                 UpdateRegisterClientCall registerUseCase,
                                 BookingsLoadTask quickBuysUseCase,
                                 ItineraryTask itineraryUseCase,
                                 TripMapper directJourneyMapper,
                                 TripDetailsMapper journeySummaryMapper,
                                 TripSummaryMapper connectionMapper,
                                 GetAppInfoCall registerConfigUseCase,
                                 SyncTicketsCallable syncTicketsUseCase) {

        super(viewInjector);

        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.bookingUseCase = bookingUseCase;
        this.passbookUseCase = passbookUseCase;
        this.updateTicketsUseCase = updateTicketsUseCase;
        this.ticketsUseCase = ticketsUseCase;
        this.ticketMapper = new ListMapper<>(new TicketMapper());
        this.passengerTypeUseCase = passengerTypeUseCase;
        this.trackingDataUseCase = trackingDataUseCase;
        this.dateProvider = dateProvider;
        this.loyaltyPointsUseCase = loyaltyPointsUseCase;
        this.notificationUseCase = notificationUseCase;
        this.addQuickBuyUseCase = addQuickBuyUseCase;
        this.accountUseCase = accountUseCase;
        this.registerUseCase = registerUseCase;
        this.quickBuysUseCase = quickBuysUseCase;
        this.itineraryUseCase = itineraryUseCase;
        this.directJourneyMapper = directJourneyMapper;
        this.journeySummaryMapper = journeySummaryMapper;
        connectionsMapper = new PaymentTypeMapper<>(connectionMapper);
        this.registerConfigUseCase = registerConfigUseCase;
        this.syncTicketsUseCase = syncTicketsUseCase;
        initTicketsLoadSubscription();
        initBookingSubscription();
        initPassbookSubscription();
        initTicketsUpdateSubscription();
        initPassengerTypeSubscription();
        initTrackingSubscription();
        initLoyaltyPointsSubscription();
        initNotificationSubscription();
        initQuickBuySaveSubscription();
        initAccountSubscription();
        initRegisterSubscription();
        initQuickBuysSubscription();
        initItinerarySubscription();
        initRegisterConfigSubscription();
        initSyncTicketsSubscription();
    }

    private void initLoyaltyPointsSubscription() {
        walletSubscription = new JobExecution<>(loyaltyPointsUseCase).withEvents(ioScheduler)
                .onSuccess(this::onLoyaltyPointsLoaded).onError(Empty.class, this::onLoyaltyPointsError);
    }

    private void initSyncTicketsSubscription() {
        saveRequestSubscription = new JobExecution<>(syncTicketsUseCase).withEvents(ioScheduler);
    }

    private void initQuickBuySaveSubscription() {
        quickBuySaveSubscription = new JobExecution<>(addQuickBuyUseCase).withEvents(ioScheduler)
                .onSuccess(this::onQuickBuyAdded).onError(JobError.class, this::onAddQuickBuyError);
    }

    private void initRegisterConfigSubscription() {
        registerConfigSubscription = new JobExecution<>(registerConfigUseCase).withEvents(ioScheduler)
                .onSuccess(this::onRegisterConfigLoaded).onError(JobError.class, this::onRegisterConfigError);
    }

    private void initRegisterSubscription() {
        registerSubscription = new JobExecution<>(registerUseCase).withEvents(ioScheduler)
                .onSuccess(this::onRegisterCompleted).onError(JobError.class, this::onRegisterError);
    }

    private void initPassbookSubscription() {
        // Two error types get different handlers: the Summary one asks the view for calendar
        // permission, and the Header one shows an error dialog.
        passbookSubscription = new JobExecution<>(passbookUseCase).withEvents(ioScheduler)
                .onSuccess(this::onPassbookSaved).onError(Summary.class, this::onPassbookError)
                .onError(Header.class, this::onPassbookSaveError);
    }

    private void initTicketsUpdateSubscription() {
        // Only success is handled, and that handler opens the returned URI.
        ticketsUpdateSubscription = new JobExecution<>(updateTicketsUseCase).withEvents(ioScheduler)
                .onSuccess(this::onTicketsUpdated);
    }

    private void initQuickBuysSubscription() {
        quickBuysSubscription = new JobExecution<>(quickBuysUseCase).onSuccess(this::onQuickBuysLoaded)
                .onError(JobError.class, this::onQuickBuysError).withEvents(ioScheduler);
    }

    private void initBookingSubscription() {
        bookingLoadSubscription = new JobExecution<>(bookingUseCase).withEvents(ioScheduler)
                .onSuccess(this::onBookingLoaded).onError(JobError.class, this::onBookingError);
    }

    /**
     * Adds an EmptyJourney placeholder as the return leg; addReturnItems uses it for round trips.
     */
    private void addOpenReturnItem() {
        EmptyJourney openReturnItem = new EmptyJourney();
        itemsList.add(openReturnItem);
    }

    private void initItinerarySubscription() {
        itinerarySubscription = new JobExecution<>(itineraryUseCase).withEvents(ioScheduler)
                .onSuccess(this::onItineraryLoaded);
    }

    private void onPassbookSaveError(JobError error) {
        getView().showErrorDialog();
    }

    private void initTicketsLoadSubscription() {
        ticketsResponseSubscription = new JobExecution<>(ticketsUseCase).withEvents(ioScheduler)
                .onSuccess(this::onTicketsLoaded);
    }

    private void onBookingError(JobError error) {
        getView().hideLoading();
    }

    private void initPassengerTypeSubscription() {
        // No handlers, so the result of saving the passenger type is not used.
        passengerTypeSubscription = new JobExecution<>(passengerTypeUseCase).withEvents(ioScheduler);
    }

    private void onLoyaltyPointsError(JobError error) {
        getView().hideLoyaltyPoints();
    }

    private void initTrackingSubscription() {
        // Tracking data goes straight into trackPurchase; there is no error handler.
        trackingSubscription = new JobExecution<>(trackingDataUseCase).onSuccess(this::onTrackingDataLoaded)
                .withEvents(ioScheduler);
    }

    private void onPassbookError(JobError error) {
        getView().requestCalendarPermission();
    }

    private void initNotificationSubscription() {
        // Only an error handler is attached, and that handler does nothing.
        notificationSubscription = new JobExecution<>(notificationUseCase).withEvents(ioScheduler)
                .onError(JobError.class, this::onNotificationError);
    }

    private void onAddQuickBuyError(JobError error) {
        getView().showError(error);
    }

    private void onQuickBuysError(JobError error) {
        // A failure to load saved bookings still offers quick buy, subject to the booking type
        // check.
        showAddQuickBuyIfAllowed();
    }

    /**
     * A new list is created on every call, so repeated itinerary loads never append to an old
     * list. Outbound items go first, then return items, and all of them are marked selected before
     * the view receives them.
     */
    private void buildJourneyItems() {
        itemsList = new ArrayList<>();
        addOutboundItems();
        addReturnItems();
        markItemsConfirmed();
        getView().showTickets(itemsList);
    }

    private void onRegisterError(JobError error) {
        getView().showError(error);
    }

    private void showAddQuickBuyIfAllowed() {
        if (isNewJourneyPurchase()) {
            getView().showAddQuickBuy();
        }
    }

    // Errors while saving the notification preference are ignored
    private void onNotificationError(JobError error) {}

    private void onItineraryLoaded(Itinerary itinerary) {
        this.bookingSubscriptionResult = itinerary;
        buildJourneyItems();
    }

    private void onRegisterConfigError(JobError error) {
        // Without the config the form is still shown, with null in place of the terms text.
        getView().showRegisterForm(booking.getPaymentInfo().getBuyerModel(), null);
    }

    private void onTrackingDataLoaded(ContactKeyModel trackingData) {
        trackPurchase(trackingData);
    }

    private void onLoyaltyPointsLoaded(LoyaltyPoints loyaltyPoints) {
        // Points that are null or exactly "0" hide the section. Otherwise the amount is the
        // management fee times the passenger count: a fee of "1.5" with 3 passengers gives 4.5,
        // shown as "4.5".
        if (loyaltyPoints != null && loyaltyPoints.getPoints() != null
                && !Objects.equals(loyaltyPoints.getPoints(), "0")) {
            double amount = 0.0;
            try {
                String value = loyaltyPoints.getManagementFee();
                // Turns a null fee into a NullPointerException so it lands in the same catch; the
                // amount then stays 0.0 and is shown as "0.0".
                Objects.requireNonNull(value);
                amount = Double.parseDouble(value) * booking.getTotalPassenger();
            } catch (NumberFormatException | NullPointerException e) {
                // A missing or unparseable amount is shown as zero
            }
            getView().showLoyaltyPoints(String.valueOf(amount), loyaltyPoints.getPoints());
            return;
        }
        getView().hideLoyaltyPoints();
    }

    private void loadTrackingData() {
        trackingSubscription.execute(mainScheduler);
    }

    // Offers the quick buy unless the first saved booking is the same route
    private void onQuickBuysLoaded(ArrayList<BookingModel> bookings) {
        // A null or empty list counts as a different route, so quick buy is offered. Only the first
        // saved booking is compared.
        if (bookings != null && !bookings.isEmpty() && !isDifferentRoute(bookings.get(0))) {
            return;
        }
        showAddQuickBuyIfAllowed();
    }

    /**
     * Returns an empty string when the payment info or payment type is missing, so tracking still
     * receives a value.
     */
    private String getPaymentName() {
        if (booking.getPaymentInfo() != null && booking.getPaymentInfo().getPaymentType() != null) {
            return booking.getPaymentInfo().getPaymentType().getPaymentName();
        }
        return "";
    }

    private void onQuickBuyAdded(Unit result) {
        getView().showQuickBuyAdded(booking.getOriginCityName(), booking.getDestinationCityName());
    }

    private void loadLoyaltyPoints() {
        // Skipped for change bookings. The locator is set on the task before executing, since the
        // JobExecution only holds the task.
        if (!booking.isChange()) {
            loyaltyPointsUseCase.setLocator(booking.getLocator());
            walletSubscription.execute(mainScheduler);
        }
    }

    private void onAccountCreated(BooleanState state) {
        // A false state shows nothing.
        if (state.getValue()) {
            getView().showAccountCreated();
        }
    }

    private void requestRegisterConfig() {
        registerConfigSubscription.execute(mainScheduler);
    }

    private void onRegisterConfigLoaded(TermsTextModel registerConfig) {
        getView().showRegisterForm(booking.getPaymentInfo().getBuyerModel(), registerConfig);
    }

    private void loadTickets(String locator, String document) {
        // Locator and document are set on the task before the load starts; the result is only
        // stored, in onTicketsLoaded.
        ticketsUseCase.setRequest(locator, document);
        ticketsResponseSubscription.execute(mainScheduler);
    }

    private void onRegisterCompleted(BooleanState state) {
        if (state.getValue()) {
            getView().showRegisterCompleted();
        }
    }

    /**
     * Only stores the response; nothing is shown until savePassbook or showTickets uses it.
     */
    private void onTicketsLoaded(TicketsResponse response) {
        ticketsResponse = response;
    }

    /**
     * Compares origin and destination ids separately. A saved booking from A to B against a
     * current booking from B to A therefore counts as a different route.
     */
    private boolean isDifferentRoute(BookingModel model) {
        return !booking.getDepartFrom().getId().equals(model.getDepartFrom().getId())
                || !booking.getArriveTo().getId().equals(model.getArriveTo().getId());
    }

    /**
     * Only outbound, outbound-return and open-return purchases qualify. Change-ticket and
     * close-open-return bookings never get the quick-buy offer or the register config request.
     */
    private boolean isNewJourneyPurchase() {
        return booking.getBookingType() == TypeJourney.OUTBOUND_JOURNEY
                || booking.getBookingType() == TypeJourney.OUTBOUND_RETURN_JOURNEY
                || booking.getBookingType() == TypeJourney.OPEN_RETURN_JOURNEY;
    }

    private void addOutboundItems() {
        // A multi-segment itinerary goes through the connection path; otherwise only the first
        // segment is mapped, into one direct item.
        if (bookingSubscriptionResult.hasMultipleSegments()) {
            addOutboundConnectionItems();
            return;
        }
        ReturnJourney directItem = directJourneyMapper.map(
                bookingSubscriptionResult.getSegments().get(0));
        itemsList.add(directItem);
    }

    // The summary goes first, followed by each connection in order
    private void addOutboundConnectionItems() {
        // Numbering starts with the summary at 1 and continues from 2 for the segments after the
        // first. With three segments, the summary gets 1 and the second and third segments get 2
        // and 3.
        JourneyBase summaryItem = journeySummaryMapper.map(bookingSubscriptionResult.getFirstSegment());
        summaryItem.setTransfers(1);
        itemsList.add(summaryItem);
        int position = 2;
        for (TransferJourney connectionItem : connectionsMapper.map(bookingSubscriptionResult.getSegmentsAfterFirst())) {
            connectionItem.setTransfers(position);
            itemsList.add(connectionItem);
            position++;
        }
    }

    private void addReturnItems() {
        // A round trip gets only the open-return placeholder, with no mapped return legs, even if
        // return segments exist.
        if (bookingSubscriptionResult.isRoundTrip()) {
            addOpenReturnItem();
            return;
        }
        // An itinerary without return segments adds nothing here.
        if (bookingSubscriptionResult.hasReturnSegments()) {
            if (bookingSubscriptionResult.hasMultipleReturnSegments()) {
                addReturnConnectionItems();
                return;
            }
            ReturnJourney directItem = directJourneyMapper.map(
                    bookingSubscriptionResult.getReturnSegments().get(0));
            itemsList.add(directItem);
        }
    }

    private void addReturnConnectionItems() {
        // Uses the same numbering as the outbound connections: the summary is 1 and later return
        // segments count from 2.
        JourneyBase summaryItem = journeySummaryMapper.map(bookingSubscriptionResult.getFirstReturnSegment());
        summaryItem.setTransfers(1);
        itemsList.add(summaryItem);
        int position = 2;
        for (TransferJourney connectionItem : connectionsMapper.map(bookingSubscriptionResult.getReturnSegmentsAfterFirst())) {
            connectionItem.setTransfers(position);
            itemsList.add(connectionItem);
            position++;
        }
    }

    private void startAddQuickBuy() {
        executeAddQuickBuy();
    }

    private void syncTickets() {
        // Skipped when the locator or main passenger is missing; otherwise the main passenger's
        // document value is sent along with the locator.
        if (booking.getLocator() != null && booking.getPassengersBooking().getMainPassenger() != null) {
            syncTicketsUseCase.setRequest(booking.getLocator(),
                    booking.getPassengersBooking().getMainPassenger().getDocumentIdentityUserModel().getValue());
            saveRequestSubscription.execute(mainScheduler);
        }
    }

    private void savePassengerType() {
        // Assumes a main passenger is present.
        passengerTypeUseCase.setPassengerType(
                booking.getPassengersBooking().getMainPassenger().getTypePassengerModel());
        passengerTypeSubscription.execute(mainScheduler);
    }

    private void executeAddQuickBuy() {
        addQuickBuyUseCase.setBookingModel(booking);
        quickBuySaveSubscription.run(mainScheduler);
    }

    private void onPassbookSaved(DurationHolder result) {
        getView().showBookingId(result.getValue());
    }

    /**
     * Stores the booking, tracking model and user first, because every step below reads them. A
     * null user is handled like UNKNOWN, getting the account section and the register config
     * request. PLUS users load loyalty points and saved bookings. REGISTRADO users hide points,
     * see the account section with their data, and load saved bookings. Any other type gets
     * nothing extra.
     */
    private void onBookingLoaded(BookingTrackingData data) {
        getView().hideLoading();
        booking = data.getBooking();
        trackingModel = data.getTrackingModel();
        this.user = data.getUser();
        // The locator becomes the transaction id before the model is passed to the view.
        trackingModel.setTransactionId(booking.getLocator());
        getView().trackBooking(trackingModel);
        getView().showShareDialog(
                StringUtils.toTitleCase(booking.getPassengersBooking().getMainPassenger().getName()),
                booking.getLocator(), booking.getEmailBuyer());
        if (booking.isInternationalTravel()) {
            getView().showInternationalRoutes();
        }
        if (data.isEnabled()) {
            getView().showPostPurchaseMessage();
        }
        loadTickets(booking.getLocator(),
                booking.getPassengersBooking().getMainPassenger().getDocumentIdentityUserModel().getValue());
        // Change-ticket and close-open-return bookings get their own titles; every other type
        // shows the purchase title.
        if (booking.getBookingType() == TypeJourney.CHANGE_TICKET) {
            getView().showChangeTicketTitle();
        } else if (booking.getBookingType() == TypeJourney.CLOSE_OPEN_RETURN) {
            getView().showCloseOpenReturnTitle();
        } else {
            getView().showPurchaseTitle();
        }
        UserModel user = this.user;
        if (user != null) {
            switch (user.getType()) {
                case PLUS:
                    loadLoyaltyPoints();
                    quickBuysSubscription.execute(mainScheduler);
                    break;
                case REGISTRADO:
                    getView().hideLoyaltyPoints();
                    getView().showAccountSection();
                    getView().showUserRegistration(this.user);
                    quickBuysSubscription.execute(mainScheduler);
                    break;
                case UNKNOWN:
                    getView().showAccountSection();
                    loadRegisterConfig();
                    break;
                default:
                    break;
            }
        } else {
            getView().showAccountSection();
            loadRegisterConfig();
        }
        // These three steps run whatever the user type.
        savePassengerType();
        loadTrackingData();
        syncTickets();
    }

    /**
     * Clears the pending list, so the next showTickets shows the loaded summaries again instead of
     * resending this update.
     */
    private void onTicketsUpdated(UriHolder result) {
        ticketsList = null;
        getView().openUri(result.getUri());
    }

    private void trackPurchase(ContactKeyModel trackingData) {
        Date date = dateProvider.now();
        // Formats the current time with a literal T between date and time and no zone part.
        String formattedDate = dateProvider.from(date).format("yyyy-MM-dd'T'HH:mm:ss");
        // A missing outbound or return leg sends an empty fare, and the fifth argument is always
        // the string "true".
        String outboundFare = booking.hasOutboundJourney()
                ? booking.getOutboundJourney().getFare().getTypeFare().name() : "";
        String returnFare = booking.hasReturnJourney()
                ? booking.getReturnJourney().getFare().getTypeFare().name() : "";
        PurchaseTracker.INSTANCE.trackPurchase(trackingData, formattedDate, String.valueOf(booking.getOriginCode()),
                String.valueOf(booking.getDestinationCode()), String.valueOf(true),
                String.valueOf(booking.hasAdditionalService()), outboundFare, returnFare,
                booking.getBookingType().getName(), getPaymentName());
    }

    private void markItemsConfirmed() {
        // Every item is marked selected; none is left unselected.
        for (JourneyBase item : itemsList) {
            item.setSelected(true);
        }
    }

    private void initAccountSubscription() {
        accountSubscription = new JobExecution<>(accountUseCase).withEvents(ioScheduler)
                .onSuccess(this::onAccountCreated).onError(JobError.class, this::onRegisterError);
    }

    /**
     * Only new journey purchases request the config, so other booking types get no register form
     * from this path.
     */
    public void loadRegisterConfig() {
        if (isNewJourneyPurchase()) {
            requestRegisterConfig();
        }
    }

    // Shows the widget configured for the booking's destination
    public void onCivitatisWidgetsLoaded(String json) {
        // Parses the JSON array into widget models and shows every widget whose destination code
        // matches the booking's. Several matches call the view several times, and no match shows
        // nothing. The booking's code is compared as text after String.valueOf.
        List<CivitatisWidgetModel> widgets = new Gson()
                .fromJson(json, new TypeToken<List<CivitatisWidgetModel>>() {}.getType());
        for (CivitatisWidgetModel widget : widgets) {
            if (String.valueOf(booking.getDestinationCode()).equals(widget.getDestinationCode())) {
                getView().showCivitatisWidget(widget.getWidgetCode());
            }
        }
    }

    public void sendRegisterRequest(UpdateRegisterClientModel request) {
        // The request is set on the task before the run, since the JobExecution only holds the
        // task.
        registerUseCase.setUpdateModel(request);
        registerSubscription.run(mainScheduler);
    }

    public void loadItinerary() {
        itinerarySubscription.execute(mainScheduler);
    }

    /**
     * Both click entry points lead to the same save of the current booking.
     */
    public void onAddQuickBuyClicked() {
        startAddQuickBuy();
    }

    public void onSaveQuickBuyClicked() {
        startAddQuickBuy();
    }

    public void openBookingWeb() {
        getView().showAlert(booking.getEmailBuyer(), booking.getLocator());
    }

    public void updateNotifications(boolean enabled) {
        // The local copy guards against no booking being loaded yet, and without a locator the
        // preference is not sent.
        BookingModel booking = this.booking;
        if (booking != null && booking.hasLocator()) {
            notificationUseCase.setEvent(this.booking.getLocator(), enabled);
            notificationSubscription.run(mainScheduler);
        }
    }

    public void openBookingDetail() {
        // Does nothing when the locator or main passenger is missing; otherwise passes both values
        // to the view.
        if (booking.getLocator() != null && booking.getPassengersBooking().getMainPassenger() != null) {
            getView().showConfirmationInfo(new ChoiceItem(booking.getLocator(),
                    booking.getPassengersBooking().getMainPassenger().getDocumentIdentityUserModel().getValue()));
        }
    }

    @Override
    protected void onModelUpdated() {
        bookingLoadSubscription.run(mainScheduler);
    }

    public void savePassbook() {
        // Does nothing until the tickets have loaded.
        TicketsResponse response = ticketsResponse;
        if (response != null) {
            passbookUseCase.setTickets(response.getTickets());
            passbookSubscription.run(mainScheduler);
        }
    }

    public void showTickets() {
        // With no pending list, shows summaries mapped from the loaded response, or nothing if no
        // response has loaded yet. With a pending list, resends it through updateTickets.
        List<ItineraryItem> list = ticketsList;
        if (list == null) {
            if (ticketsResponse != null) {
                getView().showTripSummaries(ticketMapper.map(ticketsResponse.getTickets()));
            }
            return;
        }
        updateTickets(list);
    }

    public void updateTickets(List<ItineraryItem> list) {
        // The list is kept until the update succeeds, and its items are mapped back to ticket
        // models for the task.
        ticketsList = list;
        updateTicketsUseCase.setTickets(ticketMapper.reverseMap(list));
        ticketsUpdateSubscription.run(mainScheduler);
    }

    public void sendAccountRequest(JalraVikUserModel request) {
        // The user is set on the task before the run; errors from this request share the
        // registration error handler.
        accountUseCase.setUser(request);
        accountSubscription.run(mainScheduler);
    }
}
