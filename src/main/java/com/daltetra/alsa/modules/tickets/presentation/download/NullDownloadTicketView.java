/*
 * Implements DownloadTicketView with methods that do nothing, so calls made to it while no real
 * view is attached are simply ignored.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullDownloadTicketView implements DownloadTicketView {

    @Override
    public void showTickets() {

    }

    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showNoTickets() {

    }
}
