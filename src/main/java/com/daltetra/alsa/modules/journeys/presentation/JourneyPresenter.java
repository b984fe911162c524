/*
 * Runs a journey-search screen for one leg of a booking. It loads the stored booking, searches
 * journeys for a chosen day, ranks and filters them, loads fare packages and bonuses, and sends
 * each result to a JourneyView. Each background call is a JobExecution built in initSubscriptions,
 * with result and error handlers that are methods of this class, so the flow moves through chained
 * callbacks: load booking, then search or pricing, then goToNextStep. Search results are cached in
 * one slot per DayOffset. The booking and trackingModel fields are set only in onJourneyLoaded,
 * and most later steps read them, so those steps depend on that load having finished.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import contacts.ContactSender;
import seatresults.PreallocatedBusSeats;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import datetime.DateTimeService;
import journeys.Journey;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.additionalservices.TokenServicesList;
import app.booking.models.PassengerInfo;
import app.booking.payment.BookingSummaryTask;
import app.booking.tasks2.CheckBookingTask;
import app.booking.tasks2.JourneyAvailabilityTask;
import app.contacts.model.ContactKeyModel;
import app.googlepay.response.BookingSummaryHolder;
import app.login.usecase.CurrentUserCallable;
import token.TokenSource;
import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;
import app.ticket.model.ItineraryItem;
import app.usecase2.AppInfoLoader;
import app.usecase2.BonusLoader;
import app.usecase2.BookingSearchUseCase;
import app.usecase2.JourneyFilterUseCase;
import app.usecase2.PackagesLoader;
import booking.BookingWithTracking;
import booking.seats.BusSeatsPreallocator;

import com.daltetra.alsa.app.domain.models.TimeModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.JourneyOrderBy;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import additionalservices.SetTokenPaymentUseCase;
import jobevents.Footer;
import jobevents.JobError;
import journeys.JourneyListWrapper;
import journeys.OutboundOption;
import journeys.presentation.JourneyViewModel;
import shared.results.FeatureFlag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Every view call casts getModel() to JourneyView, so the bound on T is what keeps those casts
 * valid.
 */
public abstract class JourneyPresenter<T extends JourneyView> extends BasePresenter<T> {

    /**
     * Compared with the ids of both chosen stations before each day search. A match on either side
     * stops the search in showMoveliaRedirect.
     */
    public static final Integer UNSET_STATION_ID = 9999;
    /**
     * On the return leg, a destination code equal to this makes isBusDestination true, which lets
     * openTimeLimit compute an earliest return time.
     */
    public static final Integer BUS_STATION_ID = 8892;

    private final BookingTrackingTask journeyDataSource;
    private final BookingSearchUseCase searchService;
    private final JourneyFilterUseCase journeySorter;
    private final OrderByCheaper cheaperOrder;
    private final OrderByFaster fasterOrder;
    private final OrderByOutboundTime outboundTimeOrder;
    private final CheckBookingTask returnSource;
    private final BookingSummaryTask fareSource;
    private final PackagesLoader packagesSource;
    private final CurrentUserCallable userSource;
    private final JourneyAvailabilityTask travelPricer;
    private final BookingTrackingSaveTask bookingSaver;
    private final TokenSource analyticsSource;
    private final BonusLoader availabilityService;
    protected final JobInvoker executor;
    private final SetTokenPaymentUseCase detailService;
    /**
     * Runs journeySorter with the order, filters and journeys set in reloadJourneys. Its result
     * replaces selectedFareList.
     */
    private JobExecution<JourneyListWrapper> fareListRequest;
    /**
     * Day search. Its result becomes currentSearch through showJourneySummary, and Footer or
     * JobError events reset the view and show the problem.
     */
    private JobExecution<OutboundOption> journeySearchRequest;
    protected final EventJobExecution errorHandler;
    /**
     * Seat preallocation for a change booking. Success chains into detailRequest.
     */
    private JobExecution<PreallocatedBusSeats> journeyChangeRequest;
    private final BusSeatsPreallocator reservationSource;
    /**
     * Prices the booked outbound and return journeys. Both the result and the error event continue
     * with goToNextStep.
     */
    private JobExecution<FeatureFlag> pricingRequest;
    private JobExecution<ArrayList<BonusModel>> bonusesRequest;
    /**
     * Runs returnSource when the booking holds a package. Its result starts fareSearchRequest.
     */
    private JobExecution<FeatureFlag> packageLoadRequest;
    /**
     * This, bookingChangeRequest and passengerUpdateRequest all run the same bookingSaver. Its
     * inputs are set by setModels just before each run, so the three differ only in what follows
     * the save.
     */
    private JobExecution<BookingWithTracking> bookingRequest;
    private JobExecution<BookingWithTracking> bookingChangeRequest;
    /**
     * Reads the stored booking and tracking pair. onJourneyLoaded sets booking and trackingModel
     * from it.
     */
    private JobExecution<BookingWithTracking> journeyLoadRequest;
    private JobExecution<BookingWithTracking> passengerUpdateRequest;
    /**
     * Fetches a text whose _trips_ placeholder is filled from the selected bonus in
     * applyVoucherText.
     */
    private JobExecution<String> voucherRequest;
    private final AppInfoLoader descriptionSource;

    private JobExecution<BookingSummaryHolder> fareSearchRequest;
    private JobExecution<UserModel> userRequest;
    private JobExecution<TokenServicesList> detailRequest;
    private JobExecution<PackagesModel> packagesRequest;
    private JobExecution<ContactKeyModel> trackingRequest;

    protected final DateTimeService dateHelper;
    /**
     * The search on screen. showJourneySummary replaces it, and filterReturnJourneys shortens its
     * list in place on the return leg.
     */
    protected OutboundOption currentSearch;
    /**
     * This and the next three fields cache one search per DayOffset, written by storeDayJourneys
     * and read by onDayChanged. A null slot means that day has not been searched, and nothing in
     * this class sets a slot back to null.
     */
    private OutboundOption currentDaySearch;
    private OutboundOption previousDaySearch;
    private OutboundOption nextDaySearch;
    private OutboundOption nextNextDaySearch;
    /**
     * Analytics bundles addressed by journey position. trackSelection and onPackagesLoaded index
     * them with that position, so they must line up with the journey list or get throws.
     */
    private ArrayList<Bundle> bundles;
    protected BookingModel booking;
    /**
     * Chooses the cache slot that the next search is stored in and that onDayChanged reads. Set by
     * onBookingStarted.
     */
    private DayOffset currentDay = DayOffset.CURRENT_DAY;
    /**
     * Set by filterReturnJourneys when no return journey departs on the outbound arrival day.
     * updateJourneyView hands it to setProgressVisible when the list is empty.
     */
    private boolean noResults = false;
    /**
     * Null until setDirection is called, and getDirection then falls back to "I".
     */
    private String direction;
    /**
     * Null until setFilters is called, and is passed unchanged to the sorter.
     */
    private List<Filter<JourneyModel>> filters;
    private BonusModel selectedBonus;
    protected UserModel currentUser;
    /**
     * Null until one of the three sortBy methods runs, and is passed to the sorter as is.
     */
    private JourneyOrderBy sortOrder;
    private List<ItineraryItem> tariffList;
    protected JourneyListWrapper selectedFareList;
    /**
     * Filled by setSelectedIndex and passed to the search use case as its first input on each day
     * search.
     */
    private int maxCount;
    /**
     * -1 until selectJourney runs. It then indexes the journey list, the bundles and markOpened.
     */
    private int selectedPosition = -1;
    /**
     * When true, a packages result opens the detail of the first package instead of expanding the
     * journey.
     */
    private boolean fareOnlyMode = false;
    /**
     * Gates onResumeLoad. It stays false until setSearchEnabled turns it on.
     */
    protected Boolean searchEnabled = false;
    private int selectedFilterIndex = 0;
    protected BookingTrackingModel trackingModel;

    public JourneyPresenter(
            AppViewInjector injector,
            JobInvoker executor,
            EventJobExecution errorHandler,
            BookingSearchUseCase searchService,
            JourneyFilterUseCase journeySorter,
            OrderByCheaper cheaperOrder,
            OrderByFaster fasterOrder,
            OrderByOutboundTime outboundTimeOrder,
            BookingTrackingTask journeyDataSource,
            CurrentUserCallable userSource,
            JourneyAvailabilityTask travelPricer,
            TokenSource analyticsSource,
            BookingTrackingSaveTask bookingSaver,
            DateTimeService dateHelper,
            BonusLoader availabilityService,
            SetTokenPaymentUseCase detailService,
            BusSeatsPreallocator reservationSource,
            AppInfoLoader description,
            PackagesLoader packagesSource,
            CheckBookingTask returnSource,
            BookingSummaryTask fareSource
    ) {
        super(injector);

        this.journeyDataSource = journeyDataSource;
        this.executor = executor;
        this.errorHandler = errorHandler;
        this.searchService = searchService;

        this.journeySorter = journeySorter;
        this.cheaperOrder = cheaperOrder;
        this.outboundTimeOrder = outboundTimeOrder;
        this.fasterOrder = fasterOrder;

        this.userSource = userSource;
        this.travelPricer = travelPricer;
        this.bookingSaver = bookingSaver;
        this.analyticsSource = analyticsSource;
        this.dateHelper = dateHelper;
        this.availabilityService = availabilityService;
        this.detailService = detailService;
        this.reservationSource = reservationSource;
        this.descriptionSource = description;
        this.packagesSource = packagesSource;
        this.returnSource = returnSource;
        this.fareSource = fareSource;

        // Builds every JobExecution before any public method can run one. The request fields are
        // not final and stay null until this call.
        initSubscriptions();
    }

    /**
     * Picks the leg. True filters journeys by the outbound arrival day, sends "V" to the packages
     * loader and writes return tracking fields.
     */
    public abstract boolean isReturn();

    public abstract void showSearch();

    public abstract void showResults();

    public abstract void showFilters();

    public abstract void selectPackage(JourneyModel journeyModel, FarePackageModel fareFarePackageModel, int position);

    public abstract void selectFare(JourneyModel journeyModel, FareModel fareModel, int tariffsSize);

    public abstract void onJourneySelected(JourneyModel journey);

    /**
     * hasMixedTransfers and showBusNauticJourney cast the returned items to JourneyViewModel, so
     * any other item type fails there with a ClassCastException.
     */
    protected abstract List<Journey> toJourneyItems(List<JourneyModel> journeys);

    protected abstract String getJourneysCode();

    /**
     * Called when the booking changes: after it loads, after syncDepartureDate moves its date and
     * after a booking is received.
     */
    protected abstract void refreshBooking();

    public boolean isBusDestination() {
        // All three must hold: a booking exists, the leg is the return, and the destination code
        // equals BUS_STATION_ID. On the outbound leg this is false whatever the code.
        return booking != null && isReturn() && booking.getDestinationCode() == BUS_STATION_ID;
    }

    public boolean isBusNautic() {
        return booking != null && booking.isBusNauticJourney();
    }

    public boolean hasPromotionCode() {
        // An empty promotion code counts as none, the same as null.
        return booking != null && booking.getPromotionCode() !=null && !booking.getPromotionCode().isEmpty();
    }

    protected void updateJourneyView() {
        // Bus-nautic bookings with journeys show only the first journey, highlighted. Other
        // searches with journeys hide loading and re-sort. An empty search only sets the progress
        // flag from noResults.
        if (currentSearch.hasJourneys() && isBusNautic()) {
            showBusNauticJourney();
        } else if(currentSearch.hasJourneys()) {
            ((JourneyView) getModel()).hideLoadingView();
            // Sorting starts an async run of the sorter, so the sorted list reaches the view later
            // in onFareListLoaded.
            sortByOutboundTime();
            // Exactly one journey calls showUserLevel, and two or more call goBack.
            if (currentSearch.getJourneys().size() == 1) {
                ((JourneyView) getModel()).showUserLevel();
            } else {
                ((JourneyView) getModel()).goBack();
            }
        } else {
            ((JourneyView) getModel()).setProgressVisible(noResults);
        }
    }

    public void showPackageDetail(JourneyModel journey, FarePackageModel fare, int position) {
        ((JourneyView) getModel()).showFarePackage(journey, fare, position, booking.getPassengers());
    }

    public void setSearchEnabled(Boolean mode) {
        searchEnabled = mode;
    }

    public void onRefresh() {
        loadJourneys();
    }

    public void showFareResult(JobError event) {
        ((JourneyView) getModel()).resetState();
        ((JourneyView) getModel()).showMessage((Footer) event);
    }

    public void onResumeLoad() {
        // Bonus availability is fetched again on resume, but only once a booking has loaded and
        // searching has been enabled.
        if (booking != null && searchEnabled) {
            requestAvailability();
        }
    }

    public void loadJourneys() {
        // Reads the stored booking, and onJourneyLoaded takes over from there. Also reached
        // through onRefresh and onModelUpdated.
        journeyLoadRequest.executeRefresh(executor);
    }

    public void openWebCheckout(boolean showDate, String subsets) {
        // Needs a user with a web login token. Without one, the bonuses view is shown instead.
        if (currentUser != null && currentUser.getWebLoginJwt() != null) {
            int origin, destination;

            // The route is swapped when a round trip already has its outbound part. Example: a
            // round trip from 100 to 200 with its outbound chosen gives origin 200 and destination
            // 100.
            if (booking.getBookingType() == TypeJourney.OUTBOUND_RETURN_JOURNEY && (booking.hasOutboundJourney() || booking.hasOutboundJourneyPackage())) {
                origin = booking.getDestinationCode();
                destination = booking.getOriginCode();
            } else {
                origin = booking.getOriginCode();
                destination = booking.getDestinationCode();
            }

            // Stays -1 when showDate is false. Otherwise it holds the departure date in epoch
            // milliseconds.
            long date = -1;

            if (showDate) {
                date = dateHelper.forDate(booking.getDepartureDate()).toDate().getTime();
            }

            ((JourneyView) getModel()).showSearchResult(origin, destination, date, subsets);
        } else {
            ((JourneyView) getModel()).showBonuses();
        }
    }

    public void openTimeLimit() {
        if (isBusDestination()) {
            // The outbound arrival must exist here, since isBusDestination only checks the
            // booking, the leg and the destination code.
            Long arrival = booking.getOutboundJourney().getJourney().getArrivalTime().getTime();
            // The margin string is multiplied by 60 * 1000, so it is read as minutes. "30" gives
            // 1,800,000 ms, and an arrival at 10:00 gives a limit of 10:30. A non-numeric margin
            // throws NumberFormatException.
            Long dif = Long.parseLong(booking.getOutboundJourney().getJourney().getMinutesMarginIniReturn()) * 60 * 1000;
            TimeModel limit = new TimeModel(arrival + dif);
            // The origin code of the outbound journey is sent to the view together with the limit.
            int code = booking.getOutboundJourney().getJourney().getOriginCode();
            ((JourneyView) getModel()).setSelectedJourney(limit.getTime(), code);
        } else {
            ((JourneyView) getModel()).clearFilters();
        }
    }

    public void loadJourneysForDay(boolean update) {
        ((JourneyView) getModel()).resetState();
        if (showMoveliaRedirect()) {
            // The input is set on the shared use case right before the run, so a later call
            // overwrites it. update picks executeRefresh over execute.
            searchService.setInput(maxCount, update);
            if (update) {
                journeySearchRequest.executeRefresh(executor);
            } else {
                journeySearchRequest.execute(executor);
            }
        }
    }

    public void loadUser() {
        userRequest.executeRefresh(executor);
    }

    public void updateBonusVisible(List<Journey> journeyItems) {
        ((JourneyView) getModel()).setBonusVisible(booking.isInternationalTravel() && hasMixedTransfers(journeyItems));
    }

    public void showJourneyDetail() {
        // booking and trackingModel are set together in onJourneyLoaded, so this check also covers
        // the tracking model read here.
        if (booking != null) {
            ((JourneyView) getModel()).showBookingConfirmation(booking, trackingModel.getJourneyFather());
        }
    }

    public void closeView() {
        ((JourneyView) getModel()).finish();
    }

    public void dismissView() {
        ((JourneyView) getModel()).finish();
    }

    public void showMessage(String msg) {
        ((JourneyView) getModel()).showDialog(msg);
    }

    public void showNotice(String news) {
        ((JourneyView) getModel()).showRoute(news);
    }

    public void showJourneyError(JobError event) {
        ((JourneyView) getModel()).resetState();
        ((JourneyView) getModel()).showError(event);
    }

    public void selectJourney(int position, boolean fare) {
        ((JourneyView) getModel()).showFilters();
        // Both values are stored before any fetch, because onPackagesLoaded reads them when the
        // result arrives.
        fareOnlyMode = fare;
        selectedPosition = position;
        // position must lie inside the current journey list, or get throws.
        JourneyModel journey = currentSearch.getJourneys().get(position);
        // A journey that already holds packages expands at once. Otherwise packages are fetched
        // and the journey expands later in onPackagesLoaded.
        if (journey != null && journey.getPackagesModel() != null) {
            showFirstJourney();
        } else {
            // The direction sent is "V" on the return leg and "I" on the outbound, along with the
            // position and the change flag.
            String direction = isReturn() ? "V" : "I";
            packagesSource.setSearchParams(String.valueOf(position), direction, booking.isChange());
            packagesRequest.execute(executor);
        }
    }

    public void sortByCheaper() {
        // Each sortBy method only swaps sortOrder and runs the sorter again over the current
        // journeys and filters.
        sortOrder = cheaperOrder;
        reloadJourneys();
    }

    public void sortByFaster() {
        sortOrder = fasterOrder;
        reloadJourneys();
    }

    public void showJourneyList() {
        ((JourneyView) getModel()).showFilteredJourneys(currentSearch.getJourneys(), filters, selectedFilterIndex);
    }

    public void sortByOutboundTime() {
        sortOrder = outboundTimeOrder;
        reloadJourneys();
    }

    public void showJourneySummary(OutboundOption search) {
        ((JourneyView) getModel()).resetState();
        currentSearch = search;
        // Order matters. Best marks are computed on the full list before filterReturnJourneys
        // drops journeys on other days, and updateJourneyView reads the noResults value that the
        // filter sets.
        markBestJourneys();
        filterReturnJourneys();
        // Caching happens after filtering, so revisiting the day shows the filtered list.
        storeDayJourneys();
        showCounterForSearch();
        showPassengerSummary();
        showChangeTip();
        updateJourneyView();
        // When the search carries a label, this may move the booking date to the first journey's
        // date before the label is shown.
        updateDaySelection();
        showPlusCard();
        // A quick-buy booking copies its data into tracking again after the view is updated.
        if (booking.isQuickBuy()) {
            trackingModel.populateFromBookingModel(booking);
        }
    }

    public ArrayList<Bundle> getBundles() {
        return bundles;
    }

    public ArrayList<Bundle> getBundlesFor(JourneyModel currentOutbound) {
        // Keeps bundles whose item_id contains both the departure and the arrival time strings.
        // Bundles with no item_id are skipped, and journeys with the same times match the same
        // bundles.
        final ArrayList<Bundle> sorted = new ArrayList<>();
        for (Bundle aux : bundles) {
            String id = (String) aux.get("item_id");
            if (id != null && id.contains(currentOutbound.getDepartureTime().getTimeAsString()) && id.contains(currentOutbound.getArrivalTime().getTimeAsString())) {
                sorted.add(aux);
            }
        }
        return sorted;
    }

    public void setOutboundType() {
        currentSearch.setType(TypeJourney.OUTBOUND_JOURNEY);
    }

    public BookingModel getBooking() {
        return booking;
    }

    public void onBookingReceived(BookingModel bookingModel) {
        ((JourneyView) getModel()).showBookingLoading();
        // Tracking is refreshed from the given model before the save. The save result runs
        // onFailed, which searches the current day again without refresh.
        trackingModel.populateFromBookingModel(bookingModel);
        ((JourneyView) getModel()).trackBooking(trackingModel);
        bookingSaver.setModels(bookingModel, trackingModel);
        bookingChangeRequest.execute(executor);
        // Runs right after the save starts, not after it ends.
        refreshBooking();
    }

    public void trackSelection(FareModel fare, int position, BookingTrackingModel.Direction direction, JourneyModel journey) {
        // Cleared first, so if a later step throws, the model holds no items from an earlier
        // selection.
        this.trackingModel.setItemsSelected(new ArrayList<Bundle>());

        try {
            // The departure date and time are joined with a space and parsed as month/day/year
            // hour:minute. A parse failure goes to the catch and leaves the advance unset.
            String formatDate = "MM/dd/yyyy HH:mm";

            String dateOperation = journey.getDepartureDate() + " " + journey.getDepartureTime();

            Date dateActual = new Date();

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatDate);

            Date dateOperationFormat = dateFormat.parse(dateOperation);

            // A null parse result counts as time zero, which gives a large negative difference.
            long difference = (dateOperationFormat != null ? dateOperationFormat.getTime() : 0L) - dateActual.getTime();

            // The value is minutes from now until departure. Departure at 10:30 with the time now
            // 09:00 the same day gives 5,400,000 ms and so 90, and a past departure gives a
            // negative count.
            long days = (difference / (1000 * 60));

            this.trackingModel.setMinsAdvance(String.valueOf(days));
        } catch (Exception exception) {
            Log.e("Error Tracking Model", Objects.requireNonNull(exception.getMessage()));
        }

        if (currentUser != null) {
            this.trackingModel.setPurchaserUserType(currentUser);
        }

        this.trackingModel.setCurrency(fare.getTotalPrice().getCurrency().getCurrencyCode());

        // With a coupon, the gross price is tracked. Without one, the total price is tracked.
        if (!this.trackingModel.getCoupon().isEmpty()) {
            this.trackingModel.updatePrices(fare.getGrossPrice().getPrice());

        } else {
            this.trackingModel.updatePrices(fare.getTotalPrice().getPrice());

        }

        if (fare.getTypeFare() != null) {
            this.trackingModel.setTarffType(this.trackingModel.getTariffType(fare));

        }

        // The direction decides which half of the tracking model receives the tariff, departure
        // time, duration and night flag.
        if (direction.equals(BookingTrackingModel.Direction.OUTGOING)) {
            this.trackingModel.setTarffOutbound(this.trackingModel.getTariffType(fare));
            this.trackingModel.setOutboundTime(journey.getDepartureTime().getTimeAsString());
            this.trackingModel.setOutboundDuration(String.valueOf(journey.getDuration().getDuration()));
            this.trackingModel.setOutboundNightly(journey.isNightly());
        } else {
            this.trackingModel.setTarffReturn(this.trackingModel.getTariffType(fare));
            this.trackingModel.setReturnTime(journey.getDepartureTime().getTimeAsString());
            this.trackingModel.setReturnDuration(String.valueOf(journey.getDuration().getDuration()));
            this.trackingModel.setReturnNightly(journey.isNightly());
        }

        this.trackingModel.setBusType(this.trackingModel.getBusType(journey));

        try {
            Date dateDeparture = journey.getDepartureDate().getDate();
            Date dateArrival = journey.getArrivalDate().getDate();

            // Whole minutes between the departure and arrival dates. A trip of three and a half
            // hours gives 210.
            long difFinal = dateArrival.getTime() - dateDeparture.getTime();

            difFinal = (difFinal / (1000 * 60));

            this.trackingModel.setJourneyDuration(String.valueOf(difFinal));
        } catch (Exception exceptionFinal) {
            // The fallback uses integer division. A duration of 230 gives 230 / 100 = 2, times 60
            // = 120.
            this.trackingModel.setJourneyDuration(String.valueOf((journey.getDuration().getDuration() / 100) * 60));
            Log.e("Error Tracking Model", Objects.requireNonNull(exceptionFinal.getMessage()));
        }

        final ArrayList<Bundle> itemsCartAux = new ArrayList<>();

        // Builds one cart item per traveller, each from the bundle at position, so position must
        // index bundles.
        for (TravellerModel traveller : fare.getTraveller().getTravellers()) {
            itemsCartAux.add(analytics.buildTravellerItemBundle(traveller, getBundles().get(position)));
        }

        this.trackingModel.addItemsToCart(itemsCartAux);

        // The same item list goes to the cart, to the passenger items for this direction and to
        // the selection.
        if (direction.equals(BookingTrackingModel.Direction.OUTGOING)) {
            this.trackingModel.addItemsForPassengersOutgoing(itemsCartAux);
        } else {
            this.trackingModel.addItemsForPassengersIngoing(itemsCartAux);
        }

        this.trackingModel.setItemsSelected(itemsCartAux);
        this.trackingModel.setFareTag(analytics.getJourneyTag(journey));
    }

    @Override
    protected void onModelUpdated() {
        // A model update from the base class reloads the stored booking.
        loadJourneys();
    }

    public void onBookingStarted(BookingModel booking, DayOffset currentDay) {
        // The day is stored before the save, because onDayChanged runs on the save result and
        // reads this slot.
        this.currentDay = currentDay;
        ((JourneyView) getModel()).hideBonusAlert();
        trackingModel.populateFromBookingModel(booking);
        ((JourneyView) getModel()).trackBooking(trackingModel);
        bookingSaver.setModels(booking, trackingModel);
        bookingRequest.execute(executor);
    }

    public void startOutbound(BookingModel book) {
        // Forces the outbound type, then follows the same path as a received booking.
        book.setBookingType(TypeJourney.OUTBOUND_JOURNEY);
        onBookingReceived(book);
        ((JourneyView) getModel()).showRetry();
    }

    public String getDirection() {
        return (String) ObjectUtils.firstNonNull(direction, "I");
    }

    public void setBundles(ArrayList<Bundle> bundles) {
        this.bundles = bundles;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFilters(List<Filter<JourneyModel>> filters, int index) {
        // The tab is selected before the sorter runs again with the new filters.
        this.filters = filters;
        selectedFilterIndex = index;
        ((JourneyView) getModel()).selectTab(selectedFilterIndex);
        reloadJourneys();
    }

    /**
     * Position of the journey in the journeys of the current search, or -1 when it is not there.
     */
    public int getJourneyIndex(JourneyModel journey) {
        return currentSearch.getJourneys().indexOf(journey);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Stored as maxCount, the first input to each later day search.
        this.maxCount = selectedIndex;
    }

    public List<ItineraryItem> getTariffs() {
        return tariffList;
    }

    public void setTariffs(List<ItineraryItem> itineraryItems) {
        this.tariffList = itineraryItems;
    }

    public void updateTrackingJourneys() {
        // The outbound leg writes its codes and resets the return codes to "0". The return leg
        // writes only its own codes.
        if (isReturn()) {
            trackingModel.setReturnJourneys(getJourneysCode());
        } else {
            trackingModel.setOutboundJourneys(getJourneysCode());
            trackingModel.setReturnJourneys("0");
        }
    }

    private boolean hasMixedTransfers(List<Journey> journeyItems) {

        // A null item counts as a connecting journey. Transfers 0, 1, 0 give 2 direct and 1 multi,
        // so the result is true, and an empty list gives false.
        int directJourneys = 0;
        int multiJourneys = 0;

        for (Journey journey : journeyItems) {
            if (journey != null && ((JourneyViewModel) journey).getJourney().getTransfers() == 0) {
                directJourneys++;
            } else {
                multiJourneys++;
            }
        }

        return directJourneys > 0 && multiJourneys > 0;
    }

    protected boolean hasDirectJourney(List<JourneyModel> search) {
        // Returns true at the first journey with zero transfers, and false for an empty list.
        for (JourneyModel journeyItem : search) {
            if (journeyItem.getTransfers() == 0) {
                return true;
            }
        }
        return false;
    }

    private void setUpPackageLoadSubscription() {
        // Part of the package path. The result starts fareSearchRequest, whose result calls
        // goToNextStep, and an error event skips straight to goToNextStep.
        packageLoadRequest = new JobExecution<>(returnSource)
                .onResult(this::onFaresLoaded)
                .onEvent(JobError.class, this::onUserEvent)
                .onError(errorHandler);
    }

    private void setUpPricingSubscription() {
        // Both the result and the error event call goToNextStep, so a failed pricing still moves
        // the flow on.
        pricingRequest = new JobExecution<>(travelPricer)
                .onResult(this::onReturnLoaded)
                .onEvent(JobError.class, this::onReturnEvent)
                .onError(errorHandler);
    }

    private void setUpBonusesSubscription() {
        // Footer events go to showFareResult, and other JobError events go to showJourneyError.
        bonusesRequest = new JobExecution<>(availabilityService)
                .onError(errorHandler)
                .onResult(this::showBonuses)
                .onEvent(Footer.class, this::showFareResult)
                .onEvent(JobError.class, this::showJourneyError);
    }

    private void setUpOutboundSubscription() {
        // Loading the stored booking is the entry point for onRefresh, onModelUpdated and
        // loadJourneys.
        journeyLoadRequest = new JobExecution<>(journeyDataSource)
                .onError(errorHandler)
                .onResult(this::onJourneyLoaded)
                .onEvent(JobError.class, this::showOutboundEvent);
    }

    private void setUpSearchSubscription() {
        // A search result becomes the screen's current search through showJourneySummary.
        journeySearchRequest = new JobExecution<>(searchService)
                .onError(errorHandler)
                .onResult(this::showJourneySummary)
                .onEvent(Footer.class, this::showFareResult)
                .onEvent(JobError.class, this::showJourneyError);
    }

    private void setUpFareSubscription() {
        // Sorted and filtered lists come back to onFareListLoaded.
        fareListRequest = new JobExecution<>(journeySorter)
                .onError(errorHandler)
                .onResult(this::onFareListLoaded)
                .onEvent(JobError.class, this::showFareEvent);
    }

    private void setUpBookingSubscription() {
        // After a started booking is saved, onDayChanged shows the cached day or searches it.
        bookingRequest = new JobExecution<>(bookingSaver)
                .onResult(this::onDayChanged)
                .onEvent(JobError.class, this::showTrackingEvent)
                .onError(errorHandler);
    }

    private void setUpBookingChangeSubscription() {
        // After a received booking is saved, onFailed searches the current day again.
        bookingChangeRequest = new JobExecution<>(bookingSaver)
                .onResult(this::onFailed)
                .onEvent(JobError.class, this::showTrackingEvent)
                .onError(errorHandler);
    }

    private void setUpChangeSubscription() {
        // Seat preallocation success runs reloadDetails, and its failure only shows the error.
        journeyChangeRequest = new JobExecution<>(reservationSource)
                .onError(errorHandler)
                .onResult(this::onReservationLoaded)
                .onEvent(JobError.class, this::showEvent);
    }

    private void setUpVoucherSubscription() {
        // A failed text fetch falls back to showing the bonus unchanged through showVoucher.
        voucherRequest = new JobExecution<>(descriptionSource)
                .onError(errorHandler)
                .onResult(this::applyVoucherText)
                .onEvent(JobError.class, this::showVoucher);
    }

    private void setUpPackagesSubscription() {
        // Package results arrive in onPackagesLoaded, which reads selectedPosition and
        // fareOnlyMode.
        packagesRequest = new JobExecution<>(packagesSource)
                .onError(errorHandler)
                .onResult(this::onPackagesLoaded)
                .onEvent(JobError.class, this::showJourneyError);
    }

    private void setUpDetailSubscription() {
        // A failure here shows the nautic info instead of the toolbar message.
        detailRequest = new JobExecution<>(detailService)
                .onError(errorHandler)
                .onResult(this::showDetail)
                .onEvent(JobError.class, this::showDetailError);
    }

    private void setUpUserSubscription() {
        // A failed user load still fetches the tracking key and shows the edit-search view.
        userRequest = new JobExecution<>(userSource)
                .onError(errorHandler)
                .onEvent(JobError.class, this::reloadUser)
                .onResult(this::onUserLoaded);
    }

    private void goToNextStep() {
        // Checks run in order: change, close of an open return, single passenger, then user type.
        // A change booking never reaches passenger handling, even with one passenger.
        if (booking.isChange()) {
            retryChange();
        } else if(booking.isCloseOpenReturn()) {
            ((JourneyView) getModel()).showNoJourneys();
        } else if (booking.isSinglePassenger()) {
            // For this user type the first passenger is filled in and saved. Other
            // single-passenger bookings open the passenger form for it.
            if (currentUser != null && currentUser.isJalraVikUser()) {
                applyMainPassenger();
            } else {
                ((JourneyView) getModel()).showPassenger(createMainPassenger());
            }
        } else if(currentUser != null && currentUser.isJalraVikUser()) {
            applyMainPassenger();
        } else {
            ((JourneyView) getModel()).hideProgress();
        }
    }

    private void retryChange() {
        journeyChangeRequest.execute(executor);
    }

    private void setUpPassengerSubscription() {
        passengerUpdateRequest = new JobExecution<>(bookingSaver)
                .onResult(this::onSinglePassengerCheck)
                .onEvent(JobError.class, this::showTrackingEvent)
                .onError(errorHandler);
    }

    private void reloadJourneys() {
        // Needs currentSearch to be set. The results come back in onFareListLoaded.
        journeySorter.setArguments(sortOrder, filters, currentSearch.getJourneys());
        fareListRequest.executeRefresh(executor);
    }

    private void setUpTrackingSubscription() {
        trackingRequest = new JobExecution<>(analyticsSource)
                .onResult(this::onAnalyticsReady)
                .onError(errorHandler);
    }

    private void syncDepartureDate() {
        if (currentSearch.hasJourneys()) {
            // When the first journey's date differs from the booking's, the booking date is moved
            // to it and the booking is redrawn. An empty search leaves the date alone.
            if (!booking.getDepartureDate().equals(currentSearch.getJourneys().get(0).getDepartureDate().getDate())) {
                booking.setDepartureDate(currentSearch.getJourneys().get(0).getDepartureDate().getDate());
                refreshBooking();
            }
        }
    }

    private void updateDaySelection() {
        // Only a labelled search moves the booking date and shows the label.
        if (currentSearch.hasLabel()) {
            syncDepartureDate();
            ((JourneyView) getModel()).showSnackbar(currentSearch.getLabel());
        }
    }

    private void markBestJourneys() {
        if (currentSearch.hasJourneys()) {
            // A copy is sorted, so the order on screen stays unchanged. Lists of one journey get
            // no marks.
            final List<JourneyModel> allJourneys = new ArrayList<>(currentSearch.getJourneys());
            if (allJourneys.size() > 1) {
                allJourneys.sort(fasterOrder);
                // A mark is set only when the top two differ, so a tie marks neither. Durations
                // 120, 120, 150 give no faster mark, while prices 10 and 12 mark the one at 10.
                if (!allJourneys.get(0).getDuration().isEquals(allJourneys.get(1).getDuration())) {
                    currentSearch.markFaster(allJourneys.get(0).getId());
                }
                allJourneys.sort(cheaperOrder);
                if (!allJourneys.get(0).getMinPrice().isEquals(allJourneys.get(1).getMinPrice())) {
                    currentSearch.markCheaper(allJourneys.get(0).getId());
                }
            }
        }
    }

    private void showFirstJourney() {
        // Marks the journey at selectedPosition as opened, then redraws the whole list.
        currentSearch.markOpened(selectedPosition);
        final List<Journey> jourenyItems = toJourneyItems(currentSearch.getJourneys());
        ((JourneyView) getModel()).showAlerts(jourenyItems);
        ((JourneyView) getModel()).setPosition(selectedPosition);
    }

    private void showPassengerSummary() {
        // The toggles show the leg, the total passenger count and the change flag.
        if (currentSearch.hasJourneys()) {
           ((JourneyView) getModel()).updateToggles(isReturn(), booking.getPassengersBooking().getTotalPassengers(), booking.isChange());
        }
    }

    // Searches with an unset station are sent to the Movelia web instead of being loaded here
    private boolean showMoveliaRedirect() {
        // With no booking, both ids stay 0, the check below fails and the search goes ahead.
        DateModel dateOperation = new DateModel();
        Integer searchOriginId = 0;
        Integer searchDestinationId = 0;
        if (booking != null) {
            dateOperation = new DateModel(booking.getDepartureDate());
            // A missing station counts as id 0.
            searchOriginId = booking.hasDepartureFromStation() ? booking.getDepartFrom().getId() : 0;
            searchDestinationId = booking.hasArriveToStation() ? booking.getArriveTo().getId() : 0;
        }

        // The ids can only match when a booking exists, so the booking reads below always have
        // one. Returning false makes loadJourneysForDay skip the search.
        if (searchOriginId.equals(JourneyPresenter.UNSET_STATION_ID) || searchDestinationId.equals(JourneyPresenter.UNSET_STATION_ID)) {

            final String uri = "https://www.movelia.es/es/";
            final Uri.Builder builder = Uri.parse(uri).buildUpon();
            builder.appendEncodedPath("app#/area-agencias/home")
                    .appendQueryParameter("portal", "YOUR_PORTAL_ID")
                    .appendQueryParameter("origen", getStationName(booking.getDepartFrom()).toUpperCase(Locale.getDefault()))
                    .appendQueryParameter("destino", getStationName(booking.getArriveTo()).toUpperCase(Locale.getDefault()))
                    .appendQueryParameter("fsalida", dateOperation.toString(FormatDateModel.FORMAT_DATE_MOVELIA))
                    .appendQueryParameter("numViajeros", String.valueOf(booking.getTotalPassenger()));

            // The trip type is "2" for an open return. Otherwise it is "1" plus the return date
            // when one exists, or "0" when none does.
            if(booking.isOpenReturn()){
                builder.appendQueryParameter("tipoViaje", "2");
            }else {
                if (booking.hasReturnDate()) {
                    DateModel returnDate = new DateModel(booking.getReturnDate());
                    builder.appendQueryParameter("tipoViaje", "1")
                            .appendQueryParameter("fregreso", returnDate.toString(FormatDateModel.FORMAT_DATE_MOVELIA));
                } else {
                    builder.appendQueryParameter("tipoViaje", "0");
                }
            }

            String url = builder.build().toString();
            Log.d("URL MOVELIA", url);
            ((JourneyView) getModel()).showTextAlert(url);

            return false;
        } else {
            return true;
        }
    }

    private void showUserCard() {
        // PLUS users get showUser and REGISTRADO users get showUserProfile. Other types show
        // nothing, and no user shows the edit-search view.
        if (currentUser != null) {
            if (currentUser.getType() == TypeUser.PLUS) {
                ((JourneyView) getModel()).showUser(currentUser);
            } else if (currentUser.getType() == TypeUser.REGISTRADO) {
                ((JourneyView) getModel()).showUserProfile(currentUser);
            }
        } else {
            showUnavailable();
        }
    }

    private void showChangeTip() {
        if (currentSearch.hasJourneys()) {
            // Applies only when the search found journeys and the booking is a change, a close of
            // an open return or a return change.
            if (booking.isChange() || booking.isCloseOpenReturn() || booking.isChangingReturn()) {
                ((JourneyView) getModel()).showEmptyView();
            }
        }
    }

    private void showPlusCard() {
        if (currentSearch.hasJourneys()) {
            // Shows the search description on the user card for PLUS users, and only when the
            // search found journeys.
            if (currentUser != null && currentUser.getType() == TypeUser.PLUS) {
                ((JourneyView) getModel()).showUserPassenger(currentUser, currentSearch.getDescription());
            }
        }
    }

    private void filterReturnJourneys() {
        // Keeps return journeys that depart on the outbound arrival day, so an outbound arriving
        // after midnight moves that day forward. The outbound leg, bus-nautic bookings and
        // bookings without an outbound keep the list and leave noResults as it was.
        if (isReturn() && !booking.isBusNauticJourney() && booking.getOutboundJourney() != null) {
            final Date date = booking.getOutboundJourney().getJourney().getArrivalDate().getDate();
            final ArrayList<JourneyModel> array = new ArrayList<>();
            for (JourneyModel item : currentSearch.getJourneys()) {
                if (dateHelper.forDate(item.getDepartureDate().getDate()).isSameDay(date)) {
                    array.add(item);
                }
            }
            noResults = array.isEmpty();
            currentSearch.setJourneys(array);
        }
    }

    private void showUnavailable() {
        ((JourneyView) getModel()).showEditSearch();
    }

    private void storeDayJourneys() {
        // The slot follows currentDay, so a day switch stores the next result in the new day's
        // slot.
        switch (currentDay) {
            case PREVIOUS_DAY:
                previousDaySearch = currentSearch;
                break;
           case CURRENT_DAY:
                currentDaySearch = currentSearch;
                break;
           case NEXT_DAY:
                nextDaySearch = currentSearch;
                break;
           case NEXT_NEXT_DAY:
                nextNextDaySearch = currentSearch;
                break;
        }
    }

    private void onUserEvent(JobError event) {
        // A failed returnSource run still moves on to the next step.
        goToNextStep();
    }

    private void onFaresLoaded(FeatureFlag event) {
        // Package data is ready, so the fare summary is fetched next.
        reloadFares();
    }

    private void onReturnEvent(JobError event) {
        goToNextStep();
    }

    private void showDetailError(JobError event) {
        ((JourneyView) getModel()).showNauticInfo();
    }

    private void onReturnLoaded(FeatureFlag event) {
        goToNextStep();
    }

    private void showEvent(JobError event) {
        ((JourneyView) getModel()).showError(event);
    }

    private void showDetail(TokenServicesList model) {
        ((JourneyView) getModel()).showToolbarMessage(model);
    }

    private void showBonuses(ArrayList<BonusModel> model) {
        ((JourneyView) getModel()).resetState();
        // Only the first bonus is used, and an empty list shows nothing.
        if (!model.isEmpty()) {
            selectedBonus = model.get(0);
            // Types are compared as strings. With a unique ticket, types "13" and "14" show
            // nothing. Type "71" with allowed subsets "S" fetches the voucher text first, and any
            // other case shows the bonus.
            if (booking.getUniqueTicket() && ("13".equals(selectedBonus.getDigitalVoucherType()) || "14".equals(selectedBonus.getDigitalVoucherType()))) {
                //SingleTicket - Ignore
            } else if ("71".equals(selectedBonus.getDigitalVoucherType()) && Objects.equals(selectedBonus.getAllowedSubsets(), "S")) {
                voucherRequest.executeRefresh(executor);
            } else {
                ((JourneyView) getModel()).showBonus(selectedBonus);
            }
        }
    }

    private void showVoucher(JobError event) {
        ((JourneyView) getModel()).showBonus(selectedBonus);
    }

    private void onReservationLoaded(PreallocatedBusSeats event) {
        // Seats are preallocated, so the details load next.
        reloadDetails();
    }

    private void showLoadEvent(JobError error) {
        ((JourneyView) getModel()).showError(error);
    }

    private void onAnalyticsReady(ContactKeyModel model) {
        sendTracking(model);
    }

    private void reloadUser(JobError event) {
        // Without a user, the tracking key is still fetched, and sendTracking still needs a
        // booking before it sends.
        reloadBookingInfo();
        showUnavailable();
    }

    private void applyVoucherText(String text) {
        // A null trip list throws here, before the bonus is changed.
        String v = selectedBonus.getListTrips();
        Objects.requireNonNull(v);
        String replace = text.replace("_trips_", v);
        // The old description becomes the name, then the filled text replaces it. "Valid for
        // _trips_" with trips "3" gives "Valid for 3".
        selectedBonus.setVoucherName(selectedBonus.getVoucherDescription());
        selectedBonus.setVoucherDescription(replace);
        ((JourneyView) getModel()). showBonus(selectedBonus);
    }

    private void showOutboundEvent(JobError error) {
        ((JourneyView) getModel()).showError(error);
    }

    private void onPackagesLoaded(PackagesModel event) {
        // Indexes with selectedPosition before the -1 check below, so selectJourney must have run
        // first.
        JourneyModel journey = currentSearch.getJourneys().get(selectedPosition);
        // Null, missing or empty packages leave the view as it is.
        if (selectedPosition != -1 && event != null && event.getFaresPackages() != null && !event.getFaresPackages().isEmpty()) {
            if (fareOnlyMode) {
                showPackageDetail(journey, Objects.requireNonNull(event.getFaresPackages()).get(0), selectedPosition);
            } else {
                // Packages are stored on the journey, so a later selectJourney for it expands at
                // once without fetching.
                journey.setPackagesModel(event);
                showFirstJourney();
            }
            ((JourneyView) getModel()).restoreState(getBundles().get(selectedPosition));
        }
    }

    private void onPackageEvent(BookingSummaryHolder bookingSummary) {
        // A fare summary result moves on to goToNextStep.
        goToNextStep();
    }

    private void showFareEvent(JobError error) {
        ((JourneyView) getModel()).showError(error);
    }

    private void onUserLoaded(UserModel model) {
        // The user is stored before the card is shown, because showUserCard and showPlusCard read
        // currentUser.
        currentUser = model;
        showUserCard();
        reloadBookingInfo();
    }

    private void showTrackingEvent(JobError error) {
        ((JourneyView) getModel()).showError(error);
    }

    private void onJourneyLoaded(BookingWithTracking event) {
        booking = event.getBooking();
        trackingModel = event.getTracking();
        refreshBooking();
        // With no search yet, a refreshed day search starts. Otherwise a quick buy shows its two
        // booked journeys, and other bookings go through the package path or through pricing.
        if (currentSearch == null) {
            loadJourneysForDay(true);
        } else if (booking.isQuickBuy()) {
            final ArrayList<JourneyModel> journeys = new ArrayList<>();
            // A quick-buy booking must hold both an outbound and a return journey here, or the
            // reads throw.
            final JourneyModel outbound = booking.getOutboundJourney().getJourney();
            outbound.setFareSelected(booking.getOutboundJourney().getFare());
            journeys.add(outbound);
            final JourneyModel inbound = booking.getReturnJourney().getJourney();
            inbound.setFareSelected(booking.getReturnJourney().getFare());
            journeys.add(inbound);
            ((JourneyView) getModel()).showJourneys(journeys);
        } else {
            if (booking.hasOutboundJourneyPackage() || booking.hasReturnJourneyPackage()) {
                reloadPassengers();
            } else {
                loadPricing();
            }
        }
    }

    private void applyMainPassenger() {
        PassengerModel currentPassenger = createMainPassenger();
        PassengerInfo promoInfo = booking.getPromoAggregate();
        PersonModel person;
        // Promo passenger data is used when it has its required fields. Otherwise the user's name
        // and document fill the person. goToNextStep only calls this with a user, which the
        // fallback needs.
        if (promoInfo != null && promoInfo.hasRequiredFields()) {
            person = new PersonModel(1, promoInfo.getPassengerFirstName(), promoInfo.getPassengerLastName(),
                    new DocumentIdentityUserModel(DocumentIdentityUserModel.getDocumentByCodeType(promoInfo.getPassengerPersonalIdType()),promoInfo.getPassengerPersonalId()),
                    new DateModel().getDate());
        } else {
            person = new PersonModel(1, currentUser.getName(), currentUser.getSurname(), currentUser.getDocumentIdentityUserModel(), new DateModel().getDate());
        }
        currentPassenger.setPersonModel(person);
        currentPassenger.setUserModel(currentUser);
        // Discounts are cleared before the passenger is saved.
        currentPassenger.setDiscountModels(null);
        savePassenger(currentPassenger);
    }

    private void onFareListLoaded(JourneyListWrapper fare) {
        // Kept so selectFirstAvailable can scan the same list that was just shown.
        selectedFareList = fare;
        List<Journey> aux = toJourneyItems(fare.getJourneys());
        ((JourneyView) getModel()).showAlerts(aux);
        selectFirstAvailable();
    }

    public void savePassenger(PassengerModel currentPassenger) {
        // Updates the passenger inside the booking and passes both models to the saver before the
        // save runs. onSinglePassengerCheck runs afterwards.
        booking.getPassengersBooking().updatePassenger(currentPassenger);
        bookingSaver.setModels(booking, trackingModel);
        passengerUpdateRequest.executeRefresh(executor);
    }

    private void onSinglePassengerCheck(BookingWithTracking bookingWithTracking) {
        // Single-passenger bookings show the no-journeys view after the save, and others hide the
        // progress.
        if (booking.isSinglePassenger()) {
            ((JourneyView) getModel()).showNoJourneys();
        } else {
            ((JourneyView) getModel()).hideProgress();
        }
    }

    private void requestAvailability() {
        int origin, destination;
        // Uses the same route swap as openWebCheckout, then sends the departure date in ISO form.
        if (booking.getBookingType() == TypeJourney.OUTBOUND_RETURN_JOURNEY && (booking.hasOutboundJourney() || booking.hasOutboundJourneyPackage())) {
            origin = booking.getDestinationCode();
            destination = booking.getOriginCode();
        } else {
            origin = booking.getOriginCode();
            destination = booking.getDestinationCode();
        }
        DateModel departure = new DateModel(booking.getDepartureDate());
        availabilityService.setSearchParams(origin, destination, departure.toString(FormatDateModel.FORMAT_DATE_ISO_ES));
        bonusesRequest.executeRefresh(executor);
    }

    private void onDayChanged(BookingWithTracking bookingWithTracking) {
        // A filled slot is shown again from the cache, and an empty slot starts a new non-refresh
        // search whose result is cached in that slot.
        switch (currentDay) {
            case PREVIOUS_DAY:
                if (previousDaySearch == null) {
                    loadJourneysForDay(false);
                } else {
                    showJourneySummary(previousDaySearch);
                }
                break;
        case CURRENT_DAY:
                if (currentDaySearch == null) {
                    loadJourneysForDay(false);
                } else {
                    showJourneySummary(currentDaySearch);
                }
                break;
        case NEXT_DAY:
                if (nextDaySearch == null) {
                    loadJourneysForDay(false);
                } else {
                    showJourneySummary(nextDaySearch);
                }
                break;
        case NEXT_NEXT_DAY:
                if (nextNextDaySearch == null) {
                    loadJourneysForDay(false);
                } else {
                    showJourneySummary(nextNextDaySearch);
                }
                break;
        }
    }

    private void onFailed(BookingWithTracking bookingWithTracking) {
        // Starts a non-refresh search for the current day, whatever the saved result holds.
        loadJourneysForDay(false);
    }

    private void reloadBookingInfo() {
        // The result goes to sendTracking through onAnalyticsReady.
        trackingRequest.executeRefresh(executor);
    }

    private void selectFirstAvailable() {
        // Moves the view to the first journey that is not full. When all are full, the position is
        // left as it was.
        for (int i = 0; i < selectedFareList.getJourneys().size(); i++) {
            if (!selectedFareList.getJourneys().get(i).isFull()) {
                ((JourneyView) getModel()).setPosition(i);
                break;
            }
        }
    }

    private void reloadPassengers() {
        packageLoadRequest.executeRefresh(executor);
    }

    /**
     * A null model sends nothing, nor does a model that arrives (the user loads on resume) before the booking.
     */
    private void sendTracking(ContactKeyModel model) {
        if (model != null && booking != null) {
            Date currentDate = dateHelper.now();
            // The timestamp is the current time in year-month-day, T, hour:minute:second form.
            String format = dateHelper.forDate(currentDate).format("yyyy-MM-dd'T'HH:mm:ss");
            ContactSender.sender.sendContact(model, String.valueOf(booking.getOriginCode()), String.valueOf(booking.getDestinationCode()), format);
        }
    }

    private void loadPricing() {
        // Both legs are set before the run, so an outbound-only booking passes whatever
        // getReturnJourney returns.
        travelPricer.setJourneys(booking.getOutboundJourney(), booking.getReturnJourney());
        pricingRequest.executeRefresh(executor);
    }

    private PassengerModel getFirstPassenger() {
        // Needs at least one passenger, or get throws.
        return booking.getPassengersBooking().getPassengerModels().get(0);
    }

    private void showBusNauticJourney() {
        ((JourneyView) getModel()).showUserLevel();
        List<JourneyModel> aux = new ArrayList<>();
        // Uses the first journey only. updateJourneyView calls this after it has checked that
        // journeys exist.
        aux.add(currentSearch.getJourneys().get(0));
        List<Journey> generic = toJourneyItems(aux);
        ((JourneyViewModel) generic.get(0)).setHighlighted(true);
        ((JourneyView) getModel()).showAlerts(generic);
        ((JourneyView) getModel()).hideLoadingView();
        ((JourneyView) getModel()).hideNauticInfo();
    }

    private PassengerModel createMainPassenger() {
        PassengerModel result = getFirstPassenger();
        // Flags the first passenger as the main one before it is shown or saved.
        result.setMainPassenger(true);
        return result;
    }

    private void showCounter(int index) {
        // Only a search index above 1 shows the empty state.
        if (index > 1) {
            ((JourneyView) getModel()).showEmptyState();
        }
    }

    private String getStationName(StationModel station) {
        // Uses the indexable name when it is non-empty. Otherwise it strips the Spanish or English
        // all-stations suffix, so "Madrid, all stations" gives "Madrid".
        if (station.getIndexableName() != null && !station.getIndexableName().isEmpty()) {
            return station.getIndexableName();
        } else {
            String name = station.getName();
            if (name.contains(", todas las estaciones")) {
                name = name.replace(", todas las estaciones", "");
            }
            if (name.contains(", all stations")) { //EN
                name = name.replace(", all stations", "");
            }
            return name;
        }
    }

    private void showCounterForSearch() {
        showCounter(currentSearch.getIndex());
    }

    private void reloadFares() {
        fareSearchRequest.execute(executor);
    }

    private void reloadDetails() {
        detailRequest.execute(executor);
    }

    private void setUpFareSearchSubscription() {
        fareSearchRequest = new JobExecution<>(fareSource)
                .onError(errorHandler)
                .onResult(this::onPackageEvent)
                .onEvent(JobError.class, this::showLoadEvent);
    }

    private void initSubscriptions() {
        // Each setup only builds its own execution, so their order does not matter. All of them
        // finish inside the constructor.
        setUpOutboundSubscription();
        setUpUserSubscription();
        setUpSearchSubscription();
        setUpFareSubscription();
        setUpPricingSubscription();
        setUpPassengerSubscription();
        setUpTrackingSubscription();
        setUpBonusesSubscription();
        setUpDetailSubscription();
        setUpChangeSubscription();
        setUpBookingChangeSubscription();
        setUpBookingSubscription();
        setUpVoucherSubscription();
        setUpPackagesSubscription();
        setUpPackageLoadSubscription();

        setUpFareSearchSubscription();
    }

    /**
     * One slot per day around the chosen date. It names both where a search is cached and which
     * cache onDayChanged reads.
     */
    public enum DayOffset {
        PREVIOUS_DAY,
        CURRENT_DAY,
        NEXT_DAY,
        NEXT_NEXT_DAY
    }
}
