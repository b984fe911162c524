/*
 * Relays every FiltersView call to a wrapped FiltersView through a TaskExecutor. Each method wraps
 * the delegate call and its arguments in a Runnable, passes it to execute and returns without
 * waiting. No method reads a result or touches shared state, so whatever the presenter calls is
 * what the delegate later receives, with the thread and timing left to the executor.
 */
package com.daltetra.alsa.modules.filters.presentation;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import java.util.Date;
import java.util.List;

import annotations.Injectable;

import executor.TaskExecutor;

import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

@Injectable
public class DecoratedFiltersView implements FiltersView {

  /**
   * Called only from inside the queued Runnables, never directly from these methods.
   */
  private final FiltersView delegate;
  /**
   * Decides where and when each wrapped call runs; with an executor that runs tasks at once, this
   * class would act as a plain pass-through.
   */
  private final TaskExecutor executor;

  @Injectable
  public DecoratedFiltersView(FiltersView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override public void showLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLoader();
      }
    });
  }

  @Override public void hideToolbarCount() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.hideToolbarCount();
      }
    });
  }

  @Override public void enableResetButton() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.enableResetButton();
      }
    });
  }

  /**
   * The four Date objects are captured by reference, so mutating one after this call but before
   * the task runs changes what the delegate displays.
   */
  @Override public void showTimeRange(final Date departureFrom, final Date departureTo, final Date arrivalFrom,
      final Date arrivalTo) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showTimeRange(departureFrom, departureTo, arrivalFrom, arrivalTo);
      }
    });
  }

  @Override public void openTimeFilter(final TimeRangeFilter timeRangeFilter, final int totalJourneys) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openTimeFilter(timeRangeFilter, totalJourneys);
      }
    });
  }

  @Override public void disableTimeFilter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.disableTimeFilter();
      }
    });
  }

  @Override public void showPriceFilterDefault() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPriceFilterDefault();
      }
    });
  }

  /**
   * This only queues the finish; the delegate ends the screen when the executor runs this task,
   * not when this method returns.
   */
  @Override public void finishCancelled() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.finishCancelled();
      }
    });
  }

  @Override public void disablePriceFilter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.disablePriceFilter();
      }
    });
  }

  @Override public void disableResetButton() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.disableResetButton();
      }
    });
  }

  @Override public void hideLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.hideLoader();
      }
    });
  }

  @Override public void showTimeFilterDefault() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showTimeFilterDefault();
      }
    });
  }

  @Override public void enablePriceFilter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.enablePriceFilter();
      }
    });
  }

  /**
   * The int is captured by value at call time, so a later count cannot overwrite a queued one;
   * each call queues its own update.
   */
  @Override public void showResultCount(final int totalJourneys) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showResultCount(totalJourneys);
      }
    });
  }

  /**
   * The PriceRange parameter is named timeRangeFilter here and is forwarded unchanged to the
   * delegate's openPriceFilter.
   */
  @Override public void openPriceFilter(final PriceRange timeRangeFilter, final int totalJourneys) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openPriceFilter(timeRangeFilter, totalJourneys);
      }
    });
  }

  /**
   * The Runnable holds the caller's list itself; FiltersActivity copies it into a new ArrayList
   * only when the task runs, so edits made in between are included.
   */
  @Override public void returnFilters(final List<Filter<JourneyModel>> filters) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.returnFilters(filters);
      }
    });
  }

  @Override public void showErrorMessage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showErrorMessage();
      }
    });
  }

  @Override public void enableTimeFilter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.enableTimeFilter();
      }
    });
  }

  @Override public void showPriceRange(final String minPrice, final String maxPrice) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPriceRange(minPrice, maxPrice);
      }
    });
  }
}
