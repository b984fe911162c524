/*
 * Wraps another StartCalendarBookingView and forwards every call to it unchanged. Seven calls are
 * wrapped in a Runnable and handed to the TaskExecutor, so when and on which thread they reach the
 * delegate depends on that executor. enableDateSelection, disableDateSelection and showDateRange
 * instead call the delegate straight away on the caller's thread.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

import annotations.Injectable;
import executor.TaskExecutor;

@Injectable
public class DecoratedStartCalendarBookingView implements StartCalendarBookingView {

    /**
     * Receives every forwarded call; this class keeps no other view state.
     */
    private final StartCalendarBookingView delegate;
    /**
     * Runs the Runnables built by the forwarding methods; their order and thread are the
     * executor's concern.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedStartCalendarBookingView(final StartCalendarBookingView delegate,
                                             final TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showTickets(final List<ItineraryItem> tickets, final String selectedDate) {
        // The anonymous Runnable captures the final parameters. The list reference itself is
        // passed on, so changes made to the list before the task runs are visible to the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTickets(tickets, selectedDate);
            }
        });
    }

    @Override
    public void showInformationDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showInformationDialog();
            }
        });
    }

    @Override
    public void enableDateSelection() {
        // Bypasses the executor, so this call may reach the delegate before earlier calls that are
        // still waiting in the executor.
        delegate.enableDateSelection();
    }

    @Override
    public void returnSelectedDate(final Date date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.returnSelectedDate(date);
            }
        });
    }

    @Override
    public void returnOpenReturn(final boolean isOpenReturnActive) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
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
            @Override
            public void run() {
                delegate.showDefaultTitle();
            }
        });
    }

    @Override
    public void showChangeReturnNotice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChangeReturnNotice();
            }
        });
    }

    @Override
    public void showDateRange(Date selectedDate, Date maxDate, Date minDate) {
        // Also direct, like enable and disable selection, so the range can be applied ahead of
        // queued tasks.
        delegate.showDateRange(selectedDate, maxDate, minDate);
    }

    @Override
    public void showToolbarDate(Date selectedDate) {
        // selectedDate is not declared final but is never reassigned, which is what lets the
        // Runnable capture it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showToolbarDate(selectedDate);
            }
        });
    }
}
