package com.daltetra.alsa.modules.update.presentation;

import com.daltetra.alsa.modules.update.domain.model.UpdateNews;

import annotations.Injectable;
import executor.TaskExecutor;

/** Forwards each call to the delegate through the executor. */
@Injectable
@SuppressWarnings("ALL")
public class DecoratedUpdateNewsView implements UpdateNewsView {

  /** The delegate to decorate */
  private final UpdateNewsView delegate;
  /** The {@link TaskExecutor} that runs the delegate calls */
  private final TaskExecutor executor;

  /**
   * @param delegate the delegate to decorate
   */
  @Injectable
  public DecoratedUpdateNewsView(final UpdateNewsView delegate, final TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * @return the inner {@link UpdateNewsView} used by the decorator
   */
  private UpdateNewsView getDelegate() {
    return delegate;
  }

  /** {@inheritDoc} */
  @Override
  public void showLoading() {
    // Returns once the task is handed to the executor, so the delegate may not have run yet when
    // this call returns.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showLoading();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showUpdateNews(final UpdateNews updateNews) {
    // The task captures the reference to updateNews, so the delegate sees any change made before
    // it runs.
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showUpdateNews(updateNews);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void hideLoading() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().hideLoading();
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void showError() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().showError();
      }
    });
  }
}
