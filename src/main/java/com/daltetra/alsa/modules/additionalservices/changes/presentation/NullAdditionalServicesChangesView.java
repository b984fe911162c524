/*
 * Do-nothing implementation of AdditionalServicesChangesView in which every method has an empty
 * body. A presenter can hold it in place of a real view, and calls made on it have no effect.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation;

import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

import app.additionalservices.TokenServicesList;

import java.util.ArrayList;

import annotations.Injectable;

@Injectable
public class NullAdditionalServicesChangesView implements AdditionalServicesChangesView {
    @Override
    public void hideLoading() {

    }

    /**
     * The list is neither stored nor read.
     */
    @Override
    public void showServices(ArrayList<Visitable<?>> listVisitable) {

    }

    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showServiceEnabled(int position) {

    }

    /**
     * Both strings are ignored, so the order of the parameter names does not matter here.
     */
    @Override
    public void showInfoDialog(String message, String title) {

    }

    @Override
    public void notifyServiceChanged(int position) {

    }

    /**
     * The summary is dropped, not kept for later display.
     */
    @Override
    public void showSummary(SummaryBookingModel summary) {

    }

    @Override
    public void showTokenError() {

    }

    @Override
    public void showInformation(String information) {

    }

    /**
     * Navigation requests are ignored as well, so no screen change happens while this view is in
     * place.
     */
    @Override
    public void onContinue() {

    }

    @Override
    public void showLink(String text, String url) {

    }

    @Override
    public void showTokenList(TokenServicesList tokens) {

    }

    @Override
    public void onBack() {

    }
}
