/*
 * Wraps another WebPaymentView and forwards every call to it through a TaskExecutor instead of
 * calling it directly. Each method packs its arguments into a Runnable and submits it. The
 * delegate then runs wherever and whenever that executor runs tasks, so whether a call returns
 * before the delegate acts depends on the executor. Calls reach the delegate in the order the
 * executor runs the submitted tasks.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import jobevents.Item;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedWebPaymentView implements WebPaymentView {

    /**
     * The wrapped view that performs each action once its task runs.
     */
    private final WebPaymentView delegate;
    /**
     * Decides where and when each forwarded call runs; every method of this class submits through
     * it.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedWebPaymentView(WebPaymentView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        // Calls without arguments also go through the executor, so they stay ordered with the
        // other forwarded calls as far as the executor keeps submission order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    /**
     * Se hara visible una pantalla de error
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void showErrorDialog(final String title, final String body) {
        // The title and body references are captured now, and the delegate receives these same
        // values when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorDialog(title, body);
            }
        });
    }

    /**
     * Cargaremos la url
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void loadPaymentUrl(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadPaymentUrl(url);
            }
        });
    }

    @Override
    public void onPaymentSucceeded() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onPaymentSucceeded();
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoader();
            }
        });
    }

    @Override
    public void showResultError(final Item item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The item reference is captured as passed, and the delegate reads its fields only
                // when the task executes.
                delegate.showResultError(item);
            }
        });
    }

    @Override
    public void trackBookingState(final BookingTrackingModel model) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackBookingState(model);
            }
        });
    }

    @Override
    public void finishWithLocator(final String locator) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishWithLocator(locator);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void postPaymentForm(final String urlPayment, final String extras) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The URL and the form extras are captured together, so the delegate receives them
                // as one post request.
                delegate.postPaymentForm(urlPayment, extras);
            }
        });
    }
}
