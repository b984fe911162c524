/*
 * Wraps another PaymentSummaryView and turns each of its three show calls into a Runnable handed
 * to the supplied TaskExecutor. As a result, the thread and timing of each real view update are
 * decided by that executor.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation;

import java.util.List;

import annotations.Injectable;
import app.passengers.model.JourneyBase;
import app.passengers.model.PassengerViewModel;

// Forwards every view call to the wrapped view through the executor.
@Injectable
public class DecoratedPaymentSummaryView implements PaymentSummaryView {
    /**
     * The real view that receives the calls; any ordering between calls depends entirely on the
     * executor.
     */
    private final PaymentSummaryView view;
    private final executor.TaskExecutor executor;

    @Injectable
    public DecoratedPaymentSummaryView(PaymentSummaryView view, executor.TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showTitle(final String destinationName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTitle(destinationName);
            }
        });
    }

    @Override
    public void showBusTravelDetails(final List<JourneyBase> busTravelDetailViewModels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBusTravelDetails(busTravelDetailViewModels);
            }
        });
    }

    @Override
    public void showPassengers(final List<PassengerViewModel> passengerViewModels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassengers(passengerViewModels);
            }
        });
    }
}
