/*
 * Wraps another DorreFenView so that each display call is packed into a Runnable and handed to a
 * TaskExecutor, rather than being made on the wrapped view directly. The wrapped view sees a call
 * only when the executor runs its task, so the thread and timing depend on the executor. Each
 * method returns once execute returns. Arguments are captured by reference, and lists are not
 * copied, so a list changed after the call but before the task runs reaches the view in its
 * changed state.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

import java.util.List;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedDorreFenView implements DorreFenView {
    /**
     * The real view that every call is forwarded to. It is fixed at construction.
     */
    private final DorreFenView view;
    /**
     * Decides where and when each forwarded call runs. Every method submits exactly one task to it
     * per call.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is checked. A null executor fails on the first call, and a null view fails
     * inside the first task.
     */
    @Injectable
    public DecoratedDorreFenView(final DorreFenView view, final TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showReturnPassengers(final List<PassengerSummaryModel> passengersForReturn) {
        // The parameter is final so the anonymous Runnable can capture it. The wrapped view reads
        // the list only when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showReturnPassengers(passengersForReturn);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Calls without arguments still go through the executor, so loading and notification
        // changes take the same path as the data calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void showReturnDeparture(final String departure) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showReturnDeparture(departure);
            }
        });
    }

    @Override
    public void showReturnJourney() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showReturnJourney();
            }
        });
    }

    @Override
    public void showOutboundDeparture(final String departure) {
        // A null departure is passed on unchanged. Any null handling is left to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOutboundDeparture(departure);
            }
        });
    }

    @Override
    public void showOutboundArrival(final String arrival) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOutboundArrival(arrival);
            }
        });
    }

    @Override
    public void showOutboundPassengers(final List<PassengerSummaryModel> passengersForOutbound) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOutboundPassengers(passengersForOutbound);
            }
        });
    }

    /**
     * The service list is forwarded as is, including the one-item list the presenter builds when a
     * booking has no services.
     */
    @Override
    public void showServices(final List<ServiceSummaryModel> serviceModels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showServices(serviceModels);
            }
        });
    }

    @Override
    public void showReturnArrival(final String arrival) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showReturnArrival(arrival);
            }
        });
    }

    @Override
    public void hideNotification() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideNotification();
            }
        });
    }

    @Override
    public void hideServices() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideServices();
            }
        });
    }

    @Override
    public void showReturnDate(final String date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showReturnDate(date);
            }
        });
    }

    /**
     * Returning from this method does not mean the loading state is visible yet. It only means the
     * executor has accepted the task.
     */
    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoading();
            }
        });
    }

    /**
     * Like every other method here, it forwards a single call and keeps no state of its own.
     */
    @Override
    public void showOutboundDate(final String date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOutboundDate(date);
            }
        });
    }

}
