/*
 * Wraps another MapRouteView so that each view call is wrapped in a Runnable and handed to a
 * TaskExecutor. That Runnable invokes the same method on the delegate with the same arguments. The
 * executor alone decides which thread runs the delegate and when. Calls reach the delegate in
 * whatever order the executor runs the submitted tasks.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import location.LocationData;

import executor.TaskExecutor;

import annotations.Injectable;

import java.util.List;

@Injectable
public class DecoratedMapRouteView implements MapRouteView {
    /**
     * Both arguments are stored as given and neither is checked for null. A null executor fails on
     * the first call; a null delegate fails only when a submitted task runs.
     */
    @Injectable
    public DecoratedMapRouteView(MapRouteView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    private final MapRouteView delegate;
    private final TaskExecutor executor;

    @Override
    public void showCollapsedTitle() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCollapsedTitle();
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void showExpandedTitle() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showExpandedTitle();
            }
        });
    }

    @Override
    public void showRoute(final List<LocationData> stops) {
        // The list reference is captured, not copied, so the delegate sees any change made to the
        // list between submission and execution.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRoute(stops);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void focusOnStop(final LocationData stop) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.focusOnStop(stop);
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError();
            }
        });
    }
}
