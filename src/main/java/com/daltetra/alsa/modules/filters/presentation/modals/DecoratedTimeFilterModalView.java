/*
 * Decorator for TimeFilterModalView that forwards each call to a delegate by submitting a Runnable
 * to a TaskExecutor. The executor chooses when and on which thread the delegate runs, so callers
 * do not touch the delegate's widgets themselves. The delegate sees calls in the order the
 * executor runs the tasks, and arguments are captured by reference at the time of the call.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.TimeRangeFilter;

import java.util.Date;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedTimeFilterModalView implements TimeFilterModalView {
    /**
     * Only used inside submitted runnables.
     */
    private final TimeFilterModalView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedTimeFilterModalView(TimeFilterModalView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        // With a queuing executor this returns before the delegate's cancel, and so before any
        // listener it triggers.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.cancel();
            }
        });
    }

    @Override
    public void showDateRanges(final Date minDeparture, final Date maxDeparture, final Date minArrival, final Date maxArrival) {
        // The four Date references are captured, not copied; Date is mutable, so the delegate sees
        // any change made to those objects before the task runs.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showDateRanges(minDeparture, maxDeparture, minArrival, maxArrival);
            }
        });
    }

    @Override
    public void confirm(final TimeRangeFilter timeRangeFilter) {
        // The TimeRangeFilter reference travels as is, so the delegate works on the caller's
        // object, not a snapshot.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.confirm(timeRangeFilter);
            }
        });
    }

    @Override
    public void hide() {
        // hide is queued like every other call, so it runs after tasks submitted earlier, such as
        // a confirm made just before it.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.hide();
            }
        });
    }

    @Override
    public void showTotalJourneys(final int totalJourneys) {
        // The int is copied into the Runnable, so later changes by the caller cannot affect the
        // shown count.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showTotalJourneys(totalJourneys);
            }
        });
    }

    @Override
    public void showMinArrival(final Date date) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showMinArrival(date);
            }
        });
    }

    @Override
    public void showMaxArrival(final Date date) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showMaxArrival(date);
            }
        });
    }

    @Override
    public void showMaxDeparture(final Date date) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showMaxDeparture(date);
            }
        });
    }

    @Override
    public void showMinDeparture(final Date date) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.showMinDeparture(date);
            }
        });
    }

    @Override
    public void setArrivalRange(final int min, final int max, final int step) {
        // min, max and step are passed through unchanged; the delegate uses them as the arrival
        // bar's possible limits and step size.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.setArrivalRange(min, max, step);
            }
        });
    }

    @Override
    public void setRangeBounds(final int departureMin, final int departureMax, final int arrivalMin, final int arrivalMax) {
        // All four parameters are ints in departure-then-arrival order, so reordering them
        // anywhere along the chain would still compile but move values onto the other bar.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.setRangeBounds(departureMin, departureMax, arrivalMin, arrivalMax);
            }
        });
    }

    @Override
    public void setDepartureRange(final int min, final int max, final int step) {
        // Same pass-through as setArrivalRange, aimed at the departure bar.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedTimeFilterModalView.this.delegate.setDepartureRange(min, max, step);
            }
        });
    }
}
