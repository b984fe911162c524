/*
 * Renders a booking summary panel. For each passenger it inflates a block holding a title strip
 * and a body, fills the body with fare, extra, discount, insurance and seat rows in that order,
 * and appends the block to the bound container. Services go into the same container as separate
 * rows. A fare tap travels from FareSummaryCustomView through onFareClicked to the
 * PassengerClickListener given at construction. container comes from a @BindView binding and must
 * be set before either render method runs.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ExtraSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.dorrefen.presentation.ServiceSummaryTextFormatter;

import java.util.List;

public class PanelCustomView extends BaseCustomView implements FareSummaryCustomView.FareClickListener {

    @BindView(R.id.container)
    ViewGroup container;

    private PassengerClickListener listener;

    public PanelCustomView(Context context, PassengerClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * No seat row is added when there is no seat data or its price is zero, so a free seat shows
     * nothing.
     */
    private void addSeatSummary(PassengerSummaryModel summary, ViewGroup panelPassengerBody) {
        if ((summary.getSeatData() == null) || summary.getSeatData().getPrice().isZero()) return;
        String name = getResources().getText(R.string.label_booking_detail_asiento).toString();
        panelPassengerBody.addView(new ExtraSummaryCustomView(getContext(), name, summary.getSeatData().getPrice()));
    }

    /**
     * Each discount becomes a row with negative set to true, so its price is shown as a negative
     * amount.
     */
    private void addDiscounts(PassengerSummaryModel summary, ViewGroup panelPassengerBody) {
        if (summary.hasDiscounts()) {
            for (ExtraSummaryModel discount : summary.getDiscounts()) {
                panelPassengerBody.addView(new ExtraSummaryCustomView(getContext(), discount.getName(), discount.getPrice(), true));
            }
        }
    }

    private void addExtras(PassengerSummaryModel summary, ViewGroup panelPassengerBody) {
        if (summary.hasExtras()) {
            for (ExtraSummaryModel extra : summary.getExtras()) {
                panelPassengerBody.addView(new ExtraSummaryCustomView(getContext(), extra.getName(), extra.getPrice()));
            }
        }
    }

    private void addFareSummary(PassengerSummaryModel summary, ViewGroup panelPassengerBody) {
        panelPassengerBody.addView(new FareSummaryCustomView(getContext(), summary, this));
    }

    /**
     * An insurance row is added only when insurance data exists. Its label comes from a string
     * resource, not from the model.
     */
    private void addInsurance(PassengerSummaryModel summary, ViewGroup panelPassengerBody) {
        if (summary.getInsurance() == null) return;
        String name = getResources().getText(R.string.label_seguro).toString();
        panelPassengerBody.addView(new ExtraSummaryCustomView(getContext(), name, summary.getInsurance().getPrice()));
    }

    /**
     * titleName is the passenger's one-based position and is used only when the name is blank
     * after trimming. For example, a second passenger named "  " gets label_pasajero_number_name
     * formatted with 2. When isFirst is true the body is made visible and no expand callback is
     * set. Otherwise the body starts with the layout's own visibility and toggles with the arrow.
     */
    private void addPassengerTitle(PassengerSummaryModel summary, ViewGroup panelPassengerTitle, View panelPassengerBody, int titleName, boolean isFirst) {
        String name = summary.getName().trim().isEmpty() ? String.format(getResources().getString(R.string.label_pasajero_number_name), titleName) : summary.getName();
        TitleSummaryCustomView titleSummaryCustomView = new TitleSummaryCustomView(getContext(), name, summary.getPrice());
        if (isFirst) {
            panelPassengerBody.setVisibility(View.VISIBLE);
        } else {
            titleSummaryCustomView.setCallback(new TitleSummaryCustomView.ExpandListener() {
                @Override
                public void onExpand() {
                    panelPassengerBody.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCollapse() {
                    panelPassengerBody.setVisibility(View.GONE);
                }
            });
        }
        panelPassengerTitle.addView(titleSummaryCustomView);
    }

    private void addService(ServiceSummaryModel service) {
        ServicesSummaryCustomView servicesSummaryCustomView = new ServicesSummaryCustomView(
                getContext(),
                ServiceSummaryTextFormatter.describe(service, getContext()),
                service.getPrice());

        container.addView(servicesSummaryCustomView);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.body_panel_custom_view;
    }

    public void renderPassengers(List<PassengerSummaryModel> passengers) {

        // Clearing first makes a repeat call replace the passenger blocks instead of appending to
        // them. Service rows already in container are removed as well.
        container.removeAllViews();

        for (int i = 0; i < passengers.size(); i++) {
            PassengerSummaryModel summary = passengers.get(i);

            View body = inflate(getContext(), R.layout.view_panel_passenger_summary, null);
            ViewGroup panelPassengerTitle = body.findViewById(R.id.panel_passenger_title);
            ViewGroup panelPassengerBody = body.findViewById(R.id.panel_passenger_body);

            // This is true only when the list holds exactly one passenger. With two or more
            // passengers, every block, including the first, gets an expand and collapse arrow.
            boolean firstAndOnly = passengers.size() == 1;
            addPassengerTitle(summary, panelPassengerTitle, panelPassengerBody, i + 1, firstAndOnly);

            // Skipping a null fare also keeps FareSummaryCustomView from reading it.
            if (summary.getFare() != null) {
                addFareSummary(summary, panelPassengerBody);
            }
            addExtras(summary, panelPassengerBody);
            addDiscounts(summary, panelPassengerBody);
            addInsurance(summary, panelPassengerBody);
            addSeatSummary(summary, panelPassengerBody);

            container.addView(body);
        }
    }

    @Override
    public void onFareClicked(PassengerSummaryModel passenger) {
        listener.onPassengerClicked(passenger);
    }

    /**
     * Service rows are appended after whatever container already holds, and nothing is cleared
     * here, so each call adds a fresh set. A later renderPassengers call removes them.
     */
    public void setListServices(List<ServiceSummaryModel> listServices) {
        for (ServiceSummaryModel service : listServices) {
            addService(service);
        }
    }

    public interface PassengerClickListener {
        void onPassengerClicked(PassengerSummaryModel passenger);
    }
}
