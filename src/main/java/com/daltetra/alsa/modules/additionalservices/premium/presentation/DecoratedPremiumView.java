/*
 * Wraps another PremiumView and passes each call to a TaskExecutor as a Runnable, instead of
 * calling the wrapped view on the caller's thread. Each method schedules the same call, with the
 * same arguments, on the delegate and then returns. The view update therefore happens whenever,
 * and on whatever thread, the executor runs it. The order of updates also follows the executor.
 * Apart from the delegate and the executor, the class keeps no state.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation;

import app.premium.services.OutboundPremiumModel;
import app.premium.services.ReturnPremiumModel;

import itinerary.TextValue;

import jobevents.JobError;

import java.util.Date;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedPremiumView implements PremiumView {
    /**
     * The wrapped view. It is called only from inside the Runnables that this class submits.
     */
    private final PremiumView delegate;
    /**
     * Decides where and when every delegate call runs.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedPremiumView(PremiumView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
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
    public void showReturnDate(final Date returnDate) {
        // The Runnable captures the Date reference, not a snapshot. Changes made to that same Date
        // object before the task runs are what the delegate sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showReturnDate(returnDate);
            }
        });
    }

    @Override
    public void showPremiumUnavailable() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPremiumUnavailable();
            }
        });
    }

    @Override
    public void hideReturnPremium() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideReturnPremium();
            }
        });
    }

    @Override
    public void showOutgoingSelector() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOutgoingSelector();
            }
        });
    }

    @Override
    public void hidePremiumSelector() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hidePremiumSelector();
            }
        });
    }

    @Override
    public void showDepartureDate(final Date departureDate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDepartureDate(departureDate);
            }
        });
    }

    @Override
    public void showTotalPrice(final TextValue price) {
        // The same TextValue object is passed on when the task runs, not a copy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTotalPrice(price);
            }
        });
    }

    @Override
    public void showPremiumType(final int premiumType) {
        // An int is captured by value, so the delegate receives the number as it was at call time.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPremiumType(premiumType);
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
    public void showReturnPremium(final ReturnPremiumModel premiumModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showReturnPremium(premiumModel);
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        // An exception thrown by the delegate comes out of the executor's task, not out of this
        // method, unless the executor runs tasks on the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    @Override
    public void showOutgoingPremium(final OutboundPremiumModel premium) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOutgoingPremium(premium);
            }
        });
    }

    @Override
    public void clearPremiumCode() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearPremiumCode();
            }
        });
    }

    @Override
    public void showCodeApplied(final boolean isReturn, final int typeCode) {
        // Both primitive flags are captured by value, so later changes by the caller cannot reach
        // the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCodeApplied(isReturn, typeCode);
            }
        });
    }

    @Override
    public void showTitle(final String title) {
        // A String is immutable, so the delegate shows exactly the title passed in.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTitle(title);
            }
        });
    }
}
