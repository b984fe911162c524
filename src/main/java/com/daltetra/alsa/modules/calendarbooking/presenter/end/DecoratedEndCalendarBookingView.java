/*
 * Wraps an EndCalendarBookingView and forwards each of its methods to the delegate. Most calls,
 * including setCanSelectEnd, showRange and setupCellInterceptor, go to the TaskExecutor as a
 * Runnable, so the delegate may run later on a thread the executor chooses. enableDateSelection,
 * disableDateSelection and showDateRange call the delegate at once on the caller's thread.
 * Parameters are final so each Runnable captures the values passed at call time.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import executor.TaskExecutor;
import annotations.Injectable;
import app.ticket.model.ItineraryItem;

import java.util.Date;
import java.util.List;

@Injectable
public class DecoratedEndCalendarBookingView implements EndCalendarBookingView {

    /**
     * Receives every forwarded call and is fixed at construction.
     */
    private final EndCalendarBookingView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedEndCalendarBookingView(EndCalendarBookingView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    
    @Override
    public void showTickets(final List<ItineraryItem> tickets, final String message) {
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
    public void setCanSelectEnd(final boolean canSelectEnd) {
        // Deferred, so the delegate's flag may change only after this method has returned.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.setCanSelectEnd(canSelectEnd);
            }
        });
    }

    @Override
    public void disableDateSelection() {
        delegate.disableDateSelection();
    }

    @Override
    public void showRange(final Date startDate, final Date endDate) {
        // Start and end are captured together, so the delegate receives both dates in one deferred
        // call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRange(startDate, endDate);
            }
        });
    }

    @Override public void showDefaultTitle() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDefaultTitle();
            }
        });
    }

    @Override
    public void showDateRange(Date startDate, Date endDate, Date createdDate) {
        // Runs directly, unlike showRange, so the delegate is called before this method returns.
        delegate.showDateRange(startDate, endDate, createdDate);
    }

    @Override
    public void returnOpenReturn(final boolean successfully) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.returnOpenReturn(successfully);
            }
        });
    }

    @Override public void showToolbarDate(final Date date) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showToolbarDate(date);
            }
        });
    }

    @Override public void setupCellInterceptor() {
        // Deferred like most calls here; the delegate installs its interceptor only once the
        // executor runs this Runnable.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.setupCellInterceptor();
            }
        });
    }
}
