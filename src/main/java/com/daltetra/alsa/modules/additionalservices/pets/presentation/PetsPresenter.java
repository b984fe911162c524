/*
 * Loads a booking and then its pet service offer, builds one selectable item per leg, lets the
 * user attach a passenger to each leg and finally submits the choice. Three JobExecutions are
 * built once in the constructor; each hands its result to a callback or passes the error to the
 * view's showError. outgoingService and returnService hold the passenger keys sent on confirm,
 * while the selections and totals are what the view lists and prices. itemBundles keeps the cart
 * analytics items in step with additions and removals. Public methods assume loading has finished,
 * since they read trip, service and passengerOptions.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import app.additionalservices.AdditionalServiceItem;
import app.additionalservices.FlagModel;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import extras.GetAllowedExtrasUseCase;
import jobevents.JobError;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import mapper.PaymentTypeMapper;
import app.models.DatedItem;
import app.models.ItemBatch;
import app.models.KeyedDatedItem;
import injection.AppViewInjector;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import additionalservices.GetAdditionalServiceUseCase;
import additionalservices.SetPassengerServicesUseCase;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;
import booking.BookingWithTracking;
import itinerary.TextValue;
import passengers.PassengerMapper;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import passengers.SelectorPassengerModel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the pet service choice for the outgoing leg (index 0) and, on return trips, the return leg
 * (index 1). Loading runs onModelUpdated → loadTrip → onTripLoaded → loadService →
 * onServiceSelected. Passenger keys live in outgoingService and returnService; the DatedItem
 * selections mirror them for display.
 */
public class PetsPresenter extends SelectorPassengerPresenter<PetsView> {

    private final GetAdditionalServiceUseCase serviceSource;
    private JobExecution<AdditionalServiceItem> serviceSubscription;
    private final JobInvoker request;
    private final EventJobExecution scheduler;
    private final GetAllowedExtrasUseCase tripSource;
    private JobExecution<BookingWithTracking> tripSubscription;
    private final PaymentTypeMapper<PassengerModel, SelectorPassengerModel> passengerMapper;
    private List<PassengerModel> passengers;
    private List<SelectorPassengerModel> passengerOptions;
    private final SetPassengerServicesUseCase submitter;
    private JobExecution<FlagModel> confirmSubscription;
    private DatedItem outgoingSelection;
    private DatedItem returnSelection;
    private ItemBatch totals;
    private TextValue priceInfo;
    private PassengerAdditionalServiceModel outgoingService;
    private PassengerAdditionalServiceModel returnService;
    private BookingTrackingModel tracking;
    /**
     * When true, a chosen passenger is applied to both legs; it changes only through
     * setSamePassenger.
     */
    private boolean samePassenger = false;
    /**
     * Cart items in the order they were added; removeLastBundle takes outgoing removals from the
     * front and return removals from the back.
     */
    private final ArrayList<Bundle> itemBundles = new ArrayList<>();
    /**
     * The leg item last acted on; isOutgoingLeg reads its count, so onLegSelected or
     * setCurrentSelection must set it before any passenger or refresh call.
     */
    private DatedItem currentSelection;
    private BookingModel trip;
    private AdditionalServiceModel service;
    /**
     * The two Count fields count passengers already holding the service at load; the two Added
     * fields start from them, rise on each added passenger and fall on each removal.
     */
    private int outgoingCount;
    private int returnCount;
    private int outgoingAdded;
    private int returnAdded;

    public PetsPresenter(
            AppViewInjector viewInjector,
            JobInvoker request, EventJobExecution scheduler,
            GetAllowedExtrasUseCase tripSource, PassengerMapper passengerMapper,
            GetAdditionalServiceUseCase serviceSource, SetPassengerServicesUseCase submitter) {
        super(viewInjector);

        this.request = request;
        this.scheduler = scheduler;
        this.tripSource = tripSource;
        this.passengerMapper = new PaymentTypeMapper<>(passengerMapper);
        this.serviceSource = serviceSource;
        this.submitter = submitter;

        // Subscriptions exist before any load, so loadTrip can run tripSubscription as soon as the
        // view is attached.
        initSubscriptions();
    }

    private void initServices() {
        outgoingService = new PassengerAdditionalServiceModel(service);
        // On one-way trips returnService stays null, and every return branch below is skipped.
        if (!isOneWay()) returnService = new PassengerAdditionalServiceModel(service);

        // Every passenger already holding the outgoing service overwrites the key, so with two
        // matches the second one's key remains while outgoingCount reaches 2.
        for (PassengerModel passenger : passengers) {
            if (passenger.hasOutgoingAdditionalServiceByType(service.getType())) {
                outgoingService.setPassengerKey(passenger.getUniqueKey());
                outgoingCount++;
            }
        }


        if (returnService == null) return;

        // This loop stops at the first match, so returnCount ends at 0 or 1.
        for (PassengerModel passenger : passengers) {
            if (passenger.hasReturnAdditionalServiceByType(service.getType())) {
                returnService.setPassengerKey(passenger.getUniqueKey());
                returnCount++;
                return;
            }
        }
    }

    private KeyedDatedItem applyPassenger(DatedItem select, SelectorPassengerModel passenger) {
        // Keeps the item's date, label, index (count) and amount, and adds the passenger's key and
        // name.
        return new KeyedDatedItem(select.date, select.label, select.count, passenger.uniqueKey, passenger.name, select.amount);
    }

    private void updateTotals() {
        if (isOneWay()) {
            totals = new ItemBatch(outgoingSelection);
        } else {
            totals = new ItemBatch(outgoingSelection, returnSelection);
        }
    }

    private void updatePrice() {
        // Sums the amounts of legs whose selection passes isPriority; for example, a round trip
        // with both legs at 10.0 gives 20.0, which PriceModel formats.
        double total = 0d;
        if (hasOutgoingService()) total += outgoingSelection.amount;
        if (hasReturnService()) total += returnSelection.amount;
        priceInfo = new TextValue(new PriceModel(total).toPriceString());
    }

    private void handleTripError(JobError error) {
        getModel().showError(error);
    }

    private void handleServiceError(JobError error) {
        getModel().showError(error);
    }

    /**
     * Confirm errors are shown to the user and the screen stays open.
     */
    private void ignoreConfirmError(JobError error) {
        getModel().showError(error);
    }

    private SelectorPassengerModel findPassengerOption(IntegerUniqueKey key) {
        for (SelectorPassengerModel model : passengerOptions) {
            // Matches by isEquals; returns null when no option has the key.
            if (model.uniqueKey.isEquals(key)) return model;
        }

        return null;
    }

    private boolean hasAnyService() {
        return hasOutgoingService() || hasReturnService();
    }

    private boolean hasMultiplePassengers() {
        // With exactly one option, onLegSelected skips the selector and applies that passenger
        // directly.
        return passengerOptions.size() > 1;
    }

    private boolean hasReturnService() {
        return returnSelection != null && returnSelection.isPriority();
    }

    private boolean hasOutgoingService() {
        return outgoingSelection != null && outgoingSelection.isPriority();
    }

    // Index 0 is the outgoing leg, index 1 the return leg
    private boolean isOutgoingLeg() {
        return currentSelection.count == 0;
    }

    private boolean isOneWay() {
        return trip.isOnlyOneWayTrip();
    }

    private DatedItem buildOutgoingSelection(int index) {
        return buildSelection(index, outgoingService, trip.getDepartureDate());
    }

    private DatedItem buildSelection(int index, PassengerAdditionalServiceModel service, Date departureDate) {
        // Starts from an unassigned item for the leg and, if initServices stored a passenger key,
        // turns it into a keyed item naming that passenger.
        DatedItem select = createSelection(index, departureDate);
        if (service.hasPassenger()) {
            select = applyPassenger(select, findPassengerOption(service.getPassengerKey()));
        }
        return select;
    }

    private DatedItem buildReturnSelection(int index) {
        return buildSelection(index, returnService, trip.getReturnDate());
    }

    private void loadTrip() {
        // The use case is tagged with "pets" before the job runs.
        tripSource.track("pets");
        tripSubscription.execute(request);
    }

    private void loadService() {
        serviceSubscription.execute(request);
    }

    private void submitServices() {
        // Items are stored on tracking before configure so the submitted tracking carries the
        // current bundles.
        tracking.setItemsForPets(itemBundles);
        // returnService is passed even when null, which happens on one-way trips.
        submitter.configure(outgoingService, returnService, tracking);
        confirmSubscription.execute(request);
    }

    private void removePassengerFromLeg() {
        // Unlike setPassengerKeyForLeg, this ignores samePassenger, so only the current leg is
        // cleared.
        if (isOutgoingLeg()) outgoingService.removePassenger();
        else returnService.removePassenger();
    }

    private void removeLastBundle() {
        // Resets the current leg to an unassigned item and withdraws one cart item. For example,
        // with bundles [out, ret], a return-leg removal tracks ret and leaves [out]. The counters
        // drop even when no bundle exists.
        ArrayList<Bundle> itemsRemoved = new ArrayList<>();
        if (isOutgoingLeg()) {
            outgoingSelection = createSelection(0, trip.getDepartureDate());
            if (!itemBundles.isEmpty()) {
                itemsRemoved.add(itemBundles.get(0));
                getModel().trackCartChange(false, tracking, itemsRemoved);
                itemBundles.remove(0);
            }
            outgoingAdded--;
        } else {
            returnSelection = createSelection(1, trip.getReturnDate());
            if (!itemBundles.isEmpty()) {
                itemsRemoved.add(itemBundles.get(itemBundles.size() - 1));
                getModel().trackCartChange(false, tracking, itemsRemoved);
                if (!itemBundles.isEmpty() && itemBundles.get(itemBundles.size() - 1) != null) {
                    itemBundles.remove(itemBundles.size() - 1);
                }
            }
            returnAdded--;
        }
    }

    private void initSubscriptions() {
        subscribeTrip();
        subscribeService();
        subscribeConfirm();
    }

    private void subscribeService() {
        // Built once; every loadService call re-executes this same subscription.
        serviceSubscription = new JobExecution<>(serviceSource)
                .observeOn(scheduler)
                .onSuccess(this::onServiceSelected)
                .onError(JobError.class, this::handleServiceError);
    }

    private void subscribeTrip() {
        tripSubscription = new JobExecution<>(tripSource)
                .observeOn(scheduler)
                .onSuccess(this::onTripLoaded)
                .onError(JobError.class, this::handleTripError);
    }

    private void subscribeConfirm() {
        confirmSubscription = new JobExecution<>(submitter)
                .observeOn(scheduler)
                .onSuccess(this::onConfirmed)
                .onError(JobError.class, this::ignoreConfirmError);
    }

    private void showSelection() {
        getModel().showServices(totals.getItems());
        updateBottomBar();
    }

    private boolean canCheckSamePassenger(DatedItem select) {
        // Offered only for the outgoing item (index 0) on a round trip, the only case where there
        // is a return leg to copy to.
        return select.count == 0 && !isOneWay();
    }

    private void updateBottomBar() {
        if (hasAnyService()) {
            updatePrice();
            getModel().showBottomBar(priceInfo);
        } else {
            getModel().hideBottomBar();
        }
    }

    private void onTripLoaded(BookingWithTracking model) {
        trip = model.getBooking();
        tracking = model.getTracking();
        passengers = trip.getResponsiblePassengers();
        passengerOptions = passengerMapper.map(passengers);
        loadService();
    }

    private void onServiceSelected(AdditionalServiceItem model) {
        // Order matters: initServices sets the keys initSelections turns into keyed items, and
        // showSelection needs the totals initSelections builds.
        service = model.getService();
        initServices();
        initSelections();
        showSelection();

        outgoingAdded = outgoingCount;
        returnAdded = returnCount;
    }

    private void initSelections() {
        outgoingSelection = buildOutgoingSelection(0);

        if (!isOneWay()) returnSelection = buildReturnSelection(1);


        if (!isOneWay()) {
            totals = new ItemBatch(outgoingSelection, returnSelection);
        } else {
            totals = new ItemBatch(outgoingSelection);
        }
    }

    private void onConfirmed(FlagModel model) {
        // The result is true when either leg has a priced selection.
        getModel().finishWithResult(hasAnyService());
    }

    private void addItemBundle(SelectorPassengerModel passenger) {
        ArrayList<Bundle> itemsAdded = new ArrayList<>();
        // In same-passenger mode, both legs get the passenger regardless of currentSelection, and
        // each leg with a tracking bundle sends its own add-to-cart event. A leg whose tracking
        // bundle is null still gets the passenger but adds nothing to itemBundles.
        if (samePassenger) {

            outgoingSelection = applyPassenger(outgoingSelection, passenger);
            outgoingAdded++;
            if (tracking.getOutgoingItemBundle() != null) {
                Bundle outgoingBundle = analytics.buildPetItem(tracking.getOutgoingItemBundle(), outgoingSelection, passenger);
                itemBundles.add(outgoingBundle);
                itemsAdded.add(outgoingBundle);
                getModel().trackCartChange(true, tracking, itemsAdded);
            }

            if (!isOneWay()) {

                returnSelection = applyPassenger(returnSelection, passenger);
                returnAdded++;
                if (tracking.getIngoingItemBundle() != null) {
                    Bundle returnBundle = analytics.buildPetItem(tracking.getIngoingItemBundle(), returnSelection, passenger);
                    itemBundles.add(returnBundle);
                    // The list is refilled so the second event carries only the return item.
                    itemsAdded.clear();
                    itemsAdded.add(returnBundle);
                    getModel().trackCartChange(true, tracking, itemsAdded);
                }
            }
        } else {
            if (isOutgoingLeg()) {
                outgoingSelection = applyPassenger(outgoingSelection, passenger);
                outgoingAdded++;

                if (tracking.getOutgoingItemBundle() != null) {
                    Bundle returnBundle = analytics.buildPetItem(tracking.getOutgoingItemBundle(), outgoingSelection, passenger);
                    itemBundles.add(returnBundle);
                    itemsAdded.add(returnBundle);
                    getModel().trackCartChange(true, tracking, itemsAdded);
                }
            } else {
                returnSelection = applyPassenger(returnSelection, passenger);
                returnAdded++;

                if (tracking.getIngoingItemBundle() != null) {
                    Bundle returnBundle = analytics.buildPetItem(tracking.getIngoingItemBundle(), returnSelection, passenger);
                    itemBundles.add(returnBundle);
                    itemsAdded.add(returnBundle);
                    getModel().trackCartChange(true, tracking, itemsAdded);
                }
            }
        }
    }

    private void setPassengerKeyForLeg(SelectorPassengerModel passenger) {

        if (samePassenger) {

            outgoingService.setPassengerKey(passenger.uniqueKey);
            if (!isOneWay()) {
                returnService.setPassengerKey(passenger.uniqueKey);
            }

        } else {
            if (isOutgoingLeg()) {
                outgoingService.setPassengerKey(passenger.uniqueKey);
            } else {
                returnService.setPassengerKey(passenger.uniqueKey);
            }
        }
    }

    private void onPassengerSelected(SelectorPassengerModel passenger) {
        // Keys are written first, then the display items and bundles; updateTotals must follow
        // addItemBundle because ItemBatch is built from the new selections.
        setPassengerKeyForLeg(passenger);
        addItemBundle(passenger);
        updateTotals();
        showSelection();
    }

    private void onPassengerConfirmed(SelectorPassengerModel passenger) {
        onPassengerSelected(passenger);
        showSelection();
    }

    private DatedItem createSelection(int index, Date tripDate) {
        return new DatedItem(tripDate, service.getPriceFormatted(), index, service.getPrice());
    }

    public void refresh2() {

        // Reached when the activity's passenger modal is dismissed, so a dismissal clears the
        // current leg's passenger.
        refreshSelections();
    }

    public void cancel() {
        getModel().finishCancelled();
    }

    public void confirm() {
        submitServices();
    }

    public void refreshSelections() {
        // Clears the current leg's passenger in both the service model and the display item,
        // withdraws its cart item, and then redraws the list, bar and toolbar total.
        removePassengerFromLeg();
        removeLastBundle();
        updateTotals();
        showSelection();
        getModel().refreshTotal();
    }

    public void setCurrentSelection(DatedItem select) {
        currentSelection = select;
        refreshSelections();
    }

    @Override
    protected void onModelUpdated() {
        loadTrip();
    }

    public void setSamePassenger(boolean samePassengerChecked) {
        this.samePassenger = samePassengerChecked;
        // Only unchecking notifies the view, which logs an interaction event.
        if (!this.samePassenger) getModel().onSamePassengerUnchecked();
    }

    @Override
    public void selectPassenger(SelectorPassengerModel passenger) {

        // The selector is hidden before the passenger is applied and the list redrawn.
        getModel().hidePassengerSelector();
        onPassengerConfirmed(passenger);

        getModel().refreshTotal();
    }

    public void onLegSelected(DatedItem select) {
        // Stored first because both paths read it through isOutgoingLeg; with several options the
        // choice returns later through selectPassenger.
        this.currentSelection = select;
        if (hasMultiplePassengers()) {
            getModel().showPassengerSelector(passengerOptions, canCheckSamePassenger(select));
        } else {
            onPassengerSelected(passengerOptions.get(0));
            getModel().refreshTotal();
        }
    }

}
