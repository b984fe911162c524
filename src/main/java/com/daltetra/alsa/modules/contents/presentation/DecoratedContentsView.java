/*
 * Wraps another ContentsView so that each of its four calls is packed into a Runnable and handed
 * to a TaskExecutor instead of reaching the delegate directly. The executor decides the thread and
 * the timing, and the delegate does the real work.
 */
package com.daltetra.alsa.modules.contents.presentation;

import adapter.Visitable;

import java.util.ArrayList;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedContentsView implements ContentsView {

  /**
   * Called only from inside the queued Runnables, never directly from these methods.
   */
  private final ContentsView delegate;
  private final TaskExecutor executor;

  @Injectable
  public DecoratedContentsView(ContentsView delegate, TaskExecutor executor) {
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

  /**
   * The Runnable keeps the same list reference, so changes made to the list before the task runs
   * are what the delegate sees.
   */
  @Override public void showContents(final ArrayList<Visitable<?>> contents) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showContents(contents);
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

  @Override public void showErrorMessage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showErrorMessage();
      }
    });
  }
}
