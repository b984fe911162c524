/*
 * Wraps another MaintenanceView and forwards each call to it inside a Runnable handed to the
 * injected TaskExecutor, so that executor decides the thread and timing of the delegate's work.
 */
package com.daltetra.alsa.modules.maintenance.presentation;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedMaintenanceView implements MaintenanceView {

  private final MaintenanceView delegate;
  private final TaskExecutor executor;

  @Injectable
  public DecoratedMaintenanceView(MaintenanceView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override public void showLoading() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLoading();
      }
    });
  }

  @Override public void showError() {
    this.executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showError();
      }
    });
  }
}
