/*
 * Wraps another ItineraryView so that every call is handed to the TaskExecutor as a Runnable
 * instead of running on the caller's thread; the Runnable then makes the same call with the same
 * arguments on the wrapped view. When each call actually reaches the view, and in what order
 * queued calls run, depends on the executor.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import java.util.Date;
import java.util.List;

import executor.TaskExecutor;
import annotations.Injectable;
import jobevents.JobError;
import location.LocationData;

@Injectable
public class DecoratedItineraryView implements ItineraryView {
  /**
   * The view that finally receives each call; it is fixed at construction.
   */
  private final ItineraryView view;
  private final TaskExecutor executor;

  @Injectable
  public DecoratedItineraryView(ItineraryView view, TaskExecutor executor) {
    this.view = view;
    this.executor = executor;
  }

  @Override public void showLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showLoader();
      }
    });
  }

  /**
   * The list reference is captured, not copied, so changes made to it before the Runnable runs are
   * seen by the wrapped view.
   */
  @Override public void onRoutesReady(final List<LocationData> routes) {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.onRoutesReady(routes);
      }
    });
  }

  @Override public void showRouteNames(final String firstStopName, final String lastStopName) {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showRouteNames(firstStopName, lastStopName);
      }
    });
  }

  @Override public void hideLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.hideLoader();
      }
    });
  }

  @Override public void showErrorMessage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showErrorMessage();
      }
    });
  }

  @Override public void showRoutes(final List<LocationData> routes) {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showRoutes(routes);
      }
    });
  }

  @Override public void showError(final JobError error) {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showError(error);
      }
    });
  }

  @Override public void showDate(final Date date) {
    executor.execute(new Runnable() {
      @Override public void run() {
        view.showDate(date);
      }
    });
  }
}
