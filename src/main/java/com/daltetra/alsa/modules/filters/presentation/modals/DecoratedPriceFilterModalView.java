/*
 * Decorator for PriceFilterModalView that forwards each call to a delegate by submitting a
 * Runnable to a TaskExecutor instead of calling it directly. The executor decides the thread and
 * the timing, so a presenter can call this object while the delegate's widget work runs wherever
 * the executor puts it. Calls reach the delegate in the order the executor runs the submitted
 * tasks.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.PriceRange;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedPriceFilterModalView implements PriceFilterModalView {
    /**
     * Only touched from inside the submitted runnables, never directly on the caller's thread.
     */
    private final PriceFilterModalView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedPriceFilterModalView(PriceFilterModalView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        // If the executor queues the task, this returns before the delegate's cancel runs, so any
        // listener callback can happen after the caller moves on.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.cancel();
            }
        });
    }

    /**
     * Parameters are final so the anonymous Runnable can capture them; the delegate receives
     * exactly the values passed here.
     */
    @Override
    public void showMinPrice(final String price) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.showMinPrice(price);
            }
        });
    }

    @Override
    public void setRangeLimits(final int minPossible, final int maxPossible, final int step) {
        // The three ints are seek-bar units as computed by the caller and are passed through
        // unchanged.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.setRangeLimits(minPossible, maxPossible, step);
            }
        });
    }

    @Override
    public void hide() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.hide();
            }
        });
    }

    @Override
    public void showPriceLabels(final String minPrice, final String maxPrice) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.showPriceLabels(minPrice, maxPrice);
            }
        });
    }

    @Override
    public void showTotalJourneys(final int totalJourneys) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.showTotalJourneys(totalJourneys);
            }
        });
    }

    /**
     * Only the PriceRange reference is captured, not a copy, so changes made to the same object
     * before the task runs are visible to the delegate.
     */
    @Override
    public void confirm(final PriceRange priceRange) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.confirm(priceRange);
            }
        });
    }

    @Override
    public void setRangeValues(final int min, final int max) {
        // Thumb positions are forwarded as a pair in one task, so the delegate sets both in the
        // same run.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.setRangeValues(min, max);
            }
        });
    }

    @Override
    public void showMaxPrice(final String maxPrice) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPriceFilterModalView.this.delegate.showMaxPrice(maxPrice);
            }
        });
    }
}
