/*
 * Drives the seat-selection screen: it loads a bus seat map, lets the user assign seats to
 * passengers on one or two decks, and saves the collected choices. changeSeatAt starts the seat
 * job. When its result is a round trip, the result binds the bus, passengers and flags and draws
 * the map; otherwise the bus's selected seats are added to seatSelections and then either
 * summarised or saved. Seat taps go through selectSeatForPassenger, which frees the passenger's
 * old seat, marks the new one and redraws it by index. onConfirm and showSeatsSummary turn the map
 * back into SeatModel lists appended to the caller's seatSelections. trackingModel is read without
 * a null check when confirming, continuing or picking, so the tracking job has to have delivered
 * it first.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import app.seatmap.ChangeSeatState;
import app.seatmap.SeatListHolder;

import app.seatselection.SaveSeatsUseCase;
import app.seatselection.SeatSelectionUseCase;

import app.changeseat.mapping.SeatViewModelListMapper;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import mapper.PaymentTypeMapper;

import injection.AppViewInjector;

import tracking.TrackingRequest;

import jobevents.Footer;
import jobevents.JobError;

import passengers.SelectorPassengerModel;

import passengers.PassengerMapper;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingResponse;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.modals.GrossPriceModal;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class SelectSeatPresenter
        extends SelectorPassengerPresenter<SelectSeatView>
        implements GrossPriceModal.Callback {

    /**
     * Passed to every execute call as the invoker of the jobs.
     */
    private final JobInvoker requestTag;
    private final EventJobExecution requestExecutor;
    /**
     * Seat job source; changeSeatAt sets the passenger index and position on it before each run.
     */
    private final SeatSelectionUseCase seatRepository;
    /**
     * Save job source; saveSeatSelection hands it the seat lists and the tracking model right
     * before bookingLoader runs.
     */
    private final SaveSeatsUseCase bookingRepository;
    private final SeatViewModelListMapper seatMapper;
    private final PaymentTypeMapper<PassengerModel, SelectorPassengerModel> passengerMapper;
    private JobExecution<ChangeSeatState> seatLoader;
    private JobExecution<BookingTrackingResponse> trackingLoader;
    private JobExecution<SeatListHolder> bookingLoader;

    /**
     * True for a two-deck bus; then the deck lists are the ones shown and edited, otherwise
     * seatViewModels is.
     */
    private boolean flexible;
    /**
     * Both deck lists hold the same objects as seatViewModels, so a seat changed through one list
     * is changed in the other too.
     */
    private final List<SeatViewModel> topDeckSeats = new ArrayList<>();
    private final List<SeatViewModel> bottomDeckSeats = new ArrayList<>();
    private List<SeatViewModel> seatViewModels;
    private SeatViewModel currentSeat;
    /**
     * Owned by the caller through setSeatSelections, with one inner list per bus; loads and
     * confirms append to it, and a failed save removes the last entry.
     */
    private List<List<SeatModel>> seatSelections;
    /**
     * Taken from response.isEditable(); false sends Confirm to the total-price check instead of
     * another map.
     */
    private boolean hasSeatMap = false;
    private JourneyType flowType;
    /**
     * Seat count from the response, passed only to showFlowType.
     */
    private int passengerPosition;
    /**
     * Zero-based; the view gets getPassengerNumber, which is one higher.
     */
    private final int passengerIndex;
    private boolean showingTopDeck;
    private final TrackingRequest trackingRequest;
    private BookingTrackingModel trackingModel;
    private BusModel bus;
    private List<SelectorPassengerModel> passengers;
    private List<SelectorPassengerModel> previousPassengers = new ArrayList<>();
    /**
     * Return-bus seats from the last response, read by restoreSeats; stays null until
     * checkSeatsChanged finds a return bus.
     */
    private List<SeatModel> selectedSeats;
    private boolean hasPreselectedSeat;
    private Double extraPrice;
    /**
     * The chained assignment starts both at 0.0; calculateTotalPrice rebuilds totalPrice from the
     * seat prices plus extraPrice.
     */
    private Double totalPrice = extraPrice = 0.0;
    /**
     * Analytics items for picked seats; selectPassengerSeat appends to it on each pick, and
     * onConfirm hands it to trackingModel.
     */
    public ArrayList<Bundle> analyticsBundles = new ArrayList<>();

    public SelectSeatPresenter(AppViewInjector viewInjector,
                               JobInvoker jobInvoker,
                               EventJobExecution eventExecutor,
                               SeatSelectionUseCase seatSelection,
                               SaveSeatsUseCase saveSeats,
                               PassengerMapper passengerMapper,
                               SeatViewModelListMapper seatViewModelMapper,
                               int passengerIndex,
                               TrackingRequest trackingRequest) {

        super(viewInjector);
        requestTag = jobInvoker;
        requestExecutor = eventExecutor;
        seatRepository = seatSelection;
        bookingRepository = saveSeats;
        seatMapper = seatViewModelMapper;
        // Wraps the passenger mapper so that a PassengerModel list maps to SelectorPassengerModel
        // entries.
        this.passengerMapper = new PaymentTypeMapper<>(passengerMapper);
        this.passengerIndex = passengerIndex;
        this.trackingRequest = trackingRequest;
        // The loaders are built here, so every trigger method can run them at any time after
        // construction.
        initLoaders();
    }

    private void forwardEvent(JobError jobError) {
        getModel().showSeatChangeEvent((Footer) jobError);
    }

    /**
     * Handles the seat job result. It first warns if any bus seat has the BUS_OCIO type. A round
     * trip then binds the data and draws the map. Otherwise the bus's selected seats join
     * seatSelections; if the response is editable, a summary with the passenger number and total
     * is shown, and if not, they are saved at once.
     */
    private void onSeatsLoaded(ChangeSeatState response) {
        showBusOcioWarning(response.getBus().getSeats());
        if (response.isRoundTrip()) {
            // This must run first, because the calls after it read bus, flexible, passengers and
            // flowType.
            bindSeatData(response);
            showDoubleDecker();
            showSeatMap();
            showSeatsState();
            checkSeatsChanged(response);
        } else {
            seatSelections.add(response.getBus().getSelectedSeats());
            if (response.isEditable()) {
                getModel().showSeatSummary(
                        getPassengerNumber(), seatSelections, calculateTotalPrice(), passengers);
            } else {
                saveSeatSelection();
            }
        }
    }

    /**
     * The save succeeded; the seats it returned are listed for the user.
     */
    private void onBookingLoaded(SeatListHolder holder) {
        List<SeatModel> seats = holder.getSeats();
        showSeatSelectionList(seats);
    }

    /**
     * Copies the outgoing and return flags from previousPassengers onto each new passenger with
     * the same unique key and the same name, ignoring case. A passenger with a null name keeps its
     * own flags. Selected becomes true if either flag is set: for example, an old entry with only
     * outgoing selected leaves the matching new one selected.
     */
    private void mergePreviousPassengers() {
        List<SelectorPassengerModel> merged = new ArrayList<>();
        if (!previousPassengers.isEmpty()) {
            for (SelectorPassengerModel newPassenger : passengers) {
                for (SelectorPassengerModel oldPassenger : previousPassengers) {
                    if (newPassenger.uniqueKey.isEquals(oldPassenger.uniqueKey)
                            && newPassenger.getName() != null &&
                            newPassenger.getName().equalsIgnoreCase(oldPassenger.getName())) {
                        newPassenger.setReturnSelected(oldPassenger.isReturnSelected());
                        newPassenger.setOutgoingSelected(oldPassenger.isOutgoingSelected());
                        newPassenger.setSelected(newPassenger.isOutgoingSelected() || newPassenger.isReturnSelected());
                    } else {
                        merged.add(oldPassenger);
                    }
                }
            }
        }
    }

    /**
     * Returns a new list with list added at the end, so the sublists passed in stay unchanged.
     */
    private List<List<SeatModel>> appendSeatList(List<List<SeatModel>> sublists, List<SeatModel> list) {
        List<List<SeatModel>> updatedSublists = new ArrayList<>(sublists);
        updatedSublists.add(list);
        return updatedSublists;
    }

    /**
     * Each seat whose seatInfo belongs to this passenger, matched by unique key, gives the
     * passenger its label and fare and marks the seat as assigned; if several seats match, the
     * last one wins.
     */
    private void applySeatsToPassenger(List<SeatViewModel> seats, SelectorPassengerModel passenger) {
        for (SeatViewModel seat : seats) {
            if (seat.seatInfo != null && seat.seatInfo.getPassenger().getUniqueKey().isEquals(passenger.uniqueKey)) {
                passenger.setSeatLabel(seat.getLabel());
                passenger.setSeatAssigned(true);
                applyFares(seat, passenger);
            }
        }
    }

    private int getPassengerNumber() {
        return passengerIndex + 1;
    }

    /**
     * Mirrors the leg flag of the current flow into the passenger's selected flag; in transfer
     * flows neither check matches and the flag is left as it is.
     */
    private void updatePassengerPrice(SelectorPassengerModel passenger) {
        if (isReturn()) {
            passenger.setSelected(passenger.isReturnSelected());
        }
        if (isOutgoing()) {
            passenger.setSelected(passenger.isOutgoingSelected());
        }
    }

    /**
     * Reapplies seat labels and fares to every passenger from whichever lists are on screen.
     */
    private void distributeSeatModels() {
        for (SelectorPassengerModel passenger : passengers) {
            if (flexible) {
                applySeatsToPassenger(topDeckSeats, passenger);
                applySeatsToPassenger(bottomDeckSeats, passenger);
            } else {
                applySeatsToPassenger(seatViewModels, passenger);
            }
        }
    }

    private void refreshSeatAt(int index) {
        getModel().refreshSeatItem(index);
    }

    private boolean hasMultiplePassengers() {
        return passengers.size() > 1;
    }

    /**
     * True only when a preselected seat exists and the first of the bus's selected seats is still
     * marked SELECTED on the map under the same label; checkAndConfirm then refuses to show the
     * total.
     */
    private boolean hasSelectedSeatOnMap() {
        if (hasPreselectedSeat && bus.getSelectedSeats() != null && !bus.getSelectedSeats().isEmpty()) {
            SeatModel seatModel = bus.getSelectedSeats().get(0);
            for (SeatViewModel seatViewModel : seatViewModels) {
                if (seatViewModel.getSeatType() == SeatType.SELECTED) {
                    if (seatViewModel.label != null && seatViewModel.label.equals(seatModel.getLabelNumber())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches a fare by comparing idPassenger with the passenger id as a string, so id 7 matches
     * "7"; if several fares match, the last price is kept.
     */
    private void applyFares(SeatViewModel seat, SelectorPassengerModel passenger) {
        for (PassengerFares price : seat.getPassengerFares()) {
            if (price.getIdPassenger().equals(String.valueOf(passenger.getPassengerId()))) {
                passenger.setSeatPrice(price.getGrossPriceSeat());
            }
        }
    }

    /**
     * Gives every passenger this seat's price before the picker opens, so each entry shows what
     * the seat would cost that passenger.
     */
    private void applyFaresToAll(SeatViewModel seat) {
        for (SelectorPassengerModel passenger : passengers) {
            applyFares(seat, passenger);
        }
    }

    private List<SelectorPassengerModel> mapPassengers(List<PassengerModel> passengers) {
        return passengerMapper.map(passengers);
    }

    /**
     * Builds the view models from the bus seats and splits them by deck when flexible. It then
     * restores passenger labels, fares and earlier leg flags before showing either the passenger
     * list or the single passenger's detail. The preselected seat is marked after that, so the
     * passengers do not carry its label until distributeSeatModels runs again.
     */
    private void showSeatMap() {
        seatViewModels = seatMapper.map(bus.getSeats());
        if (flexible) {
            splitSeatsByDeck();
        }
        distributeSeatModels();
        mergePreviousPassengers();
        if (hasMultiplePassengers()) {
            getModel().showPassengersList(passengers);
        } else {
            updatePassengerPrice(passengers.get(0));
            getModel().showPassengerSeatDetail(passengers.get(0));
        }
        if (hasPreselectedSeat && bus.getSelectedSeats() != null && !bus.getSelectedSeats().isEmpty()) {
            selectPreselectedSeat();
        }
    }

    /**
     * Current passengers are added to previousPassengers, so the view gets everyone seen so far.
     * The local selectedSeats hides the field of the same name, and a null seat list is shown as
     * empty.
     */
    private void showSeatSelectionList(List<SeatModel> seats) {
        if (passengers != null) {
            previousPassengers.addAll(passengers);
        }
        ArrayList<SeatModel> selectedSeats = seats != null ? new ArrayList<>(seats) : new ArrayList<>();
        getModel().showSeatSelectionList(true, selectedSeats, calculateTotalPrice(), previousPassengers);
    }

    /**
     * currentSeat must already be set; selectSeatForPassenger does that.
     */
    private void showPassengerSeat() {
        getModel().showPassengerSeatPicker(passengers, currentSeat.label);
    }

    /**
     * Acts only when a return bus exists and stores its selected seats for restoreSeats. If they
     * contain every selected seat of the outgoing bus, judged by SeatModel equality, the warning
     * is hidden and the already-selected notice is shown; otherwise the not-selected notice is
     * shown.
     */
    private void checkSeatsChanged(ChangeSeatState response) {
        if (response.getReturnBus() != null) {
            selectedSeats = response.getReturnBus().getSelectedSeats();
            boolean areEquals = selectedSeats.containsAll(response.getBus().getSelectedSeats());
            if (areEquals) {
                getModel().hideSeatsWarning();
                getModel().showSeatsAlreadySelected();
            } else {
                getModel().showSeatNotSelected();
            }
        }
    }

    /**
     * Frees every seat held by this passenger: a blocked seat goes back to BUS_OCIO and any other
     * seat to FREE. Each freed seat is redrawn at its index in this list.
     */
    private void deselectSeatFromList(List<SeatViewModel> seats, SelectorPassengerModel passenger) {
        for (SeatViewModel seat : seats) {
            if (seat.matchesUniqueKey(passenger.uniqueKey)) {
                seat.clearSeatInfo();
                if (seat.getBlocked()) {
                    seat.setSeatType(SeatType.BUS_OCIO);
                } else {
                    seat.setSeatType(SeatType.FREE);
                }
                int index = seats.indexOf(seat);
                refreshSeatAt(index);
            }
        }
    }

    private void deselectSeat(SelectorPassengerModel passenger) {
        if (flexible) {
            deselectSeatFromList(topDeckSeats, passenger);
            deselectSeatFromList(bottomDeckSeats, passenger);
        } else {
            deselectSeatFromList(seatViewModels, passenger);
        }
    }

    /**
     * The use case takes its input through a setter, so it is primed immediately before the job
     * runs.
     */
    private void saveSeatSelection() {
        bookingRepository.setSeatsAndTracking(seatSelections, trackingModel);
        bookingLoader.execute(requestTag);
    }

    /**
     * Reapplies a restored seat to the on-screen seat with the same label, as if it had been
     * tapped for the passenger stored on the restored seat.
     */
    private void updateSeatInLists(List<SeatViewModel> seats, SeatViewModel seat) {
        for (SeatViewModel viewModel : seats) {
            if (viewModel.label != null && viewModel.label.equals(seat.label)) {
                selectSeatForPassenger(viewModel, seat.seatInfo);
            }
        }
    }

    /**
     * Numbers the passengers from 1 in list order, so three passengers get 1, 2 and 3.
     */
    private void numberPassengers(List<SelectorPassengerModel> passengers) {
        int count = 1;
        for (SelectorPassengerModel passenger : passengers) {
            passenger.setPosition(count);
            count++;
        }
    }

    /**
     * Finds the first seat whose label matches the bus's first selected seat. It marks that seat
     * SELECTED, sets its first fare's gross price to zero and assigns it to the first passenger.
     */
    private void selectPreselectedSeat() {
        SeatModel seatModel = bus.getSelectedSeats().get(0);
        for (SeatViewModel seat : seatViewModels) {
            if (seat.label != null && seat.label.equals(seatModel.getLabelNumber())) {
                seat.seatType = SeatType.SELECTED;
                if (seat.getPassengerFares() != null && !seat.getPassengerFares().isEmpty()) {
                    seat.getPassengerFares().get(0).setGrossPriceSeat(0.);
                }
                if (passengers != null && !passengers.isEmpty()) {
                    seat.setSeatInfo(passengers.get(0));
                }
                break;
            }
        }
    }

    /**
     * Each loader is built only once; trackingLoader has to finish before any path that reads
     * trackingModel.
     */
    private void initLoaders() {
        initSeatLoader();
        initBookingLoader();
        initTrackingLoader();
    }

    /**
     * isExchangeAllowed sets hasPreselectedSeat, and isEditable sets hasSeatMap.
     */
    private void bindSeatData(ChangeSeatState response) {
        bus = response.getBus();
        flowType = response.getViewModel();
        passengerPosition = response.getSeatCount();
        hasSeatMap = response.isEditable();
        passengers = mapPassengers(response.getPassengers());
        flexible = response.isFlexible();
        hasPreselectedSeat = response.isExchangeAllowed();
    }

    private void initTrackingLoader() {
        trackingLoader = new JobExecution<BookingTrackingResponse>(trackingRequest)
                .withExecutor(requestExecutor)
                .onResult(trackingResponse -> onTrackingLoaded(trackingResponse));
    }

    /**
     * Footer events go to the view as seat-change events, errors go to showError, and the result
     * goes to onSeatsLoaded.
     */
    private void initSeatLoader() {
        seatLoader = new JobExecution<ChangeSeatState>(seatRepository)
                .withExecutor(requestExecutor)
                .onEvent(Footer.class, jobEvent -> forwardEvent(jobEvent))
                .onEvent(JobError.class, jobError -> forwardSeatError(jobError))
                .onResult(response -> onSeatsLoaded(response));
    }

    /**
     * On failure, the error is shown and the seat list it tried to save is dropped.
     */
    private void initBookingLoader() {
        bookingLoader = new JobExecution<SeatListHolder>(bookingRepository)
                .withExecutor(requestExecutor)
                .onEvent(JobError.class, jobError -> onBookingFailed(jobError))
                .onResult(holder -> onBookingLoaded(holder));
    }

    private void updateButtons() {
        // With a preselected seat and a further map, the default state is shown. The last bus (no
        // further map, as a seat change's bus) and transfers get the preselected state, whose
        // Confirm saves or goes on to the next bus, and
        // outgoing gets the return label. A plain return flow leaves the buttons unchanged.
        if (hasPreselectedSeat && hasSeatMap) {
            getModel().clearSeatState();
            getModel().showDefaultState();
        } else if (!hasSeatMap || isOutgoingTransfer() || isReturnTransfer()) {
            getModel().clearSeatState();
            getModel().showPreselectedState();
        } else if (isOutgoing()) {
            getModel().clearSeatState();
            getModel().showReturnLabel();
        }
    }

    /**
     * The map always opens on the top deck, and the continue controls depend on the passenger
     * count.
     */
    private void showSeatsState() {
        showFlowLabel();
        showRoute();
        setDeckSeats(true);
        updateButtons();
        showContinueButton();
    }

    private void showDoubleDecker() {
        getModel().setDoubleDeckerVisible(flexible);
    }

    private void forwardSeatError(JobError jobError) {
        getModel().showError(jobError);
    }

    private void onBookingFailed(JobError jobError) {
        getModel().showError(jobError);
        // Removes the list appended by onConfirm or onSeatsLoaded just before the save, so
        // seatSelections goes back to what it held before that attempt.
        seatSelections.remove(seatSelections.size() - 1);
    }

    /**
     * Redraws by index within the deck currently shown when flexible; setDeckSeats records which
     * deck that is.
     */
    private void selectSeat(SelectorPassengerModel passenger) {
        currentSeat.setSeatInfo(passenger);
        currentSeat.setSeatType(SeatType.SELECTED);
        if (flexible) {
            if (showingTopDeck) {
                refreshSeatAt(topDeckSeats.indexOf(currentSeat));
            } else {
                refreshSeatAt(bottomDeckSeats.indexOf(currentSeat));
            }
        } else {
            refreshSeatAt(seatViewModels.indexOf(currentSeat));
        }
    }

    /**
     * With several passengers this also flags the tracking model as coming from an additional
     * service, so trackingModel must be loaded by then.
     */
    private void showContinueButton() {
        if (hasMultiplePassengers()) {
            trackingModel.setChangeFromAditionalService(true);
            getModel().showNextPassenger();
            getModel().showMultiplePassengers();
        } else {
            getModel().hideSingleButton();
            getModel().showNextButton();
        }
    }

    private void splitSeatsByDeck() {
        topDeckSeats.clear();
        bottomDeckSeats.clear();
        // Category "2" marks the bottom deck; corridor cells stay on the deck of the seat before them
        boolean bottomDeck = false;
        for (SeatViewModel seat : seatViewModels) {
            // Seats without a category keep the deck of the seat before them. For example,
            // categories "1", corridor, "2" and null give top, top, bottom, bottom, and a leading
            // seat without a category lands on the top deck.
            if (seat.getCategory() != null && seat.seatType != SeatType.BUS_CORRIDOR) {
                bottomDeck = seat.getCategory().equals("2");
            }
            if (bottomDeck) {
                bottomDeckSeats.add(seat);
            } else {
                topDeckSeats.add(seat);
            }
        }
    }

    /**
     * Records which deck is showing, so selectSeat looks up the redraw index in the matching list.
     */
    private void setDeckSeats(boolean topDeck) {
        showingTopDeck = topDeck;
        if (flexible) {
            if (topDeck) {
                getModel().showSeatMap(topDeckSeats);
            } else {
                getModel().showSeatMap(bottomDeckSeats);
            }
        } else {
            getModel().showSeatMap(seatViewModels);
        }
    }

    /**
     * Sums the seat prices of all passengers and adds extraPrice. For example, 2.5 and 3.0 with an
     * extra of 1.0 give 6.5. The sum is stored in totalPrice, and getTotalPriceText and
     * getTrackingModelWithPrices read that stored value.
     */
    private Double calculateTotalPrice() {
        totalPrice = 0.;
        if (passengers != null) {
            for (SelectorPassengerModel passenger : passengers) {
                totalPrice = totalPrice + passenger.getSeatPrice();
            }
        }
        totalPrice = totalPrice + extraPrice;
        return totalPrice;
    }

    /**
     * Outgoing and return flows get fixed labels; any other flow, such as a transfer, gets its
     * flow type and seat count.
     */
    private void showFlowLabel() {
        if (isOutgoing()) {
            getModel().showOutgoingLabel();
        } else if (isReturn()) {
            getModel().showPreallocatedSeats();
        } else {
            getModel().showFlowType(flowType, passengerPosition);
        }
    }

    /**
     * Sets the leg flag for the current flow, frees any seat the passenger held, puts the
     * passenger on currentSeat, and reapplies labels and fares to everyone.
     */
    private void selectPassengerSeat(SelectorPassengerModel passenger) {
        if (isOutgoing()) {
            passenger.setOutgoingSelected(true);
        }
        if (isReturn()) {
            passenger.setReturnSelected(true);
        }
        passenger.setSelected(true);
        // Freeing must come before selecting: deselectSeat clears every seat that matches this
        // passenger, which would include the new seat if it were already assigned.
        deselectSeat(passenger);
        selectSeat(passenger);
        distributeSeatModels();

        // Except when changing a ticket, one analytics item is added per passenger with a selected
        // leg; the outgoing bundle is used first, and the return bundle only if the outgoing one
        // does not apply. Items from earlier picks stay in the list.
        if (!trackingModel.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            for (SelectorPassengerModel selectorPassengerModel : passengers) {
                if (selectorPassengerModel.isOutgoingSelected() && trackingModel.getOutgoingItemBundle() != null) {
                    Bundle bundle = trackingModel.getOutgoingItemBundle();
                    analyticsBundles.add(analytics.buildSeatChangeItem(bundle, selectorPassengerModel.getSeatPrice(), analytics.getPassengerTypeLabel(String.valueOf(selectorPassengerModel.getPassenger().getTypePassenger()))));
                    continue;
                }
                if (selectorPassengerModel.isReturnSelected() && trackingModel.getIngoingItemBundle() != null) {
                    Bundle bundle = trackingModel.getIngoingItemBundle();
                    analyticsBundles.add(analytics.buildSeatChangeItem(bundle, selectorPassengerModel.getSeatPrice(), analytics.getPassengerTypeLabel(String.valueOf(selectorPassengerModel.getPassenger().getTypePassenger()))));
                }
            }
        }

        if (hasMultiplePassengers()) {
            getModel().showPassengersList(passengers);
        } else {
            updatePassengerPrice(passengers.get(0));
            getModel().showPassengerSeatDetail(passenger);
        }
    }

    /**
     * Shows the warning only once, even when several seats are BUS_OCIO.
     */
    private void showBusOcioWarning(List<SeatModel> selectedSeats) {
        for (SeatModel seat : selectedSeats) {
            if (seat.getType() == SeatType.BUS_OCIO) {
                getModel().showBusOcioWarningMessage();
                break;
            }
        }
    }

    private void showRoute() {
        getModel().showOriginAndDestination(bus.getOriginName(), bus.getDestinationName());
    }

    private void onTrackingLoaded(BookingTrackingResponse trackingResponse) {
        trackingModel = trackingResponse.getModel();
    }

    /**
     * Pushes the last computed totalPrice into the tracking model before returning it.
     */
    public BookingTrackingModel getTrackingModelWithPrices() {
        trackingModel.updatePrices(totalPrice);
        return trackingModel;
    }

    public BookingTrackingModel getTrackingModel() {
        return trackingModel;
    }

    /**
     * Turns every on-screen seat back into a SeatModel, appends the result to seatSelections,
     * attaches the analytics items and starts the save. It then reports a purchase to the view
     * without waiting for the save result.
     */
    @Override
    public void onConfirm() {
        List<SeatModel> seatSelection;
        if (flexible) {
            // seats is a copy, so topDeckSeats keeps only the top-deck seats.
            List<SeatViewModel> seats = new ArrayList<>(topDeckSeats);
            seats.addAll(bottomDeckSeats);
            seatSelection = seatMapper.reverse(seats);
        } else {
            seatSelection = seatMapper.reverse(seatViewModels);
        }
        seatSelections.add(seatSelection);
        trackingModel.setItemsForChangeSeat(analyticsBundles);
        saveSeatSelection();
        getModel().showTrackingResult(true, trackingModel);
    }

    /**
     * Reads the stored total, which is 0.0 until calculateTotalPrice has run.
     */
    public String getTotalPriceText() {
        return totalPrice.toString();
    }

    /**
     * Each flow check compares flowType with a single JourneyType; before the first load flowType
     * is null, so all four checks are false.
     */
    public boolean isOutgoing() {
        return flowType == JourneyType.TYPE_OUTGOING;
    }

    public boolean isOutgoingTransfer() {
        return flowType == JourneyType.TYPE_OUTGOING_TRANSFER;
    }

    public boolean isReturn() {
        return flowType == JourneyType.TYPE_RETURN;
    }

    public boolean isReturnTransfer() {
        return flowType == JourneyType.TYPE_RETURN_TRANSFER;
    }

    public void showSeatsSummary(List<List<SeatModel>> sublists) {
        // On the last bus (no further seat map) Confirm asks to confirm the total and saves. The
        // caller's sublists are not modified, because appendSeatList copies them.
        if (!hasSeatMap) {
            checkAndConfirm();
        } else {
            // Adds this bus's passengers so the confirmation lists everyone across buses; each
            // call adds them again.
            previousPassengers.addAll(passengers);
            List<SeatModel> seatList;
            if (flexible) {
                List<SeatViewModel> seats = new ArrayList<>(topDeckSeats);
                // seats is a copy, so topDeckSeats keeps only the top-deck seats.
                seats.addAll(bottomDeckSeats);
                seatList = seatMapper.reverse(seats);
            } else {
                seatList = seatMapper.reverse(seatViewModels);
            }
            sublists = appendSeatList(sublists, seatList);
            getModel().showConfirmation(getPassengerNumber(), sublists, calculateTotalPrice(), previousPassengers, analyticsBundles);
        }
    }

    /**
     * Runs the tracking job, whose result sets trackingModel; onModelUpdated calls this.
     */
    public void cancelSeatRequests() {
        trackingLoader.execute(requestTag);
    }

    /**
     * position is sent with passengerIndex to the seat use case before the job runs; the result
     * arrives in onSeatsLoaded.
     */
    public void changeSeatAt(final int position) {
        seatRepository.setTicketAndOrder(passengerIndex, position);
        seatLoader.execute(requestTag);
    }

    /**
     * Reselects each stored return-bus seat on the current map by label; selectedSeats must have
     * been set by checkSeatsChanged.
     */
    public void restoreSeats() {
        List<SeatViewModel> restoredSeats = seatMapper.map(selectedSeats);
        for (SeatViewModel seat : restoredSeats) {
            if (flexible) {
                updateSeatInLists(topDeckSeats, seat);
                updateSeatInLists(bottomDeckSeats, seat);
            } else {
                updateSeatInLists(seatViewModels, seat);
            }
        }
    }

    /**
     * Entry point for a seat tap. With several passengers and none given, every passenger gets
     * this seat's price and a picker is shown. With a single passenger, that passenger is used
     * whatever was passed in.
     */
    public void selectSeatForPassenger(SeatViewModel seat, SelectorPassengerModel passenger) {
        currentSeat = seat;
        numberPassengers(passengers);
        if (hasMultiplePassengers()) {
            if (passenger == null) {
                applyFaresToAll(currentSeat);
                showPassengerSeat();
            } else {
                selectPassengerSeat(passenger);
            }
        } else {
            selectPassengerSeat(passengers.get(0));
        }
    }

    /**
     * Stores the caller's list itself, so later addAll calls write into that list.
     */
    public void setPreviousPassengers(List<SelectorPassengerModel> previousPassengers) {
        this.previousPassengers = previousPassengers;
    }

    /**
     * Must be called before a seat load, because onSeatsLoaded and onConfirm add to this list.
     */
    public void setSeatSelections(List<List<SeatModel>> sublists) {
        seatSelections = sublists;
    }

    /**
     * Replaces any bundles built so far with bundles converted from the given items.
     */
    public void setAnalyticsBundles(ArrayList<SeatAnalyticsItem> analyticsItems) {
        analyticsBundles = analytics.toSeatItemBundles(analyticsItems);
    }

    public void setExtraPrice(Double extraPrice) {
        this.extraPrice = extraPrice;
    }

    @Override
    protected void onModelUpdated() {
        cancelSeatRequests();
    }

    @Override
    public void selectPassenger(SelectorPassengerModel passengerModel) {
        // Loading is shown before the chosen passenger is assigned to currentSeat.
        getModel().showLoading();
        selectPassengerSeat(passengerModel);
    }

    @Override
    public void onCancel() {
        // Clears the selected analytics items and then reports no purchase.
        trackingModel.setItemsSelected(new ArrayList<Bundle>());
        getModel().showTrackingResult(false, trackingModel);
    }

    public void showTopDeck() {
        setDeckSeats(true);
    }

    public void showBottomDeck() {
        setDeckSeats(false);
    }

    /**
     * Shows an error while the preselected seat is still selected on the map; otherwise shows a
     * freshly computed total.
     */
    public void checkAndConfirm() {
        if (hasSelectedSeatOnMap()) {
            getModel().showSelectedSeatError();
        } else getModel().showTotalPrice(calculateTotalPrice());
    }
}
