/*
 * Wraps a SelectorDepartStationView so that each call is packed into a Runnable and handed to the
 * TaskExecutor instead of reaching the wrapped view directly. The executor alone decides which
 * thread runs the wrapped view's method, and when. Calls reach the wrapped view in the order the
 * executor runs its tasks. The anonymous Runnables capture the arguments. Only showStations takes
 * a copy, so the other list arguments are read by the wrapped view at whatever time its task runs.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import annotations.Injectable;

import jobevents.Footer;
import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;

import visitor.elements.StationElement;

import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the given executor.
 */
@Injectable
public class DecoratedSelectorDepartStationView implements SelectorDepartStationView {
    /**
     * The real view. Each method here ends in exactly one call on it, with the arguments it was
     * given.
     */
    private final SelectorDepartStationView delegate;
    private final TaskExecutor executor;

    /**
     * Neither argument is checked for null. A null executor fails on the first view call, while a
     * null delegate fails only when a task runs.
     */
    @Injectable
    public DecoratedSelectorDepartStationView(SelectorDepartStationView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showProgress();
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
    public void finishScreen() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishScreen();
            }
        });
    }

    @Override
    public void showNoStations() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoStations();
            }
        });
    }

    @Override
    public void navigateToDestination(StationModel departStation) {
        // Only the reference to departStation is captured, so changes made to that StationModel
        // before the task runs are visible to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToDestination(departStation);
            }
        });
    }

    @Override
    public void returnSelectedStations(StationModel originStation, StationModel destinationSelected) {
        // Both stations travel in a single task, so the wrapped view always receives them together
        // in one call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.returnSelectedStations(originStation, destinationSelected);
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
    public void showStations(List<Visitable> searchStations) {
        // The list is copied on the calling thread, so later changes the caller makes are not
        // seen by the delegate.
        final List<Visitable> stationsCopy = searchStations == null ? null : new ArrayList<>(searchStations);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showStations(stationsCopy);
            }
        });
    }

    @Override
    public void hideFavourites() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideFavourites();
            }
        });
    }

    @Override
    public void showSearchResult(final Footer result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSearchResult(result);
            }
        });
    }

    @Override
    public void showSelectedStation(final StationElement origin) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSelectedStation(origin);
            }
        });
    }

    @Override
    public void showFavouriteStations(List<Visitable> stations) {
        // The list is captured, not copied: the delegate receives the caller's live list.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFavouriteStations(stations);
            }
        });
    }

    @Override
    public void showPriorityStations(List<Visitable> stations) {
        // As in showFavouriteStations, the caller's own list reaches the wrapped view, so clearing
        // or refilling it before the task runs changes what the wrapped view receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPriorityStations(stations);
            }
        });
    }

    @Override
    public void showFrequentStations(List<Visitable> stations) {
        // The caller's list is passed as is here too, with no copy taken on the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFrequentStations(stations);
            }
        });
    }

    @Override
    public void trackOriginSelection(StationModel showFrequent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackOriginSelection(showFrequent);
            }
        });
    }

    @Override
    public void showMap() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMap();
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
