/*
 * Lists the three outcomes a ticket download reports to whatever displays it.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import jobevents.JobError;

import annotations.Keep;

@Keep
public interface DownloadTicketView {

    void showTickets();

    void showError(JobError e);

    void showNoTickets();

}
