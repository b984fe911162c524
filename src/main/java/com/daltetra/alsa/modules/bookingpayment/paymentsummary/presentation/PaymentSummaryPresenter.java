/*
 * Loads a trip itinerary through a job and turns it into the content of the summary screen. The
 * constructor builds the job with success and error handlers, and each call to onModelUpdated
 * executes it. On success the itinerary is stored, then the title, passenger rows and journey rows
 * are pushed to the view in that order. The journey rows are rebuilt from scratch on every load:
 * outbound rows first, then return rows, with multi-segment legs numbered from 1.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import mapper.PaymentTypeMapper;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import injection.AppViewInjector;
import jobevents.JobError;
import itinerarytasks.ItineraryTask;
import app.mapper4.PassengerMapper;
import app.mapper4.TripDetailsMapper;
import app.mapper4.TripMapper;
import app.mapper4.TripSummaryMapper;
import app.passengers.model.EmptyJourney;
import app.passengers.model.JourneyBase;
import app.passengers.model.PassengerViewModel;
import app.passengers.model.ReturnJourney;
import app.passengers.model.TransferJourney;
import app.itinerary.BusJourneySegment;
import app.itinerary.Itinerary;

import java.util.ArrayList;
import java.util.List;

public class PaymentSummaryPresenter extends BasePresenter<PaymentSummaryView> {

    private final EventJobExecution eventJobExecution;
    private final ItineraryTask jobScheduler;
    private final JobInvoker jobInvoker;
    private final PaymentTypeMapper<PassengerModel, PassengerViewModel> passengerMapper;
    /**
     * Holds the last loaded itinerary and is null until the job succeeds; every add method reads
     * it, so they are only reached through onSummaryLoaded.
     */
    private Itinerary summary;
    private final TripMapper headerMapper;
    private final TripDetailsMapper travelDetailMapper;
    /**
     * Replaced by a new list in each updateView call, so a list already sent to the view is not
     * altered by a later load.
     */
    private List<JourneyBase> items;
    private final PaymentTypeMapper<BusJourneySegment, TransferJourney> seatMapper;
    /**
     * Built once in subscribe and executed again on every onModelUpdated call.
     */
    private JobExecution<Itinerary> flow;
    /**
     * Transfer numbers: the first segment of a multi-segment leg gets 1, and the segments after it
     * count up from 2.
     */
    private final int firstIndex = 1;
    private final int secondIndex = 2;

    public PaymentSummaryPresenter(AppViewInjector viewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, ItineraryTask jobScheduler, PassengerMapper passengerMapper, TripMapper headerMapper, TripDetailsMapper travelDetailMapper, TripSummaryMapper seatMapper) {
        super(viewInjector);
        this.jobInvoker = jobInvoker;
        this.eventJobExecution = eventJobExecution;
        this.jobScheduler = jobScheduler;
        // Both mappers are wrapped in PaymentTypeMapper, whose map takes and returns lists, as
        // showPassengers and the add methods require.
        this.passengerMapper = new PaymentTypeMapper<PassengerModel, PassengerViewModel>(passengerMapper);
        this.headerMapper = headerMapper;
        this.travelDetailMapper = travelDetailMapper;
        this.seatMapper = new PaymentTypeMapper<BusJourneySegment, TransferJourney>(seatMapper);

        // initialize only builds the job; nothing loads until onModelUpdated executes it.
        initialize();
    }

    private void showPassengers() {
        List<PassengerViewModel> passengerViewModels = passengerMapper.map(this.summary.getPassengers());
        getModel().showPassengers(passengerViewModels);
    }

    @Override
    protected void onModelUpdated() {
        // Runs the job through jobInvoker on every call, so attaching a view again reloads the
        // itinerary and rebuilds all screen content.
        unsubscribe();
    }

    private void onSummaryLoaded(Itinerary summary) {
        // The itinerary must be stored first, because showTitle, showPassengers and updateView all
        // read this.summary.
        this.summary = summary;
        showTitle();
        showPassengers();
        updateView();
    }

    private void addHeaderItem() {
        EmptyJourney headerItem = new EmptyJourney();
        items.add(headerItem);
    }

    private void onError(JobError jobError) {
    }

    private void unsubscribe() {
        flow.execute(jobInvoker);
    }

    private void addFirstItem() {
        // A single-segment outbound leg becomes one header row from headerMapper, while a
        // multi-segment leg becomes numbered rows.
        if (summary.hasMultipleSegments()) {
            addOutboundItems();
        } else {
            // This path relies on the itinerary holding at least one outbound segment.
            BusJourneySegment segment = summary.getSegments().get(0);
            ReturnJourney header = this.headerMapper.map(segment);
            items.add(header);
        }
    }

    // The first leg is numbered 1 and each following segment gets the next number.
    private void addOutboundItems() {
        BusJourneySegment detail = summary.getFirstSegment();
        JourneyBase detailViewModel = travelDetailMapper.map(detail);
        detailViewModel.setTransfers(firstIndex);
        items.add(detailViewModel);
        // Example: for segments A, B and C, A is mapped by travelDetailMapper with 1, then B and C
        // are mapped by seatMapper with 2 and 3.
        int counter = secondIndex;
        List<TransferJourney> seats = seatMapper.map(summary.getSegmentsAfterFirst());
        for (TransferJourney seat : seats) {
            seat.setTransfers(counter);
            items.add(seat);
            counter++;
        }
    }

    private void addReturnItems() {
        // A round trip adds only an empty header row and no return segment rows. The segment
        // branches run only for other trips that have return segments, and a trip with neither
        // adds nothing.
        if (summary.isRoundTrip()) {
            addHeaderItem();
        } else if (summary.hasReturnSegments()) {
            boolean hasMultipleReturnJourney = summary.hasMultipleReturnSegments();
            // Several return segments are numbered like the outbound ones, while a single return
            // segment gets one header row, like a one-segment outbound leg.
            if (hasMultipleReturnJourney) {
                addReturnDetailItems();
            } else {
                BusJourneySegment segment = summary.getReturnSegments().get(0);
                ReturnJourney header = this.headerMapper.map(segment);
                items.add(header);
            }
        }
    }

    /**
     * Mirrors addOutboundItems over the return segments, and numbering restarts at 1. For example,
     * two return segments add rows numbered 1 and 2 after the outbound rows.
     */
    private void addReturnDetailItems() {
        BusJourneySegment detail = summary.getFirstReturnSegment();
        JourneyBase detailViewModel = travelDetailMapper.map(detail);
        detailViewModel.setTransfers(firstIndex);
        items.add(detailViewModel);
        int counter = secondIndex;
        List<TransferJourney> seats = seatMapper.map(summary.getReturnSegmentsAfterFirst());
        for (TransferJourney seat : seats) {
            seat.setTransfers(counter);
            items.add(seat);
            counter++;
        }
    }

    private void initialize() {
        subscribe();
    }

    private void subscribe() {
        final PaymentSummaryPresenter that = this;
        // The job is configured here but not run; both success and error results route back into
        // this presenter.
        flow = new JobExecution<Itinerary>(jobScheduler)
                .withEvents(eventJobExecution)
                .onSuccess(itinerary -> that.onSummaryLoaded(itinerary))
                .onError(JobError.class, jobError -> that.onError(jobError));
    }

    private void updateView() {
        // A fresh list on each load, so loading twice does not append duplicate rows.
        items = new ArrayList<>();
        addFirstItem();
        addReturnItems();
        // The list is handed over as is; PaymentSummaryActivity copies it into a new list before
        // giving it to its adapter.
        getModel().showBusTravelDetails(items);
    }


    private void showTitle() {
        getModel().showTitle(summary.getDestinationName());
    }


}
