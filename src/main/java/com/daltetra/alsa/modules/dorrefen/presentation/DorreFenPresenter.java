/*
 * Turns a SummaryBookingModel into calls on the attached DorreFenView. updateSummary stores the
 * summary and runs four fill steps in a fixed order: outbound journey, return journey, passengers,
 * services. Attaching the view draws nothing; drawing happens only in updateSummary.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

import app.format.DateFormatter;

import injection.AppViewInjector;

import java.util.Collections;
import java.util.List;

public class DorreFenPresenter extends BasePresenter<DorreFenView> {

    /**
     * Set by DorreFenPresenterInjector. It must be present before updateSummary, which uses it to
     * format the departure dates.
     */
    DateFormatter uiDate;
    /**
     * Null until the first updateSummary. Every fill step reads it.
     */
    private SummaryBookingModel summary;

    public DorreFenPresenter(AppViewInjector appViewInjector) {
        super(appViewInjector);
    }

    @Override
    protected void onModelUpdated() {

    }

    private void fillReturnJourney() {
        // A one-way summary skips every return call, including showReturnJourney, so the return
        // header stays as it was.
        if (summary.hasReturn()) {
            getModel().showReturnJourney();
            getModel().showReturnDeparture(summary.getIngoingDeparture());
            getModel().showReturnArrival(summary.getIngoingArrival());
            getModel().showReturnDate(uiDate.formatDate(summary.getIngoing().getDepartureDate()));
        }
    }

    private void fillOutboundJourney() {
        getModel().showOutboundDeparture(summary.getOutgoingDeparture());
        getModel().showOutboundArrival(summary.getOutgoingArrival());
        getModel().showOutboundDate(uiDate.formatDate(summary.getOutgoing().getDepartureDate()));
    }

    private void fillServices() {
        // Change bookings hide the service section and never reach the substitution below.
        if (summary.isChange()) {
            getModel().hideServices();
            return;
        }

        // Without services, a free management service is shown instead
        List<ServiceSummaryModel> services = summary.getServices
                ().isEmpty() ? Collections.singletonList(new ServiceSummaryModel(new PriceModel("0"),
                "management")) : summary.getServices();
        getModel().showServices(services);
    }

    private void fillPassengers() {
        // Outbound passengers are always sent, even when null or empty. The view decides what to
        // show.
        getModel().showOutboundPassengers(summary.getOutgoing().getPassengers());
        if (summary.hasReturn()) {
            getModel().showReturnPassengers(summary.getIngoing().getPassengers());
        }
    }

    public void updateSummary(SummaryBookingModel summaryModel) {
        summary = summaryModel;
        fillOutboundJourney();
        fillReturnJourney();
        fillPassengers();
        fillServices();
    }


}
