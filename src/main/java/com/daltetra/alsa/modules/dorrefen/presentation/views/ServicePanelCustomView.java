/*
 * Shows a panel with one extra-summary row per service. For each service model, setListServices
 * builds a row from the formatter's text and the model's price and appends it to the container
 * inherited from PanelCustomView.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.dorrefen.presentation.ServiceSummaryTextFormatter;

import java.util.List;

public class ServicePanelCustomView extends PanelCustomView {
    public ServicePanelCustomView(Context context) {
        super(context, null);
    }


    private void addServiceView(ServiceSummaryModel serviceSummaryModel) {

        ExtraSummaryCustomView serviceCustomView = new ExtraSummaryCustomView(
                this.getContext(),
                ServiceSummaryTextFormatter.describe(serviceSummaryModel, getContext()),
                serviceSummaryModel.getPrice(),
                true);

        container.addView(serviceCustomView);
    }

    /**
     * Appends rows and removes none, so calling this twice shows each service twice. A null list
     * throws NullPointerException, and an empty list adds nothing.
     */
    public void setListServices(List<ServiceSummaryModel> listServices) {
        for (ServiceSummaryModel service : listServices) {
            addServiceView(service);
        }
    }
}
