/*
 * Lets code on any thread drive an arrive-station selector view. Each view method captures its
 * arguments in an anonymous Runnable and submits it to the TaskExecutor, and only that Runnable
 * calls the delegate. When and on which thread that happens is up to the executor. Each wrapper
 * returns as soon as the task is submitted, so a caller never sees the delegate's effect at return
 * time.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.domain.error.model.ErrorEvent;
import com.daltetra.alsa.app.presentation.lists.ListItemModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import executor.TaskExecutor;

import java.util.List;

// Forwards every view call to the wrapped view through the given executor.
public class DecoratedSelectorArriveStationBookingView implements SelectorArriveStationBookingView {
    /**
     * The real view. Every call reaches it from inside a Runnable run by mainThread, never
     * directly from the caller.
     */
    private final SelectorArriveStationBookingView delegate;
    /**
     * Decides where and when each delegate call runs. Nothing here waits for the submitted task to
     * finish.
     */
    private final TaskExecutor mainThread;

    public DecoratedSelectorArriveStationBookingView(SelectorArriveStationBookingView delegate, TaskExecutor mainThread) {
        this.delegate = delegate;
        this.mainThread = mainThread;
    }

    @Override
    public void showDomainError(final DomainError error) {
        // The parameter is final so that the anonymous Runnable can read it. The same reference,
        // not a copy, is what the delegate later receives.
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showDomainError(error);
            }
        });
    }

    @Override
    public void showErrorEvent(final ErrorEvent errorEvent) {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showErrorEvent(errorEvent);
            }
        });
    }

    @Override
    public void showArriveStation(final StationModel station) {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showArriveStation(station);
            }
        });
    }

    /**
     * showItems and addItems hand over the list object itself. If the caller changes the list
     * after the call but before the task runs, the delegate sees the changed contents.
     */
    @Override
    public void showItems(final List<ListItemModel> suggestionModels) {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showItems(suggestionModels);
            }
        });
    }

    @Override
    public void addItems(final List<ListItemModel> suggestionModels) {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.addItems(suggestionModels);
            }
        });
    }

    /**
     * showLoading and hideLoading go through the executor like every other call. A hide issued
     * after a show stays after it only if the executor runs tasks in the order they were
     * submitted.
     */
    @Override
    public void showLoading() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.hideLoading();
            }
        });
    }

    @Override
    public void showEmptyList() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showEmptyList();
            }
        });
    }

    @Override
    public void hideEmptyList() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.hideEmptyList();
            }
        });
    }

    @Override
    public void showNoConnection() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.showNoConnection();
            }
        });
    }

    @Override
    public void clearList() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.clearList();
            }
        });
    }

    @Override
    public void finishSelection() {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedSelectorArriveStationBookingView.this.delegate.finishSelection();
            }
        });
    }
}
