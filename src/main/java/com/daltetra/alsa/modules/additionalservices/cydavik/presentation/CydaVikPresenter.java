/*
 * Drives the screen through three jobs built in onModelUpdated: a loaded booking starts the
 * service job, and a loaded service builds the rows of each leg. The submit job runs only from
 * onAcceptClicked. Rows are immutable items held in two lists, and every add or remove replaces a
 * list with a copy in which one passenger's row switches between PrimaryItem and SpecialItem, then
 * redraws that leg and recomputes the total. The booking and service fields are shared by every
 * later step, so building, marking and submitting rows assume both loads have finished.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import additionalservices.GetCurrentAdditionalServiceUseCase;
import additionalservices.SetPremiumServiceUseCase;
import app.additionalservices.AdditionalServiceItem;
import app.additionalservices.ResultState;
import app.passenger2.PassengerType;
import booking.BookingWithTracking;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import extras.GetAllowedExtrasUseCase;
import injection.AppViewInjector;
import itinerary.ExtendedGroup;
import itinerary.Item;
import itinerary.PrimaryItem;
import itinerary.SpecialItem;
import itinerary.StandardGroup;
import itinerary.TextValue;
import jobevents.JobError;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import java.util.ArrayList;
import java.util.List;

/**
 * Sport material screen: one row per passenger allowed to carry it, for the outbound leg and, on
 * return trips, the return leg. A SpecialItem row is a passenger who takes it on that leg. Loading
 * runs booking, then the service; accepting saves the rows taken into the booking.
 */
public class CydaVikPresenter extends BasePresenter<CydaVikView> {

    /**
     * Passed both to tracking and to PassengerType.isAllowedExtra, so this key decides which
     * passenger types get a row.
     */
    private static final String EXTRA_TYPE = "sports";

    private final JobInvoker jobInvoker;
    private final EventJobExecution eventJobExecution;
    private final GetAllowedExtrasUseCase bookingSource;
    private final GetCurrentAdditionalServiceUseCase serviceSource;
    private final SetPremiumServiceUseCase submitter;

    /**
     * Rebuilt on every model update; the success callbacks bound to them are what chain loading
     * and saving.
     */
    private JobExecution<BookingWithTracking> bookingJob;
    private JobExecution<AdditionalServiceItem> serviceJob;
    private JobExecution<ResultState> submitJob;

    private BookingModel booking;
    private AdditionalServiceModel service;
    /**
     * Both start empty so hasTaken and updatePrice work before a service loads or when none
     * exists; returnItems stays empty on one-way trips.
     */
    private List<Item> outboundItems = new ArrayList<>();
    private List<Item> returnItems = new ArrayList<>();

    public CydaVikPresenter(AppViewInjector appViewInjector, JobInvoker jobInvoker,
            EventJobExecution eventJobExecution, GetAllowedExtrasUseCase bookingSource,
            GetCurrentAdditionalServiceUseCase serviceSource, SetPremiumServiceUseCase submitter) {
        super(appViewInjector);
        this.jobInvoker = jobInvoker;
        this.eventJobExecution = eventJobExecution;
        this.bookingSource = bookingSource;
        this.serviceSource = serviceSource;
        this.submitter = submitter;
    }

    @Override
    protected void onModelUpdated() {
        bookingJob = new JobExecution<>(bookingSource)
                .withEvents(eventJobExecution)
                .onSuccess(this::onBookingLoaded)
                .onError(JobError.class, this::showError);
        serviceJob = new JobExecution<>(serviceSource)
                .withEvents(eventJobExecution)
                .onSuccess(this::onServiceLoaded)
                .onError(JobError.class, this::showError);
        submitJob = new JobExecution<>(submitter)
                .withEvents(eventJobExecution)
                .onSuccess(this::onSubmitted)
                .onError(JobError.class, this::showError);
        // Tracking is requested first; only the booking job starts here, and the service job waits
        // for its success.
        bookingSource.track(EXTRA_TYPE);
        bookingJob.execute(jobInvoker);
    }

    private void showError(JobError error) {
        getModel().showAdditionalInfo(error);
    }

    private void onBookingLoaded(BookingWithTracking bookingWithTracking) {
        booking = bookingWithTracking.getBooking();
        // Started only after booking is stored, because onServiceLoaded and buildItems read it.
        serviceJob.execute(jobInvoker);
    }

    private void onServiceLoaded(AdditionalServiceItem item) {
        service = item.getService();
        // Without a service no rows are built and the bar is hidden; onAcceptClicked then just
        // navigates back.
        if (service == null) {
            getModel().hideContinue();
            return;
        }
        outboundItems = buildItems(true);
        getModel().setDepartureDate(booking.getDepartureDate());
        getModel().showOutboundSelection(new StandardGroup(service.getName(), outboundItems));
        // One-way bookings skip the return leg, so returnItems stays empty and adds nothing to the
        // total or the submit.
        if (!booking.isOnlyOneWayTrip()) {
            returnItems = buildItems(false);
            // A fixed return date takes precedence over the open-return label; if neither holds,
            // the return rows still show, with no date.
            if (booking.hasReturnDate()) {
                getModel().setReturnDate(booking.getReturnDate());
            } else if (booking.isOpenReturn()) {
                getModel().showOpenReturn();
            }
            getModel().showReturnSelection(new ExtendedGroup(service.getName(), returnItems));
        }
        updatePrice();
    }

    /**
     * Only allowed passengers are counted, so count is the 1-based position among rows: with
     * passengers adult, not allowed, adult, the rows get 1 and 2. The taken state comes from the
     * service the passenger already has on that leg, so reopening the screen restores earlier
     * picks.
     */
    private List<Item> buildItems(boolean outbound) {
        List<Item> items = new ArrayList<>();
        int count = 0;
        for (PassengerModel passenger : booking.getPassengers()) {
            if (PassengerType.isAllowedExtra(passenger.getTypePassenger(), EXTRA_TYPE)) {
                boolean taken = outbound ? passenger.hasOutgoingAdditionalService(service)
                        : passenger.hasReturnAdditionalService(service);
                items.add(createItem(passenger, ++count, taken));
            }
        }
        return items;
    }

    private Item createItem(PassengerModel passenger, int count, boolean taken) {
        // Per passenger type only for premium services (AdditionalServicesAggregate); sport material is not
        // one, so it is priced at the service's own price, as the pets are.
        double price = service.getPrice();
        String priceText = new PriceModel(price).toPriceString();
        // Both row kinds carry the same price; only the class records whether the passenger takes
        // the service.
        if (taken) {
            return new SpecialItem(passenger.getUniqueKey(), passenger.getNameSurname(), priceText, count, price);
        }
        return new PrimaryItem(passenger.getUniqueKey(), passenger.getNameSurname(), priceText, count, price);
    }

    /** Copies the list, turning the row of the item's passenger into a taken or a free row. */
    private List<Item> mark(List<Item> items, Item item, boolean taken) {
        List<Item> marked = new ArrayList<>();
        for (Item current : items) {
            // Rows match by passenger key, so a key that matches no row gives back an unchanged
            // copy.
            if (current.key.isEquals(item.key)) {
                // The third value, code, holds the price text set in createItem and is carried
                // over unchanged.
                marked.add(taken ? new SpecialItem(current.key, current.name, current.code, current.count, current.price)
                        : new PrimaryItem(current.key, current.name, current.code, current.count, current.price));
            } else {
                marked.add(current);
            }
        }
        return marked;
    }

    /**
     * The list is replaced, never edited in place, so the group shown before stays as it was.
     */
    public void addOutbound(Item item) {
        updateOutbound(mark(outboundItems, item, true));
    }

    public void removeOutbound(Item item) {
        updateOutbound(mark(outboundItems, item, false));
    }

    public void addReturn(Item item) {
        updateReturn(mark(returnItems, item, true));
    }

    public void removeReturn(Item item) {
        updateReturn(mark(returnItems, item, false));
    }

    /**
     * Reads service, so it may run only after a service has loaded.
     */
    private void updateOutbound(List<Item> items) {
        outboundItems = items;
        getModel().showOutboundSelection(new StandardGroup(service.getName(), outboundItems));
        updatePrice();
    }

    private void updateReturn(List<Item> items) {
        returnItems = items;
        getModel().showReturnSelection(new ExtendedGroup(service.getName(), returnItems));
        updatePrice();
    }

    /**
     * True when any row of either leg is a SpecialItem; this drives hiding the bar and enabling
     * continue.
     */
    private boolean hasTaken() {
        for (Item item : outboundItems) {
            if (item instanceof SpecialItem) return true;
        }
        for (Item item : returnItems) {
            if (item instanceof SpecialItem) return true;
        }
        return false;
    }

    /** Sums the taken rows of both legs; with none taken the bottom bar is hidden. */
    private void updatePrice() {
        // Called before the early return, so the rows redraw even when the bar is hidden.
        getModel().notifyItemsChanged();
        if (!hasTaken()) {
            getModel().hideContinue();
            return;
        }
        // Example: two taken outbound rows at 5.0 and one taken return row at 5.0 give 15.0,
        // formatted by PriceModel.
        double total = 0d;
        for (Item item : outboundItems) {
            if (item instanceof SpecialItem) total += item.price;
        }
        for (Item item : returnItems) {
            if (item instanceof SpecialItem) total += item.price;
        }
        getModel().showPrice(new TextValue(new PriceModel(total).toPriceString()));
    }

    private PassengerModel findPassenger(IntegerUniqueKey key) {
        for (PassengerModel passenger : booking.getPassengers()) {
            if (passenger.getUniqueKey().isEquals(key)) return passenger;
        }
        return null;
    }

    /**
     * Keeps only taken rows whose key still matches a booking passenger, each as a new service
     * model for that key; a list with no taken rows gives an empty list.
     */
    private List<PassengerAdditionalServiceModel> toServices(List<Item> items) {
        List<PassengerAdditionalServiceModel> services = new ArrayList<>();
        for (Item item : items) {
            PassengerModel passenger = findPassenger(item.key);
            if (item instanceof SpecialItem && passenger != null) {
                PassengerAdditionalServiceModel passengerService = new PassengerAdditionalServiceModel(service);
                passengerService.setPassengerKey(item.key);
                services.add(passengerService);
            }
        }
        return services;
    }

    public void onAcceptClicked() {
        if (service == null) {
            getModel().navigateBack();
            return;
        }
        // The submitter receives the service key and both legs' taken services before the job
        // runs; the return list is empty on one-way trips.
        submitter.execute(service.getUniqueKey().getValue(), toServices(outboundItems), toServices(returnItems));
        submitJob.execute(jobInvoker);
    }

    public void onCloseClicked() {
        getModel().navigateBack();
    }

    private void onSubmitted(ResultState state) {
        // Continue is enabled only if some row is still taken; the result state is not read.
        getModel().setContinueEnabled(hasTaken());
    }
}
