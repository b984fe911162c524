/*
 * Drives the return-leg selection screen: it builds list items from journey models, checks a
 * chosen fare or package against the outbound choice, and runs one of two job flows to add it to
 * the booking. Both flows are built once in the constructor and end in onFlowCompleted or
 * showError. refreshBooking stores the booking's return date and an isNextDay flag, which
 * showSearch, showResults and showFilters then read to move the searched return date by whole
 * days. selectedJourney and the last built list are kept so refreshJourneys can redraw the items
 * with the selection marked.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import app.booking.tasks2.CheckBookingTask;
import app.booking.tasks2.JourneyAvailabilityTask;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravelModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravelPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;

import app.format.DateFormatter;

import datetime.DateTimeService;

import injection.AppViewInjector;

import jobevents.JobError;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import journeys.presentation.FareJourneyViewModel;
import journeys.presentation.JourneyViewModel;

import journeys.Journey;

import app.login.usecase.CurrentUserCallable;

import additionalservices.SetTokenPaymentUseCase;

import token.TokenSource;

import booking.seats.BusSeatsPreallocator;

import app.booking.payment.BookingSummaryTask;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import app.usecase2.AppInfoLoader;
import app.usecase2.BonusLoader;
import app.usecase2.BookingSearchUseCase;
import app.usecase2.JourneyFilterUseCase;
import app.usecase2.PackagesLoader;
import app.usecase2.ReturnJourneySaver;
import app.usecase2.ReturnJourneyUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the return-leg list. It checks each chosen return journey or package against the
 * outbound choice before adding it to the booking. It also moves the shown return date around an
 * anchor set in refreshBooking.
 */
public class ReturnJourneyPresenter extends JourneyPresenter<ReturnJourneyView> {

    /**
     * Last list passed to toJourneyItems. getJourneysCode and refreshJourneys read it, so it stays
     * null until the first list is built.
     */
    protected List<JourneyModel> journeys;
    /**
     * Journey last chosen through selectFare or selectPackage. toJourneyItems compares each model
     * with it by equals to mark the selected item, and refreshJourneys does nothing while it is
     * null.
     */
    private JourneyModel selectedJourney;

    /**
     * Set by ReturnJourneyPresenter_MembersInjector after the constructor returns, so it is still
     * null inside the constructor; isSameDayConnection depends on it.
     */
    DateFormatter uiDate;

    /**
     * Single-journey use case, given its arguments through setArguments just before each run of
     * returnAddFlow.
     */
    private final ReturnJourneyUseCase addReturnUseCase;
    /**
     * Package use case, given its package through setReturnJourneyPackage before each run of
     * returnPackageAddFlow.
     */
    private final ReturnJourneySaver addReturnPackageUseCase;

    /**
     * Both flows are created once and reused for every selection, and they share the error handler
     * and the same success and error callbacks.
     */
    private JobExecution<Void> returnAddFlow;
    private JobExecution<Void> returnPackageAddFlow;
    /**
     * Both fields are written only by refreshBooking; until it has run, returnDate is null and
     * isNextDay is false.
     */
    private boolean isNextDay;
    private Date returnDate;

    public ReturnJourneyPresenter(AppViewInjector appViewInjector, JobInvoker journeyProvider, EventJobExecution bookingProvider,
                                  BookingSearchUseCase journeyServiceProvider, ReturnJourneyUseCase addReturnUseCaseProvider,
                                  JourneyFilterUseCase addPackageUseCaseProvider, OrderByCheaper cheaperProvider,
                                  OrderByFaster fasterProvider, OrderByOutboundTime outboundTimeProvider,
                                  BookingTrackingTask travelProvider, CurrentUserCallable searchProvider,
                                  JourneyAvailabilityTask analyticsProvider, TokenSource kbProvider,
                                  BookingTrackingSaveTask dateProvider, DateTimeService bookingTrackingProvider,
                                  BonusLoader returnFareProvider, SetTokenPaymentUseCase trackerProvider,
                                  BusSeatsPreallocator tripProvider, AppInfoLoader sessionProvider,
                                  PackagesLoader priceProvider, CheckBookingTask settingsProvider,
                                  ReturnJourneySaver returnUseCaseProvider, BookingSummaryTask packageProvider) {

        super(appViewInjector, journeyProvider, bookingProvider, journeyServiceProvider, addPackageUseCaseProvider,
                cheaperProvider, fasterProvider, outboundTimeProvider, travelProvider,
                searchProvider, analyticsProvider, kbProvider, dateProvider, bookingTrackingProvider,
                returnFareProvider, trackerProvider, tripProvider, sessionProvider, priceProvider,
                settingsProvider, packageProvider);

        // These two assignments must come before initAddFlow and initAddPackageFlow, which wrap
        // the use cases in their flows.
        addReturnUseCase = addReturnUseCaseProvider;
        addReturnPackageUseCase = returnUseCaseProvider;

        initAddFlow();
        initAddPackageFlow();
    }

    /**
     * True when uiDate.isBefore reports the first leg's arrival date as before the second leg's
     * departure date.
     */
    private boolean isSameDayConnection(JourneyModel firstLeg, JourneyModel secondLeg){
        return uiDate.isBefore(firstLeg.getArrivalDate().getDate(), secondLeg.getDepartureDate().getDate());
    }

    private void showError(JobError jobError) {
        getModel().showError(jobError);
    }

    /**
     * With no outbound in the current search every fare passes; otherwise the outbound travel
     * decides.
     */
    private boolean isFareCompatible(FareModel fareModel){
        return (!currentSearch.hasOutbound() || currentSearch.getOutbound().isFareCompatibility(fareModel));
    }

    /**
     * Bus-nautic bookings skip the date check. Otherwise the journey from currentSearch must pass
     * isSameDayConnection against the chosen return, and then the use case gets the journey, the
     * fare, the tracking model and the bundle at index before the flow runs. A failing check only
     * shows the date error.
     */
    private void addReturnJourney(JourneyModel journeyModel, FareModel fareModel, int index) {
        if (booking.isBusNauticJourney() || isSameDayConnection(currentSearch.getJourney(), journeyModel)) {
            addReturnUseCase.setArguments(new ReturnJourneyModel(journeyModel, fareModel, false), trackingModel, getBundles().get(index));
            returnAddFlow.execute(executor);
        } else {
            getModel().showDateError();
        }
    }

    /**
     * Stores the shifted date on the booking before onBookingStarted receives the booking with the
     * offset.
     */
    private void applyReturnDate(Date returnDate, DayOffset offset){
        booking.setReturnDate(returnDate);
        onBookingStarted(booking, offset);
    }

    private void initAddFlow() {
        returnAddFlow = new JobExecution<>(addReturnUseCase)
                .withErrorHandler(errorHandler)
                .onSuccess(aVoid -> this.onFlowCompleted(aVoid))
                .onError(JobError.class, error -> this.showError(error));
    }

    private void initAddPackageFlow() {
        returnPackageAddFlow = new JobExecution<>(addReturnPackageUseCase)
                .withErrorHandler(errorHandler)
                .onSuccess(aVoid -> this.onFlowCompleted(aVoid))
                .onError(JobError.class, error -> this.showError(error));
    }

    /**
     * Shared completion for both flows. Asturias-triangle or bus-nautic bookings with a single
     * passenger get showMoreInfo, and every other case refreshes the list.
     */
    private void onFlowCompleted(Void avoid){
        if ((booking.isAsturiasTriangleJourney() || booking.isBusNauticJourney()) && booking.isSinglePassenger())
            getModel().showMoreInfo();
        else
            getModel().refreshList();
    }

    @Override
    public boolean isReturn() {
        return true;
    }

    /**
     * Day shifts, with D the return date stored by refreshBooking. When isNextDay is true,
     * showSearch moves to D+1, showResults to D+2 and showFilters back to D. When it is false,
     * they move to D, D+1 and D-1, each with the matching DayOffset, so a true flag shifts every
     * target one day later.
     */
    @Override
    public void showSearch() {
        if (isNextDay)
            applyReturnDate(dateHelper.from(returnDate).plusDays(1).toDate(), DayOffset.NEXT_DAY);
        else
            applyReturnDate(returnDate, DayOffset.CURRENT_DAY);
    }

    @Override
    public void showResults(){
        if (isNextDay)
            applyReturnDate(dateHelper.from(returnDate).plusDays(2).toDate(), DayOffset.NEXT_NEXT_DAY);
        else
            applyReturnDate(dateHelper.from(returnDate).plusDays(1).toDate(), DayOffset.NEXT_DAY);
    }

    @Override
    public void showFilters(){
        if (isNextDay)
            applyReturnDate(returnDate, DayOffset.CURRENT_DAY);
        else
            applyReturnDate(dateHelper.from(returnDate).plusDays(-1).toDate(), DayOffset.PREVIOUS_DAY);
    }

    /**
     * The outbound package wins over the outbound travel when both are set; with neither, null is
     * returned.
     */
    private JourneyModel selectedIngoingJourney(){
        TravelPackageModel travelPackage = currentSearch.getOutboundPackage();
        TravelModel travel = currentSearch.getOutbound();
        if (travelPackage != null)
            return travelPackage.journey;
        else if (travel != null)
            return travel.getJourney();
        return null;
    }

    @Override
    public void selectPackage(JourneyModel journey, FarePackageModel farePackage, int card) {
        getModel().saveState(analytics.buildFarePackageBundle(getBundles().get(card), farePackage));
        getModel().showErrorMessage();
        // Recorded before the date check, so it changes even when the package is then rejected.
        selectedJourney = journey;
        JourneyModel ingoingJourney = selectedIngoingJourney();
        // A null outbound journey fails this check unless the booking is bus-nautic, so the date
        // error is shown.
        if (booking.isBusNauticJourney() || (ingoingJourney != null && isSameDayConnection(ingoingJourney, journey))) {
            addReturnPackageUseCase.setReturnJourneyPackage(new ReturnJourneyPackageModel(journey, farePackage));
            returnPackageAddFlow.execute(executor);
        } else {
            getModel().showDateError();
        }
    }

    @Override
    public void selectFare(JourneyModel journeyModel, FareModel fareModel, int index) {
        getModel().saveState(getBundles().get(index));
        getModel().showErrorMessage();
        // An incompatible fare stops here, before any tracking or booking change.
        if (isFareCompatible(fareModel)) {
            // Reads the first leg, so the journey needs at least one leg.
            trackingModel.setCompany(String.valueOf(journeyModel.getLegs().get(0).getCompanyService()));
            trackingModel.setTravelClass(journeyModel.getTravelClass());
            trackSelection(fareModel, index, BookingTrackingModel.Direction.INGOING, journeyModel);
            // addReturnJourney may show the date error instead of running the flow; the two steps
            // below run in both cases.
            addReturnJourney(journeyModel, fareModel, index);
            selectedJourney = journeyModel;
            getModel().openBookingDetail(trackingModel, "01.2 - Anadir trayecto vuelta", getBundles().get(index));
        } else {
            getModel().showFareIncompatible();
        }
    }

    @Override
    public void onJourneySelected(JourneyModel journey) {
        getModel().trackJourney(trackingModel, journey);
        getModel().showJourneyDialog("ingoing", journey.getId(), trackingModel, journey);
    }

    @Override
    protected List<Journey> toJourneyItems(List<JourneyModel> journeyModels) {
        // Kept for getJourneysCode and refreshJourneys.
        journeys = journeyModels;
        List<Journey> list = new ArrayList<>();
        int size = journeys.size();
        // Computed once per list. Only for international bookings whose list hasDirectJourney is
        // setPreferred called, flagging journeys with one or more transfers.
        boolean isInternationalDirectJourneys = this.booking.isInternationalTravel() && hasDirectJourney(journeys);

        for (int position = 0; position < size; position++) {
            JourneyModel journeyModel = journeys.get(position);
            // Every item gets the outbound fare, or null when the search has no outbound.
            JourneyViewModel item = new FareJourneyViewModel(journeyModel, currentSearch.getOutbound() != null ? currentSearch.getOutbound().getFare() : null);
            item.setSelected(selectedJourney != null && selectedJourney.equals(journeyModel));
            if (isInternationalDirectJourneys) {
                item.setPreferred(journeyModel.getTransfers() > 0);
            }
            list.add(item);
        }

        return list;
    }

    @Override
    protected String getJourneysCode() {
        // Example: three journeys give "3", and a null or empty list gives "0".
        return journeys != null && !journeys.isEmpty() ? String.valueOf(journeys.size()) : "0";
    }

    public void refreshJourneys() {
        // Redraws only after a journey has been selected and a list built; the rebuild goes
        // through toJourneyItems, which reassigns journeys to the same list.
        if (this.selectedJourney != null && this.journeys != null) {
            getModel().showAlerts(toJourneyItems(journeys));
        }
    }

    /**
     * Carga la fecha de vuelta y marca con una bandera como se muestra la fecha seleccionada.
     */
    @Override
    protected void refreshBooking(){
        // Sets the anchor that showSearch, showResults and showFilters shift from. isNextDay
        // also picks which date view method shows it.
        returnDate = booking.getReturnDate();
        // True when the return date is today or falls one day after departure. For example,
        // departure on day 10 with return on day 11 gives true, and return on day 12 gives false
        // unless that day is today.
        isNextDay = new DateModel(returnDate).isToday() || dateHelper.from(booking.getDepartureDate()).addDays(1).isSameDay(returnDate);
        if (isNextDay)
            getModel().showSelectedDate(returnDate);
        else
            getModel().showDate(returnDate);
    }
}
