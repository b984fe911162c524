/*
 * Wraps another DownloadTicketView and replays each of its three calls on the given TaskExecutor
 * instead of on the caller's thread. Each method schedules one Runnable that gets the delegate and
 * calls the same method with the same argument. The delegate therefore receives the calls on
 * whatever thread the executor uses, and in the order the executor runs them.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import jobevents.JobError;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedDownloadTicketView implements DownloadTicketView {

    private final TaskExecutor executor;
    private final DownloadTicketView delegate;

    @Injectable
    public DecoratedDownloadTicketView(DownloadTicketView modal, TaskExecutor executor) {
        this.delegate = modal;
        this.executor = executor;
    }

    @Override
    public void showTickets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedDownloadTicketView.getDelegate(DecoratedDownloadTicketView.this).showTickets();
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedDownloadTicketView.getDelegate(DecoratedDownloadTicketView.this).showError(error);
            }
        });
    }

    @Override
    public void showNoTickets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedDownloadTicketView.getDelegate(DecoratedDownloadTicketView.this).showNoTickets();
            }
        });
    }

    /**
     * This package-level static accessor gives the anonymous Runnables access to the private
     * delegate field.
     */
    static DownloadTicketView getDelegate(DecoratedDownloadTicketView downloadTicketView) {
        return downloadTicketView.delegate;
    }
}
