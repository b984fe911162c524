/*
 * Implements every TicketsView method with an empty body, so any call returns at once with no
 * effect, whatever its arguments are, null included.
 */
package com.daltetra.alsa.modules.tickets.presentation;

import jobevents.JobError;

import java.util.List;

import annotations.Injectable;

import app.ticket.model.ChoiceItem;
import app.ticket.model.TravelerForm;

/**
 * No-op implementation of the tickets view.
 */
@Injectable
public class NullTicketsView implements TicketsView {
    @Override
    public void showLoading() {
    }

    @Override
    public void setImportTextVisible(boolean show) {

    }

    @Override
    public void showJourneyDetail(TravelerForm journey) {

    }

    /**
     * The list is neither read nor kept, so passing one hands nothing to this object.
     */
    @Override
    public void appendJourneys(List<? extends TravelerForm> journeys) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showEmptyState(boolean show) {
    }

    @Override
    public void setLoggedState(boolean logged) {

    }

    @Override
    public void showJourneys(List<? extends TravelerForm> journeys) {
    }

    @Override
    public void openTicketDetail(ChoiceItem ticketId) {

    }

    @Override
    public void showErrorMessage() {
    }

    @Override
    public void showLoadMoreProgress() {

    }

    @Override
    public void showImportText() {

    }

    /**
     * The error is discarded here without being shown or stored.
     */
    @Override
    public void showError(JobError result) {
    }
}
