/*
 * Runs the ticket lookup for the download modal and turns its outcome into one of three view
 * calls. The request is built once in the constructor, with its success and error handlers, and
 * reused on each execution. setDownloadData must be called before executeRequest, which passes the
 * download data to analytics through setForcedRequest and then executes the job against the
 * repository. A non-empty ticket list leads to showTickets, an empty one to showNoTickets, and a
 * JobError to showError.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import app.tickets.JourneySummaryCallable;

import app.ticket.model.ChoiceItem;

import jobevents.JobError;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsResponse;

public class DownloadTicketPresenter extends BasePresenter<DownloadTicketView> {

    private final JobInvoker repository;
    private final EventJobExecution subscriber;
    private final JourneySummaryCallable analytics;

    private JobExecution<TicketsResponse> ticketsRequest;
    private ChoiceItem downloadData;

    public DownloadTicketPresenter(AppViewInjector injector, JobInvoker repository, JourneySummaryCallable scheduler,
                                   EventJobExecution subscriber) {
        super(injector);
        this.repository = repository;
        this.subscriber = subscriber;
        // The constructor argument named scheduler is stored in the analytics field.
        this.analytics = scheduler;
        this.setupRequest();
    }

    /**
     * Nothing needs to happen when the view is replaced.
     */
    @Override
    protected void onModelUpdated() {
    }

    private void setupRequest() {
        this.ticketsRequest = new JobExecution<>(analytics)
                .onSuccess(this::handleResponse)
                .onError(JobError.class, this::forwardError)
                .on(subscriber);
    }

    public void setDownloadData(ChoiceItem data) {
        this.downloadData = data;
    }

    private void forwardError(JobError error) {
        getModel().showError(error);
    }

    private void handleResponse(TicketsResponse ticketsResponse) {
        // getTickets must not return null. An empty list is reported as no tickets, not as an
        // error.
        if (!ticketsResponse.getTickets().isEmpty()) {
            getModel().showTickets();
        } else {
            getModel().showNoTickets();
        }
    }

    public void executeRequest() {
        // downloadData must already be set, or this line throws a NullPointerException.
        analytics.setForcedRequest(true, downloadData.getCode(), downloadData.getName());
        this.ticketsRequest.execute(this.repository);
    }

}
