/*
 * Each of the seven view methods captures its arguments in a Runnable and submits it to the
 * executor. The wrapped view is then called on whatever thread the executor uses, at the time it
 * chooses. No method returns a result, so no call here waits on the delegate.
 */
package com.daltetra.alsa.modules.passes.presentation;

import jobevents.JobError;

import java.util.List;

import cancellation.CancellationInfo;

import pass.items.PassItem;

import executor.TaskExecutor;

import annotations.Injectable;

/**
 * Forwards every call to the wrapped view through the given executor.
 */
@Injectable
public class DecoratedEditPassesView implements EditPassesView {

  /**
   * View that does the actual work; every method here only forwards to it.
   */
  private final EditPassesView delegate;
  /**
   * Decides the thread and timing of each forwarded call.
   */
  private final TaskExecutor executor;

  @Injectable
  public DecoratedEditPassesView(
      final EditPassesView delegate,
      final TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override public void showCancellationInfo(final CancellationInfo cancellationInfo, final PassItem passItem) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showCancellationInfo(cancellationInfo, passItem);
      }
    });
  }

  /**
   * The list is captured by reference, not copied, so any change made to it before the task runs
   * reaches the delegate.
   */
  @Override public void showEditPasses(final List<PassItem> passes) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showEditPasses(passes);
      }
    });
  }

  @Override public void showCurrentPass(final PassItem passes) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showCurrentPass(passes);
      }
    });
  }

  @Override public void hideLoading() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.hideLoading();
      }
    });
  }

  @Override public void setLoggedIn(final boolean loggedIn) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setLoggedIn(loggedIn);
      }
    });
  }

  @Override public void openWebView(final String url, final String publicationCode) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.openWebView(url, publicationCode);
      }
    });
  }

  /**
   * Errors take the same executor path as every other call rather than being shown right away.
   */
  @Override public void showError(final JobError error) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showError(error);
      }
    });
  }

}
