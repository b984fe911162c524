/*
 * Wraps another OpenReturnCalendarBookingView and forwards each of its view methods to that
 * delegate, so a presenter talks to one object while the delegate does the work. Most calls are
 * wrapped in a Runnable and handed to the TaskExecutor, which decides when and on which thread the
 * delegate runs. enableDateSelection, disableDateSelection and showDateRange instead call the
 * delegate straight away on the caller's thread. Parameters are final so each Runnable captures
 * the values passed at call time.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import executor.TaskExecutor;
import annotations.Injectable;
import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

@Injectable
public class DecoratedOpenReturnCalendarBookingView implements OpenReturnCalendarBookingView {

    /**
     * Receives every forwarded call and is fixed at construction.
     */
    private final OpenReturnCalendarBookingView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedOpenReturnCalendarBookingView(OpenReturnCalendarBookingView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showTickets(final List<ItineraryItem> tickets, final String message) {
        // Deferred through the executor, so the delegate may run after this method returns; a
        // caller cannot assume the tickets are shown yet.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showTickets(tickets, message);
            }
        });
    }

    @Override
    public void showInformationDialog() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showInformationDialog();
            }
        });
    }

    @Override
    public void enableDateSelection() {
        // Called synchronously, unlike most methods here, so the delegate runs on whatever thread
        // called this one.
        delegate.enableDateSelection();
    }

    @Override
    public void returnSelectedDate(final Date date) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.returnSelectedDate(date);
            }
        });
    }

    @Override
    public void returnOpenReturn(final boolean isOpenReturnActive) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.returnOpenReturn(isOpenReturnActive);
            }
        });
    }

    @Override
    public void disableDateSelection() {
        delegate.disableDateSelection();
    }

    @Override
    public void showDefaultTitle() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDefaultTitle();
            }
        });
    }

    @Override
    public void showDateRange(Date startDate, Date endDate, Date createdDate) {
        delegate.showDateRange(startDate, endDate, createdDate);
    }

    @Override
    public void showToolbarDate(final Date date) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showToolbarDate(date);
            }
        });
    }
}
