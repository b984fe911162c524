/*
 * Decorator that forwards every ObreNixView call to a wrapped view through a TaskExecutor instead
 * of calling it directly. Each method builds a Runnable that invokes the same method with the same
 * argument on the wrapped view, and returns as soon as execute returns.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import jobevents.JobError;

import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;

import java.util.List;

import executor.TaskExecutor;

/**
 * Wraps a ObreNixView so each call runs as a Runnable passed to mainThreadExecutor.a,
 * not directly on the caller's thread. Arguments are captured as they are and are not copied.
 */
public class DecoratedObreNixView implements ObreNixView {

  private final ObreNixView view;
  /**
   * Decides on which thread and when each forwarded call runs; this class adds no ordering or
   * filtering of its own.
   */
  private final TaskExecutor mainThreadExecutor;

  public DecoratedObreNixView(ObreNixView view,
                                         TaskExecutor mainThreadExecutor) {
    this.view = view;
    this.mainThreadExecutor = mainThreadExecutor;
  }


  @Override
  public void showMainPassenger(FrequentPassengerItem mainPassenger) {
    mainThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showMainPassenger(mainPassenger);
      }
    });
  }

  @Override
  public void showPassengers(List<FrequentPassengerItem> passengers) {
    mainThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showPassengers(passengers);
      }
    });
  }

  @Override
  public void showLoading() {
    mainThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showLoading();
      }
    });
  }

  @Override
  public void hideLoading() {
    mainThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.hideLoading();
      }
    });
  }

  @Override
  public void showError(final JobError error) {
    mainThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showError(error);
      }
    });
  }

}
