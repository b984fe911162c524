/*
 * Wraps another SelectorArriveStationView and passes each view call to it through a TaskExecutor,
 * never calling it directly. Every method builds a Runnable that captures its arguments and makes
 * the same call on the wrapped view, then hands that Runnable to the executor. No method touches
 * the view itself. So the executor alone decides when the wrapped view runs, on which thread, and
 * in what order queued calls arrive. Both collaborators come in through the constructor and never
 * change afterwards.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import adapter.Visitable;

import annotations.Injectable;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import visitor.elements.StationElement;

import executor.TaskExecutor;

import java.util.List;

import jobevents.Footer;
import jobevents.JobError;

@Injectable
public class DecoratedSelectorArriveStationView implements SelectorArriveStationView {

    /**
     * The real view that receives every forwarded call; this class keeps no view state of its own.
     */
    private final SelectorArriveStationView view;
    /**
     * Runs each Runnable built below; the wrapped view is only ever reached from inside a task
     * given to it.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedSelectorArriveStationView(SelectorArriveStationView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        // Returns as soon as execute returns; whether the loader is already shown by then depends
        // on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoader();
            }
        });
    }

    @Override
    public void showSelectedStation(StationElement stationElement) {
        // The Runnable captures the element reference, so the view gets the same object the caller
        // passed, not a copy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSelectedStation(stationElement);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void showSearchResult(Footer footer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSearchResult(footer);
            }
        });
    }

    @Override
    public void showNoStations() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showNoStations();
            }
        });
    }

    @Override
    public void showFavouriteStations(List<Visitable> favouriteStationsList) {
        // The list is captured, not copied, so any change the caller makes to it before the task
        // runs is what the view sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFavouriteStations(favouriteStationsList);
            }
        });
    }

    @Override
    public void hideFavourites() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideFavourites();
            }
        });
    }

    @Override
    public void showFrequentStations(List<Visitable> frequentStationsList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFrequentStations(frequentStationsList);

            }
        });
    }

    @Override
    public void showStations(List<Visitable> stationsList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showStations(stationsList);

            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoader();
            }
        });
    }

    @Override
    public void showDestinationStation(StationModel plainDestinationStation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDestinationStation(plainDestinationStation);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showErrorMessage();
            }
        });
    }

    @Override
    public void showProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideProgress();
            }
        });
    }

    @Override
    public void showMap() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showMap();
            }
        });
    }

    @Override
    public void showError(JobError error) {
        // The error object is passed through unchanged; this wrapper neither inspects nor filters
        // errors.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void finishScreen() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.finishScreen();
            }
        });
    }

    /**
     * Same pattern as the other list calls: one task per call, with the list reference handed
     * through as is.
     */
    @Override
    public void showPriorityStations(List<Visitable> priorityStationsList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPriorityStations(priorityStationsList);
            }
        });
    }
}
