/*
 * Wraps an AdditionalServicesChangesView so that each call is wrapped in an anonymous Runnable and
 * handed to a TaskExecutor instead of being invoked on the view directly. The executor decides on
 * which thread, and when, the wrapped view receives the call. Arguments are captured as final
 * locals, so object arguments are shared references and primitives are fixed at call time.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation;

import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

import app.additionalservices.TokenServicesList;

import java.util.ArrayList;

import executor.TaskExecutor;

import annotations.Injectable;

// Forwards every call to the wrapped view through the executor
@Injectable
public class DecoratedAdditionalServicesChangesView implements AdditionalServicesChangesView {
    /**
     * The view that receives every forwarded call.
     */
    private final AdditionalServicesChangesView view;
    /**
     * Runs each Runnable; the thread used and the delivery order come from its implementation.
     */
    private final TaskExecutor executor;

    /**
     * Both dependencies come from the caller or the injector, and neither is checked here.
     */
    @Injectable
    public DecoratedAdditionalServicesChangesView(AdditionalServicesChangesView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void hideLoading() {
        // May return before the view has changed, so callers cannot assume the loading indicator
        // is already hidden.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void showServices(final ArrayList<Visitable<?>> listVisitable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showServices(listVisitable);
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void showServiceEnabled(final int index) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showServiceEnabled(index);
            }
        });
    }

    @Override
    public void showInfoDialog(final String title, final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showInfoDialog(title,message);
            }
        });
    }

    @Override
    public void notifyServiceChanged(final int index) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.notifyServiceChanged(index);
            }
        });
    }

    @Override
    public void showSummary(final SummaryBookingModel summary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSummary(summary);
            }
        });
    }

    @Override
    public void showTokenError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTokenError();
            }
        });
    }

    @Override
    public void showInformation(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showInformation(message);
            }
        });
    }

    /**
     * Navigation calls such as this one and onBack go through the same executor as view updates,
     * so their order against earlier updates follows how the executor runs tasks.
     */
    @Override
    public void onContinue() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onContinue();
            }
        });
    }

    @Override
    public void showLink(final String text, final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLink(text,url);
            }
        });
    }

    @Override
    public void showTokenList(final TokenServicesList tokens) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTokenList(tokens);
            }
        });

    }

    @Override
    public void onBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onBack();
            }
        });
    }
}
