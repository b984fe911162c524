/*
 * Renders a booking summary from calls made by DorreFenPresenter: journey headers, dates,
 * passenger panels and service panels. onViewCreated attaches this fragment to the presenter and
 * adds the outbound passenger panel. loadSummary then passes a summary to the presenter, which
 * calls back into the show and hide methods. DorreFenFragment_ViewBinding fills the bound views
 * and sets them back to null on unbind, which is why most setters check for null first. Tapping a
 * passenger in any panel opens the injected fare dialog.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.BaseFragment;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.dorrefen.presentation.dialog.InfoFareDialog;
import com.daltetra.alsa.modules.dorrefen.presentation.views.PanelCustomView;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;

import app.format.StringUtils;

import java.util.List;

public class DorreFenFragment extends BaseFragment implements DorreFenView, PanelCustomView.PassengerClickListener {


    @BindView(R.id.view_departure_journey)
    ViewGroup viewDepartureJourney;
    /**
     * Holds the return passenger panel. showReturnPassengers clears and refills it.
     */
    @BindView(R.id.view_arrive_journey)
    ViewGroup viewArriveJourney;
    @BindView(R.id.view_service_journey)
    ViewGroup viewServiceJourney;
    @BindView(R.id.header_outbound_journey_view)
    ResumeHeaderCustomView headerOutboundJourneyView;
    @BindView(R.id.header_return_journey_view)
    ResumeHeaderCustomView headerReturnJourneyView;
    @BindView(R.id.text_outbound_date)
    SpannableView textOutboundDate;
    @BindView(R.id.text_return_date)
    SpannableView textReturnDate;
    @BindView(R.id.separator_return)
    View separatorReturn;
    /**
     * Set by DorreFenFragmentInjector, as are infoFareDialog and presenter.
     */
    protected Navigator navigator;
    InfoFareDialog infoFareDialog;
    DorreFenPresenter presenter;
    /**
     * Null until addDeparturePanel runs. While it is null, outbound passengers are dropped.
     */
    private PanelCustomView departurePanel;

    @Override
    protected int getLayoutId() {
        return 2131558624;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is used here, so it must already be injected. A summary loaded before
        // addDeparturePanel runs shows no outbound passengers.
        super.onViewCreated(view, savedInstanceState);
        presenter.updateModel(this);
        addDeparturePanel();
    }

    @Override
    public void showOutboundDeparture(String departure) {
        // If either the bound header or the name is null, nothing happens. Otherwise the name is
        // shown in title case.
        if (headerOutboundJourneyView != null && departure != null) {
            headerOutboundJourneyView.setTextDepartureFromJourney(StringUtils.toTitleCase(departure));
        }
    }

    @Override
    public void showOutboundArrival(String arrival) {
        if (headerOutboundJourneyView != null && arrival != null) {
            headerOutboundJourneyView.setTextArriveToJourney(StringUtils.toTitleCase(arrival));
        }
    }

    @Override
    public void showReturnDeparture(String departure) {
        if (headerReturnJourneyView != null && departure != null) {
            headerReturnJourneyView.setTextDepartureFromJourney(StringUtils.toTitleCase(departure));
        }
    }

    @Override
    public void showReturnArrival(String arrival) {
        if (headerReturnJourneyView != null && arrival != null) {
            headerReturnJourneyView.setTextArriveToJourney(StringUtils.toTitleCase(arrival));
        }
    }

    /**
     * Unlike the text setters, this uses the bound views without null checks, so it must run while
     * the views are bound.
     */
    @Override
    public void showReturnJourney() {
        headerReturnJourneyView.setVisibility(View.VISIBLE);
        separatorReturn.setVisibility(View.VISIBLE);
        headerReturnJourneyView.setArrowResource(2131231464);
        headerReturnJourneyView.enableBoldText();
    }

    @Override
    public void showReturnDate(String date) {
        // The label comes from a string resource when a context exists, and a fixed fallback is
        // used otherwise. With no context and date D, the text is "Vuelta: D", and the label is
        // passed separately to setSpannableText.
        String textDateToRead = getContext() != null ? getContext().getString(2131951801) : "Vuelta";
        String textDate = textDateToRead + ": " + date;
        textReturnDate.setVisibility(View.VISIBLE);
        textReturnDate.setSpannableText(textDate, textDateToRead);
    }

    @Override
    public void showOutboundDate(String date) {
        // Composes the text the same way as showReturnDate, but leaves the visibility of the
        // outbound date view unchanged.
        String textDateToRead = getContext() != null ? getContext().getString(2131951800) : "Ida";
        String textDate = textDateToRead + ": " + date;
        textOutboundDate.setSpannableText(textDate, textDateToRead);
    }

    @Override
    public void showServices(List<ServiceSummaryModel> serviceModels) {
        // Each call appends a new panel without removing earlier ones, so repeated calls stack
        // panels.
        PanelCustomView panelCustomView = new PanelCustomView(getContext(), this);
        panelCustomView.setListServices(serviceModels);
        viewServiceJourney.addView(panelCustomView);
    }

    @Override
    public void hideServices() {
        // Only hides the container. Panels already added remain as its children.
        if (viewServiceJourney != null) {
            viewServiceJourney.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOutboundPassengers(List<PassengerSummaryModel> passengersForOutbound) {
        if (departurePanel != null && passengersForOutbound != null) {
            departurePanel.renderPassengers(passengersForOutbound);
        }
    }

    @Override
    public void showReturnPassengers(List<PassengerSummaryModel> passengersForReturn) {
        // A null or empty list leaves the container untouched. Otherwise the old panel is removed
        // first, so each call replaces the panel rather than adding another.
        if (viewArriveJourney != null && passengersForReturn != null && !passengersForReturn.isEmpty()) {
            viewArriveJourney.setVisibility(View.VISIBLE);
            viewArriveJourney.removeAllViews();
            PanelCustomView panelCustomView = new PanelCustomView(getContext(), this);
            panelCustomView.renderPassengers(passengersForReturn);
            viewArriveJourney.addView(panelCustomView);
        }
    }

    @Override
    public void onPassengerClicked(PassengerSummaryModel model) {
        // The dialog is loaded with the tapped passenger before it is shown.
        infoFareDialog.showPassenger(model);
        infoFareDialog.show();
    }


    public void addDeparturePanel() {
        // Does nothing when the fragment is detached or unbound. Otherwise each call adds one more
        // panel and points departurePanel at the newest.
        if (!isAdded() || viewDepartureJourney == null)
            return;

        headerOutboundJourneyView.setArrowResource(2131231464);
        headerOutboundJourneyView.enableBoldText();
        departurePanel = new PanelCustomView(getContext(), this);
        viewDepartureJourney.addView(departurePanel);
    }


    /**
     * Entry point for a new summary. The presenter redraws the outbound journey, return journey,
     * passengers and services, in that order.
     */
    public void loadSummary(SummaryBookingModel model) {
        presenter.updateSummary(model);
    }
}
