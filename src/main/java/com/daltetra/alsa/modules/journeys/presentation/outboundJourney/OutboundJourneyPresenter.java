/*
 * Drives the outbound-journey selection screen. refreshBooking caches the booking's departure date
 * and whether it is today, and the showSearch, showResults and showFilters methods shift that date
 * by whole days and restart the search through changeDate. Picking a fare or package records
 * tracking, checks the departure against the legs already in the booking, then runs one of four
 * JobExecutions built once in the constructor. On success, showNextStep branches on the search
 * type: it prompts for outbound-return, chains a return lookup and open-return save, or refreshes
 * the list. toJourneyItems keeps the last journey list for getJourneysCode and refreshJourneyList.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import android.os.Bundle;

import app.login.usecase.CurrentUserCallable;
import token.TokenSource;
import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;
import app.ticket.model.ItineraryItem;
import app.usecase2.AppInfoLoader;
import app.usecase2.BonusLoader;
import app.usecase2.BookingPassengerTypeUseCase;
import app.usecase2.BookingSaver;
import app.usecase2.BookingSearchUseCase;
import app.usecase2.JourneyDetailUseCase;
import app.usecase2.JourneyFilterUseCase;
import app.usecase2.PackagesLoader;
import app.usecase2.ReturnJourneyUseCase;

import additionalservices.SetTokenPaymentUseCase;

import booking.BookingWithTracking;
import booking.seats.BusSeatsPreallocator;
import app.booking.payment.BookingSummaryTask;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;

import journeys.JourneyWrapper;
import journeys.presentation.JourneyViewModel;

import jobevents.JobError;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import datetime.DateTimeService;

import utils.FormatUtils;

import journeys.Journey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.booking.tasks2.CheckBookingTask;
import app.booking.tasks2.JourneyAvailabilityTask;

/**
 * isReturn is always false here. booking, trackingModel, dateHelper, executor, errorHandler and
 * the view behind getModel are used but not declared in this class, so they come from the
 * inherited presenter.
 */
public class OutboundJourneyPresenter extends JourneyPresenter<OutboundJourneyView> {

    /**
     * Each of these four services backs exactly one JobExecution below, and its setParams or
     * setArguments must be called before that execution runs.
     */
    private final BookingPassengerTypeUseCase outboundJourneyService;
    private final JourneyDetailUseCase returnJourneyService;
    private final ReturnJourneyUseCase openReturnService;
    private final BookingSaver outboundPackageService;
    /**
     * Null until subscribeAll runs in the constructor; after that each execution is reused for
     * every selection rather than rebuilt.
     */
    private JobExecution<BookingWithTracking> outboundAddSubscriber;
    private JobExecution<JourneyWrapper> returnJourneySubscriber;
    private JobExecution<Void> openReturnSubscriber;
    private JobExecution<Void> outboundPackageSubscriber;
    /**
     * Set by selectFare and selectPackage just before isDepartureValid reads it, and compared with
     * equals in toJourneyItems to mark the chosen row.
     */
    private JourneyModel selectedJourney;
    /**
     * Last list handed to toJourneyItems; null until that method first runs.
     */
    private List<JourneyModel> journeys;
    /**
     * Cached by refreshBooking; changeDate does not update it, so it only changes on the next
     * refresh.
     */
    private Date departureDate;
    private boolean isToday;

    public OutboundJourneyPresenter(AppViewInjector viewInjector,
                                    JobInvoker jobInvoker,
                                    EventJobExecution eventJobExecution,
                                    JourneyFilterUseCase journeyFilterUseCase,
                                    BookingPassengerTypeUseCase outboundJourneyService,
                                    OrderByCheaper cheaper,
                                    OrderByFaster faster,
                                    OrderByOutboundTime time,
                                    BookingSearchUseCase bookingSearchUseCase,
                                    JourneyDetailUseCase journeyDetailUseCase,
                                    ReturnJourneyUseCase returnJourneyUseCase,
                                    BookingTrackingTask bookingTrackingTask,
                                    CurrentUserCallable currentUserCallable,
                                    JourneyAvailabilityTask journeyAvailabilityTask,
                                    BookingTrackingSaveTask bookingTrackingSaveTask,
                                    TokenSource profileInjector,
                                    DateTimeService DateTimeService,
                                    BonusLoader bonusLoader,
                                    SetTokenPaymentUseCase setTokenPaymentUseCase,
                                    BusSeatsPreallocator busSeatsPreallocator,
                                    AppInfoLoader appInfoLoader,
                                    PackagesLoader packagesLoader,
                                    BookingSaver outboundPackageUseCase,
                                    CheckBookingTask checkBookingTask,
                                    BookingSummaryTask bookingSummaryTask) {
        super(viewInjector,
                jobInvoker,
                eventJobExecution,
                bookingSearchUseCase,
                journeyFilterUseCase,
                cheaper,
                faster,
                time,
                bookingTrackingTask,
                currentUserCallable,
                journeyAvailabilityTask,
                profileInjector,
                bookingTrackingSaveTask,
                DateTimeService,
                bonusLoader,
                setTokenPaymentUseCase,
                busSeatsPreallocator,
                appInfoLoader,
                packagesLoader,
                checkBookingTask,
                bookingSummaryTask);
        this.outboundJourneyService = outboundJourneyService;
        this.returnJourneyService = journeyDetailUseCase;
        this.openReturnService = returnJourneyUseCase;
        this.outboundPackageService = outboundPackageUseCase;
        // Runs last because each subscribe method wraps one of the service fields assigned just
        // above; built earlier, the executions would wrap null services.
        subscribeAll();
    }

    @Override
    public boolean isReturn() {
        return false;
    }

    /**
     * With cached departure day D: if D is today, search moves to D+1, results to D+2 and filters
     * stay on D; otherwise search keeps D, results go to D+1 and filters go to D-1.
     */
    @Override
    public void showSearch() {
        if (isToday) {
            // departureDate and isToday are the values cached by refreshBooking, so that method
            // must have run first.
            changeDate(dateHelper.from(departureDate).addDays(1).toDate(), DayOffset.NEXT_DAY);
        } else
            changeDate(departureDate, DayOffset.CURRENT_DAY);
    }

    @Override
    public void showResults() {
        if (isToday) {
            changeDate(dateHelper.from(departureDate).addDays(2).toDate(), DayOffset.NEXT_NEXT_DAY);
        } else
            changeDate(dateHelper.from(departureDate).addDays(1).toDate(), DayOffset.NEXT_DAY);
    }

    @Override
    public void showFilters() {
        if (isToday) {
            changeDate(departureDate, DayOffset.CURRENT_DAY);
        } else
            changeDate(dateHelper.from(departureDate).addDays(-1).toDate(), DayOffset.PREVIOUS_DAY);
    }

    /**
     * Fare tag and analytics bundle are recorded before the departure check, so they are written
     * even when the selection is then rejected; index must be valid for getBundles().
     */
    @Override
    public void selectPackage(final JourneyModel journeyModel,
                              final FarePackageModel selectedPackage,
                              final int index) {
        trackingModel.setFareTag(analytics.getJourneyTag(journeyModel));
        getModel().saveState(analytics.buildFarePackageBundle(getBundles().get(index), selectedPackage));
        getModel().showErrorMessage();
        // Must be assigned before isDepartureValid, which parses this journey's date and time.
        selectedJourney = journeyModel;
        if (isDepartureValid()) {
            // The saver receives the journey with its package, the direction and trackingModel;
            // success goes to onOutboundPackageResult and then showNextStep, and a JobError goes
            // to onOutboundError.
            outboundPackageService.setParams(new OutboundJourneyPackageModel(journeyModel, selectedPackage), getDirection(), trackingModel);
            outboundPackageSubscriber.execute(executor);
        } else {
            // A rejected departure saves nothing and only shows the direction title.
            getModel().showTitle(getDirection());
        }
    }

    /**
     * Unlike selectPackage, company, travel class and selection tracking are written only after
     * the departure check passes.
     */
    @Override
    public void selectFare(final JourneyModel journeyModel, final FareModel selectedFare, final int index) {
        getModel().showErrorMessage();
        selectedJourney = journeyModel;
        if (isDepartureValid()) {
            // Company comes from the first leg, so the journey needs at least one leg here.
            trackingModel.setCompany(String.valueOf(journeyModel.getLegs().get(0).getCompanyService()));
            trackingModel.setTravelClass(journeyModel.getTravelClass());
            trackSelection(selectedFare, index, BookingTrackingModel.Direction.OUTGOING, journeyModel);
            outboundJourneyService.setArguments(new OutboundJourneyModel(journeyModel,
                            selectedFare),
                    getBundles().get(index),
                    trackingModel);
            outboundAddSubscriber.execute(executor);
            // The booking detail is opened in the same call that starts the job, not from
            // onOutboundAddResult, so it does not wait for the save to finish.
            getModel().openBookingDetail(trackingModel, "01.2 - Anadir trayecto ida", getBundles().get(index));
        } else {
            getModel().showTitle(getDirection());
        }
    }

    /**
     * Only tracks the tap and opens the detail dialog with the literal direction tag; the booking
     * and the selected journey are left unchanged.
     */
    @Override
    public void onJourneySelected(final JourneyModel journeyModel) {
        getModel().trackJourney(trackingModel, journeyModel);
        getModel().showJourneyDialog("outgoing", journeyModel.getId(), trackingModel, journeyModel);
    }

    /**
     * Keeps the list for getJourneysCode and refreshJourneyList. It writes booking.isChange()
     * into every model. journeyList must be non-null.
     */
    @Override
    protected List<Journey> toJourneyItems(List<JourneyModel> journeyList) {
        this.journeys = journeyList;
        List<Journey> journeyViewModels = new ArrayList<>();
        int size = journeys.size();
        // Preferred flags are set only when booking.isInternationalTravel() and
        // hasDirectJourney(journeys) both hold; then journeys with one or more transfers are
        // marked preferred and the rest keep the default.
        boolean internationalBooking = booking.isInternationalTravel() && hasDirectJourney(journeys);
        for (int i = 0; i < size; i++) {
            JourneyModel journey = this.journeys.get(i);
            journey.setChange(booking.isChange());
            JourneyViewModel viewModel = new JourneyViewModel(journey);
            // Because this uses equals, a newly loaded list still marks the earlier choice if a
            // model in it compares equal to selectedJourney.
            viewModel.setSelected(selectedJourney != null && selectedJourney.equals(journey));
            if (internationalBooking) {
                viewModel.setPreferred(journey.getTransfers() > 0);
            }
            journeyViewModels.add(viewModel);
        }
        return journeyViewModels;
    }

    @Override
    protected String getJourneysCode() {
        // Gives the count as text, for example "7" for seven journeys, and "0" both before the
        // first list arrives and for an empty one.
        return journeys == null || journeys.isEmpty() ?
                "0" :
                String.valueOf(journeys.size());
    }

    @Override
    protected void refreshBooking() {
        // Both cached values are replaced on every refresh, so the day-shift methods always start
        // from the latest booking date.
        departureDate = booking.getDepartureDate();
        isToday = new DateModel(departureDate).isToday();
        if (isToday) {
            getModel().showSelectedDate(departureDate);
        } else
            getModel().showDate(departureDate);
    }

    /**
     * Saves the looked-up journey as an open return using its first fare, a true flag,
     * trackingModel and an empty Bundle; success only refreshes the list.
     */
    private void addOpenReturn(JourneyWrapper journeyWrapper) {
        openReturnService.setArguments(new ReturnJourneyModel(journeyWrapper.getJourney(),
                journeyWrapper.getJourney().getFare().getFirst(), true), trackingModel, new Bundle());
        openReturnSubscriber.execute(executor);
    }

    /**
     * The parameter shadows the cached field, which stays unchanged until refreshBooking runs
     * again. If the return date's start of day falls before the new departure, the return is moved
     * onto the departure. For example, moving the departure to D+2 while the return is on D+1 sets
     * the return to D+2. onBookingStarted then restarts the search with the given offset.
     */
    private void changeDate(final Date departureDate, final DayOffset dayOffset) {
        booking.setDepartureDate(departureDate);
        if (booking.hasReturnDate() && dateHelper.from(booking.getReturnDate()).startOfDay().isBefore(departureDate)) {
            booking.setReturnDate(departureDate);
        }
        onBookingStarted(booking, dayOffset);
    }

    /**
     * Each subscribe method wraps one service in a JobExecution with the shared errorHandler and
     * sends success to its matching result method and JobError to its matching error method.
     */
    private void subscribeReturnJourneys() {
        returnJourneySubscriber = new JobExecution<JourneyWrapper>(returnJourneyService)
                .withErrorHandler(errorHandler)
                .onSuccess(journeyWrapper -> OutboundJourneyPresenter.this.onReturnJourneyResult(journeyWrapper))
                .onError(JobError.class, jobError -> OutboundJourneyPresenter.this.onReturnError(jobError));

    }

    private void subscribeOpenReturn() {
        openReturnSubscriber =
                new JobExecution<Void>(openReturnService)
                        .withErrorHandler(errorHandler)
                        .onSuccess(aVoid -> OutboundJourneyPresenter.this.onOpenReturnResult(aVoid))
                        .onError(JobError.class, jobError -> OutboundJourneyPresenter.this.onOpenReturnError(jobError));
    }

    private void subscribeOutboundAdd() {
        outboundAddSubscriber =
                new JobExecution<BookingWithTracking>(outboundJourneyService)
                        .withErrorHandler(errorHandler)
                        .onSuccess(bookingWithTracking -> OutboundJourneyPresenter.this.onOutboundAddResult(bookingWithTracking))
                        .onError(JobError.class, jobError -> OutboundJourneyPresenter.this.onOutboundError(jobError));
    }

    /**
     * Package saves reuse onOutboundError, so a failed package save and a failed fare save look
     * the same to the view.
     */
    private void subscribeOutboundPackage() {
        outboundPackageSubscriber =
                new JobExecution<Void>(outboundPackageService)
                        .withErrorHandler(errorHandler)
                        .onSuccess(aVoid -> OutboundJourneyPresenter.this.onOutboundPackageResult(aVoid))
                        .onError(JobError.class, jobError -> OutboundJourneyPresenter.this.onOutboundError(jobError));
    }

    /**
     * A wrapper with no journey ends the open-return chain with showNoOutboundJourney; otherwise
     * the journey goes on to addOpenReturn.
     */
    private void onReturnJourneyResult(final JourneyWrapper journeyWrapper) {
        if (journeyWrapper.getJourney() != null) {
            addOpenReturn(journeyWrapper);
        } else {
            getModel().showNoOutboundJourney();
        }
    }

    private void onOpenReturnResult(final Void v) {
        getModel().refreshList();
    }

    /**
     * Fare saves and package saves both continue to the same showNextStep.
     */
    private void onOutboundPackageResult(final Void v) {
        showNextStep();
    }

    private void onOutboundAddResult(final BookingWithTracking bookingWithTracking) {
        showNextStep();
    }

    private void onReturnError(final JobError jobError) {
        getModel().showError(jobError);
    }

    private void onOutboundError(final JobError jobError) {
        getModel().showError(jobError);
    }

    private void onOpenReturnError(final JobError jobError) {
        getModel().showError(jobError);
    }

    /**
     * Outbound-return searches prompt the view, passing searchEnabled. Open-return searches start
     * the return lookup, which can lead to addOpenReturn. Any other type shows more info only for
     * a single passenger on an Asturias-triangle or bus-nautic journey, and otherwise refreshes
     * the list.
     */
    private void showNextStep() {
        switch (currentSearch.getType()) {
            case OUTBOUND_RETURN_JOURNEY:
                getModel().showOutboundReturnPrompt(searchEnabled);
                break;
            case OPEN_RETURN_JOURNEY:
                requestReturnJourneys();
                break;
            default:
                if ((booking.isAsturiasTriangleJourney() || booking.isBusNauticJourney()) && booking.isSinglePassenger())
                    getModel().showMoreInfo();
                else
                    getModel().refreshList();
        }
    }

    // Checks the selected journey's departure against the dates of the legs already in the booking
    private boolean isDepartureValid() {
        // selectedJourney must be set; its date string and time are parsed together into one Date
        // for comparison.
        Date selectedDepartureDate = FormatUtils.parseDateTime(selectedJourney.getDepartureDate().toStringES(),
                selectedJourney.getDepartureTime().toString());
        boolean result = true;
        // With no tariffs there is nothing to compare against, so any departure passes.
        if (getTariffs() == null) {
            return result;
        } else {
            if (getDirection().equalsIgnoreCase("I")) {
                if (getTariffs().size() > 1) {
                    ItineraryItem item = getTariffs().get(1);
                    if (item.getSeatType().equalsIgnoreCase("I"))
                        return result;
                    Date returnDepartureDate = FormatUtils.parseDateTime(item.getDestinationCode(), item.getOriginCode());
                    if (returnDepartureDate.compareTo(selectedDepartureDate) < 0 && item.isOnlineOnly()) {
                        result = true;
                    } else {
                        result = (returnDepartureDate.compareTo(selectedDepartureDate) < 0) ? false : true;
                    }
                    return result;
                } else
                    return result;
            } else if (getDirection().equalsIgnoreCase("V")) {
                // Direction V needs at least one tariff item and passes when the selection departs
                // at or after the first item's parsed date, so equal times pass; any other
                // direction always passes.
                ItineraryItem outBount = getTariffs().get(0);
                Date outboundDate = FormatUtils.parseDateTime(outBount.getDestinationCode(), outBount.getOriginCode());
                return selectedDepartureDate.compareTo(outboundDate) >= 0;
            } else {
                return true;
            }
        }
    }

    private void requestReturnJourneys() {
        returnJourneySubscriber.execute(executor);
    }

    /**
     * The four subscriptions are independent of each other, but all must exist before any execute
     * call.
     */
    private void subscribeAll() {
        subscribeOutboundAdd();
        subscribeReturnJourneys();
        subscribeOpenReturn();
        subscribeOutboundPackage();
    }

    /**
     * Does nothing until a journey has been selected and a list built. Otherwise it runs
     * toJourneyItems again, which stores the same list and rewrites isChange on each model, and
     * sends the rebuilt items to showAlerts.
     */
    public void refreshJourneyList() {
        if (selectedJourney != null && journeys != null) {
            getModel().showAlerts(toJourneyItems(journeys));
        }
    }

}
