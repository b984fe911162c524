/*
 * Runs the ticket detail screen. It loads the tickets for the chosen option, shows them, saves
 * them quietly and merges real-time info into them, and on request builds QR codes, open-return
 * dates and the continue check. The constructor creates each backend call once as a JobExecution
 * that binds a use case to callbacks in this class, and every run goes through the shared
 * JobInvoker. setSelectedOption must come before loadTickets, fetchRealTimeInfo or persistTickets,
 * because all three read its code. The tickets list is shared state: the load callbacks fill it,
 * and tap handling, date building and onContinueClicked read it.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import android.util.Log;

import app.login.usecase.CurrentUserCallable;
import app.factory3.DateRangeFactory;
import app.holders.UriHolder;
import injection.AppViewInjector;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;
import app.booking.tasks.PassbookSaveCallable;
import app.tickets.GetTicketsByLocatorCall;
import app.tickets.JourneySummaryCallable;
import app.tickets.TicketRealTimeInfoCall;
import app.tickets.TicketsCallable;
import app.mapper2.TicketMapper;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.tickets.domain.models.OpenReturnModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsResponse;

import mappers.ListMapper;
import mapper.PaymentTypeMapper;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import datetime.DateTimeService;

import jobevents.Footer;
import jobevents.JobError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selection.SelectionUseCase;

import openreturn.OpenReturnResult;

import tickets.ui.TicketPagerAdapter;

import app.travel.dates.TripDates;

public class DetailTicketPresenter extends BasePresenter<DetailTicketView> implements TicketPagerAdapter.TicketPagerListener {
    /**
     * Passed to every execute and executeQuietly call, so all loaders run under the same invoker.
     */
    private final JobInvoker lifecycle;

    private final TicketMapper ticketMapper;
    /**
     * Turns the TicketModel list into ItineraryItems for showTickets. journeyFilter goes the other
     * way and turns a selection back into models for the QR request.
     */
    private final PaymentTypeMapper<TicketModel, ItineraryItem> ticketMapList;
    private final ListMapper<TicketModel, ItineraryItem> journeyFilter;
    private final DateRangeFactory openReturnUseCase;

    private final TicketsCallable ticketsRepository;
    /**
     * Acts as the clock and the date parser in buildDateRequest.
     */
    private final DateTimeService extrasRepository;
    private final SelectionUseCase selectionUseCase;
    private final GetTicketsByLocatorCall ticketsStorage;
    private final EventJobExecution errorHandler;
    private final TicketRealTimeInfoCall realTimeUseCase;
    private final JourneySummaryCallable persistUseCase;
    private final PassbookSaveCallable qrCodeRepository;
    private final CurrentUserCallable userUseCase;

    /**
     * Holds the last selection sent for a QR code. onQrCodeUpdated sets it to null, so a later
     * confirmSelection reports no selection until a new one is applied.
     */
    private List<ItineraryItem> selectedJourneys;
    private ChoiceItem selectedOption;
    private UserModel user;
    /**
     * Stays null until a load callback runs. Methods that index it by position need a load to have
     * filled it first.
     */
    private List<TicketModel> tickets;

    /**
     * Set by loadUser(true) so that onUserLoaded shows the user data once and then clears the
     * flag. Background loads only cache the user.
     */
    private boolean userRequested = false;
    /**
     * Set when ticket loading fails with a Footer error. While it is set, updateView reports a
     * retry success and onContinueClicked stops with a persist error.
     */
    private boolean retryRequested = false;

    private JobExecution<TicketsResponse> ticketsResponseLoader;

    private JobExecution<ArrayList<TicketModel>> ticketListLoader;

    private JobExecution<ArrayList<TicketRealTimeInfoModel>> realTimeInfoLoader;

    private JobExecution<UriHolder> qrCodeLoader;

    private JobExecution<TicketsResponse> persistLoader;

    private JobExecution<UserModel> userLoader;

    private JobExecution<OpenReturnResult> openReturnLoader;

    public DetailTicketPresenter(AppViewInjector appViewInjector,
                                 JobInvoker lifecycle,
                                 TicketsCallable ticketsRepository,
                                 EventJobExecution errorHandler,
                                 SelectionUseCase selectionUseCase,
                                 PassbookSaveCallable qrCodeRepository,
                                 DateRangeFactory openReturnUseCase,
                                 DateTimeService extrasRepository,
                                 JourneySummaryCallable persistUseCase,
                                 TicketRealTimeInfoCall realTimeUseCase,
                                 CurrentUserCallable userUseCase,
                                 GetTicketsByLocatorCall ticketsStorage) {
        super(appViewInjector);

        this.lifecycle = lifecycle;

        this.errorHandler = errorHandler;

        this.ticketsRepository = ticketsRepository;

        this.qrCodeRepository = qrCodeRepository;

        this.selectionUseCase = selectionUseCase;

        // ticketMapper is shared by ticketMapList, findMatchingTickets and onServiceMoreClicked.
        // journeyFilter gets its own TicketMapper instance.
        this.ticketMapper = new TicketMapper();
        this.ticketMapList = new PaymentTypeMapper<>(ticketMapper);
        this.journeyFilter = new ListMapper<>(new TicketMapper());

        this.openReturnUseCase = openReturnUseCase;

        this.extrasRepository = extrasRepository;

        this.persistUseCase = persistUseCase;

        this.realTimeUseCase = realTimeUseCase;

        this.userUseCase = userUseCase;

        this.ticketsStorage = ticketsStorage;

        // The loaders are built here so the public methods can run them at once. They do not
        // depend on each other, so their order does not matter.
        initTicketsResponseLoader();
        initOpenReturnLoader();
        initQrCodeLoader();
        initPersistLoader();
        initRealTimeInfoLoader();
        initUserLoader();
        initTicketListLoader();
    }

    @Override
    protected void onModelUpdated() {
    }

    private void showError(JobError error) {
        Log.e("DetailTicketPresenter", error.toString());
    }

    /**
     * Keeps each item whose seat type equals the selected item's and whose route isSameRoute
     * reports as the same, and maps it back to a TicketModel. For example, items with seats A, A,
     * B on one route and a selected A give two tickets. With no matches the list is empty.
     */
    private List<TicketModel> findMatchingTickets(List<ItineraryItem> items, ItineraryItem selectedItem) {
        List<TicketModel> matchingTickets = new ArrayList<>();
        for (ItineraryItem item : items)
            if (item.getSeatType().equals(selectedItem.getSeatType()) && item.isSameRoute(selectedItem))
                matchingTickets.add(ticketMapper.reverseMap(item));

        return matchingTickets;
    }

    /**
     * Passes the first ticket's departure date, parsed as dd/MM/yyyy, as the first and third
     * arguments. The second is today moved on by add(6). An empty tickets list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private TripDates buildDateRequest() {
        Date today = extrasRepository.now();
        return openReturnUseCase.create(extrasRepository.parse(tickets.get(0).getDepartureDate(), "dd/MM/yyyy"),
                extrasRepository.from(today).add(6).toDate(),
                extrasRepository.parse(tickets.get(0).getDepartureDate(), "dd/MM/yyyy"),
                null);
    }

    /**
     * Reached through Footer errors from ticket loading. It points the stored-ticket lookup at the
     * option's code and reloads from there, and the result arrives in onTicketsLoaded.
     */
    private void onPersistError(JobError error) {
        retryRequested = true;
        ticketsStorage.setLocator(selectedOption.getCode());
        ticketListLoader.execute(lifecycle);
    }

    /**
     * Clears the selection before showing the code, so the next confirmation needs a fresh
     * selection.
     */
    private void onQrCodeUpdated(UriHolder requestUri) {
        selectedJourneys = null;
        getModel().showQrCode(requestUri.getUri());
    }

    private void initTicketListLoader() {
        ticketListLoader = new JobExecution<>(ticketsStorage)
                .onSuccess(this::onTicketsLoaded)
                .withErrorHandler(errorHandler);
    }

    private void initTicketsResponseLoader() {
        // Footer failures fall back to the stored tickets, JobError failures are shown by the
        // view, and any other failure is left to errorHandler.
        ticketsResponseLoader = new JobExecution<TicketsResponse>(ticketsRepository)
                .onSuccess(this::onTicketsResponse)
                .onError(JobError.class, this::onLoadError)
                .onError(Footer.class, this::onPersistError)
                .withErrorHandler(errorHandler);
    }

    private void initRealTimeInfoLoader() {
        realTimeInfoLoader = new JobExecution<>(realTimeUseCase)
                .onSuccess(this::onRealTimeInfoLoaded)
                .withErrorHandler(errorHandler);
    }

    private void initPersistLoader() {
        // A failed save is only logged through showError and nothing is shown to the user.
        persistLoader = new JobExecution<TicketsResponse>(persistUseCase)
                .onSuccess(this::onPersistSuccess)
                .onError(JobError.class, this::showError)
                .withErrorHandler(errorHandler);
    }

    private void initQrCodeLoader() {
        qrCodeLoader = new JobExecution<UriHolder>(qrCodeRepository)
                .withErrorHandler(errorHandler)
                .onSuccess(this::onQrCodeUpdated);
    }

    private void initOpenReturnLoader() {
        openReturnLoader = new JobExecution<OpenReturnResult>(selectionUseCase)
                .onSuccess(this::onOpenReturnLoaded)
                .withErrorHandler(errorHandler);
    }

    private void initUserLoader() {
        userLoader = new JobExecution<UserModel>(userUseCase)
                .withErrorHandler(errorHandler)
                .onSuccess(this::onUserLoaded);
    }

    /**
     * An empty list skips both the redraw and the save.
     */
    private void refreshTicketsView() {
        if (!tickets.isEmpty()) {
            updateView();
            persistTickets();
        }
    }

    /**
     * Maps the whole list again on every call, so a real-time merge redraws every ticket.
     */
    private void updateView() {
        getModel().showTickets(ticketMapList.map(tickets));
        getModel().showContent();
        getModel().hideLoading();

        if (retryRequested) getModel().showRetrySuccess();
    }

    /**
     * Ignores the result. The dates shown come from the tickets through buildDateRequest.
     */
    private void onOpenReturnLoaded(OpenReturnResult result) {
        getModel().showOpenReturnDate(buildDateRequest());
    }

    /**
     * An empty reload still replaces tickets but leaves the screen as it was.
     */
    private void onTicketsLoaded(ArrayList<TicketModel> items) {
        tickets = items;
        if (!items.isEmpty()) updateView();
    }

    /**
     * tickets is replaced even when the response has no tickets. With tickets, it redraws and
     * saves, then fetches real-time info quietly unless every ticket is cancelled. Otherwise it
     * shows the empty state.
     */
    private void onTicketsResponse(TicketsResponse response) {
        tickets = response.getTickets();
        if (response.hasTickets()) {
            refreshTicketsView();
            if (!response.isAllCancelled()) fetchRealTimeInfo(false);
        } else getModel().showEmptyState();
    }

    /**
     * Attaches an entry to each ticket whose direction matches and whose sequential text equals
     * the traveler number as a string. Traveler 2 matches "2" but not "02", and a later matching
     * entry overwrites an earlier one. The view is redrawn even when nothing matched.
     */
    private void onRealTimeInfoLoaded(ArrayList<TicketRealTimeInfoModel> realTimes) {
        for (TicketModel ticket : tickets) {
            for (TicketRealTimeInfoModel realTimeInfo : realTimes) {
                if (ticket.getDirection().equals(realTimeInfo.getDirection()) && ticket.getSequential().equals(String.valueOf(realTimeInfo.getTravelerNumber())))
                    ticket.setRealTimeInfo(realTimeInfo);
            }
        }
        updateView();
    }

    /**
     * The user is cached for onContinueClicked whatever the flag says.
     */
    private void onUserLoaded(UserModel userModel) {
        this.user = userModel;
        if (userRequested) {
            userRequested = false;
            getModel().showUserData(userModel.getFullName(), userModel.getDocumentIdentityUserModel().getValue());
        }
    }

    private void onPersistSuccess(TicketsResponse response) {
        Log.d("DetailTicketPresenter", "successPersistTickets");
    }

    private boolean isTicketCancelled(int ticketIndex) {
        return tickets.get(ticketIndex).isCancelledMark();
    }

    private boolean isTicketExpired(int ticketIndex) {
        return tickets.get(ticketIndex).expired();
    }

    private boolean isOpenReturn(int ticketIndex) {
        return OpenReturnModel.isOpenReturn(tickets.get(ticketIndex).getJourneyDate());
    }

    /**
     * Checks open return, then expired, then cancelled, stopping at the first true. All three lead
     * to the same cancelled-ticket message.
     */
    private boolean isTicketUnavailable(int ticketIndex) {
        return isOpenReturn(ticketIndex) || isTicketExpired(ticketIndex) || isTicketCancelled(ticketIndex);
    }

    private void onLoadError(JobError error) {
        getModel().showError(error);
    }

    // API

    public void loadTickets() {
        // Sets the request from the option's code and name before running, so the loader uses the
        // current option.
        ticketsRepository.setRequest(selectedOption.getCode(), selectedOption.getName());
        ticketsResponseLoader.execute(lifecycle);
    }

    /**
     * A user-started refresh runs with execute. The automatic one after a load uses
     * executeQuietly.
     */
    public void fetchRealTimeInfo(boolean fromUser) {
        realTimeUseCase.setLocator(selectedOption.getCode());
        if (fromUser) realTimeInfoLoader.execute(lifecycle);
        else realTimeInfoLoader.executeQuietly(lifecycle);
    }

    public void loadUser(boolean fromUser) {
        userRequested = fromUser;
        userLoader.execute(lifecycle);
    }

    public void onTicketTapped(int ticketIndex) {
        if (isTicketUnavailable(ticketIndex)) getModel().showCancelledTicket();
        else getModel().showExtrasSelector();
    }

    public void confirmSelection() {
        if (selectedJourneys == null)
            getModel().showNoSelection();
        else
            applySelection(selectedJourneys);
    }

    /**
     * Stores the selection, maps it back to ticket models for the QR request, and shows the code
     * in onQrCodeUpdated.
     */
    public void applySelection(List<ItineraryItem> selected) {
        selectedJourneys = selected;
        qrCodeRepository.setTickets(journeyFilter.reverseMap(selected));
        qrCodeLoader.execute(lifecycle);
    }

    /**
     * Runs quietly, and onPersistSuccess only logs the success.
     */
    public void persistTickets() {
        persistUseCase.setRequest(selectedOption.getCode(), selectedOption.getName());
        persistLoader.executeQuietly(lifecycle);

    }

    public void setSelectedOption(ChoiceItem selectedOption) {
        this.selectedOption = selectedOption;
    }

    /**
     * With a retry pending it stops at the persist error. Otherwise the first ticket's card
     * decides: "0" or the user's own card number shows a match, and a null, empty or other card
     * asks for that ticket's passenger DNI. With no user or no tickets it shows a match.
     */
    public void onContinueClicked() {
        if (retryRequested) {
            getModel().showPersistError();
            return;
        }
        if (user != null && tickets != null && !tickets.isEmpty()) {
            String cardNumber = tickets.get(0).getBusPlusCardNumber();
            if (cardNumber != null && !cardNumber.isEmpty() && (cardNumber.equals("0") || cardNumber.equals(user.getCardNumber())))
                getModel().showCardMatched();
            else
                getModel().showDniRequired(tickets.get(0).getPassengerDni());
        } else {
            getModel().showCardMatched();
        }
    }

    @Override
    public void onAlertShown() {
        getModel().showConditions();
    }

    @Override
    public void onWalletAdded() {
        // Reuses the last applied selection, so it reports no selection if that selection has
        // already been used for a QR code.
        confirmSelection();
    }

    @Override
    public void onServiceMoreClicked(List<ItineraryItem> items, int ticketPosition) {
        // The selected item plus every item with the same seat and route are sent as a
        // CLOSE_OPEN_RETURN selection. The result reaches onOpenReturnLoaded.
        TicketModel selectedItem = ticketMapper.reverseMap(items.get(ticketPosition));
        List<TicketModel> matchingTickets = findMatchingTickets(items, items.get(ticketPosition));

        selectionUseCase.setSelection(matchingTickets, selectedItem, TypeJourney.CLOSE_OPEN_RETURN);
        openReturnLoader.execute(lifecycle);
    }

    @Override
    public void onTicketClicked(ItineraryItem item) {
        getModel().showTicketDetail(item);
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to the view as a message instead of opening it here.
        getModel().showMessage(url);
    }
}
