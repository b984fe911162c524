/*
 * Wraps another TicketsView and, for each of the fourteen view methods it implements, hands the
 * same call to a TaskExecutor as a Runnable instead of calling the wrapped view directly. The
 * caller gets control back once the task is handed over. When, and on which thread, the wrapped
 * view runs is decided by the executor. Arguments travel by reference inside each Runnable, so
 * nothing is copied on the way.
 */
package com.daltetra.alsa.modules.tickets.presentation;

import jobevents.JobError;

import java.util.List;

import executor.TaskExecutor;

import annotations.Injectable;

import app.ticket.model.ChoiceItem;
import app.ticket.model.TravelerForm;

/**
 * Forwards every call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedTicketsView implements TicketsView {
    /**
     * The view that finally receives every call; it is only reached from inside tasks given to the
     * executor.
     */
    private final TicketsView delegate;
    /**
     * Decides when and where each forwarded call runs, so the order the wrapped view sees calls in
     * follows the order this executor runs its tasks.
     */
    private final TaskExecutor executor;

    /**
     * Both collaborators are stored as given, with no null check; a null executor fails at the
     * first call, and a null delegate fails inside the task.
     */
    @Injectable
    public DecoratedTicketsView(TicketsView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoading() {
        // Every method follows this pattern: build a Runnable that makes the same call on the
        // delegate and submit it; nothing is returned, so the caller cannot tell when the call has
        // happened.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void setImportTextVisible(boolean show) {
        // The boolean is captured by value when the Runnable is created, so the delegate gets the
        // value passed at call time.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setImportTextVisible(show);
            }
        });
    }

    @Override
    public void showJourneyDetail(TravelerForm journey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJourneyDetail(journey);
            }
        });
    }

    @Override
    public void appendJourneys(List<? extends TravelerForm> journeys) {
        // Only the list reference is captured; if the caller changes the list before the task
        // runs, the delegate sees the changed contents.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.appendJourneys(journeys);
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
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideProgress();
            }
        });
    }

    @Override
    public void showEmptyState(boolean show) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmptyState(show);
            }
        });
    }

    @Override
    public void setLoggedState(boolean logged) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setLoggedState(logged);
            }
        });
    }

    @Override
    public void showJourneys(List<? extends TravelerForm> journeys) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJourneys(journeys);
            }
        });
    }

    @Override
    public void openTicketDetail(ChoiceItem ticketId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openTicketDetail(ticketId);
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
    public void showLoadMoreProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoadMoreProgress();
            }
        });
    }

    @Override
    public void showImportText() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showImportText();
            }
        });
    }

    @Override
    public void showError(final JobError result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(result);
            }
        });
    }
}
